/*
 * Wraps verifyLogin as an Rx map step that returns the response unchanged or throws.
 */
package com.welvarel.io.cameras

import rx.functions.Func1

internal object LoginCheck : Func1<String, String> {
	override fun call(result: String): String {
		FoscamCameraScriptPlayer.verifyLogin(result)
		return result
	}
}
