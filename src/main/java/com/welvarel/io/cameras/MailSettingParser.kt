/*
 * Builds a DeviceSmtp from the key=value output of the mail-setting script by taking group 1 of
 * the first match of each email pattern held on ScriptedCameraPlayer; getSmtpSettings passes it to
 * map.
 */
package com.welvarel.io.cameras

import com.welvarel.io.models.DeviceSmtp
import rx.functions.Func1

object MailSettingParser: Func1<String, DeviceSmtp> {
    override fun call(result: String): DeviceSmtp {
        val smtpAddress = Regex(ScriptedCameraPlayer.emailAddressRegex).find(result)?.groups?.get(1)?.value ?: ""
        // A missing port gives 0, but a non-numeric value makes toInt throw, which fails the
        // stream.
        val smtpPort = Regex(ScriptedCameraPlayer.emailPortRegex).find(result)?.groups?.get(1)?.value?.toInt() ?: 0
        // TLS counts as on only for the exact text true.
        val smtpUseTls = Regex(ScriptedCameraPlayer.emailTlsRegex).find(result)?.groups?.get(1)?.value == "true"
        val smtpUsername = Regex(ScriptedCameraPlayer.emailUserNameRegex).find(result)?.groups?.get(1)?.value ?: ""
        val smtpPassword = Regex(ScriptedCameraPlayer.emailPasswordRegex).find(result)?.groups?.get(1)?.value ?: ""
        val smtpFrom = Regex(ScriptedCameraPlayer.emailSendAddressRegex).find(result)?.groups?.get(1)?.value ?: ""
        val smtpTo = Regex(ScriptedCameraPlayer.emailReceiversRegex).find(result)?.groups?.get(1)?.value ?: ""
        return DeviceSmtp(smtpAddress, smtpPort, smtpFrom, smtpTo, smtpUseTls, smtpUsername, smtpPassword)
    }
}
