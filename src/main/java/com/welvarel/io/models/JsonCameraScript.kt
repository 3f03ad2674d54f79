/*
 * Camera script model whose nullable fields are copied into ContentValues under snake_case keys,
 * with the command list stored as one JSON string.
 */
package com.welvarel.io.models

import android.content.ContentValues
import com.welvarel.data.CameraCommand
import com.welvarel.data.OwlrContract
import com.welvarel.data.ToContentValue

data class JsonCameraScript(
        val action: String? = null,
        val actionDescription: String? = null,
        val commands: List<CameraCommand>? = null,
        val version: String? = null,
        val manufacturer: String? = null,
        val model: String? = null
) : OwlrContract.CameraScript, ToContentValue {

  /**
   * Initial capacity 6 matches the six keys put below.
   */
  override fun contentValues() = ContentValues(6).also {
    it.put("action", action)
    it.put("action_description", actionDescription)
    it.put("commands", commandsAsString())
    it.put("version", version)
    it.put("manufacturer", manufacturer)
    it.put("model", model)
  }

  /**
   * Turns the command list into a single JSON text so it fits one column.
   */
  private fun commandsAsString(): String = JsonCameraScriptKt.getCommandsAdapter().toJson(commands)
}
