/*
 * Reads each setting once, when the object is built, and the properties stay fixed after that;
 * replacing the settings means building a new Config.
 */
package core

import org.json.JSONObject

/** The settings of src/main/assets/config.json; a missing key is null. */
class Config(json: JSONObject) {
    val url = json.text("url")
    val textColor = json.text("textColor")
    val backgroundColor = json.text("backgroundColor")
    val customBarColors = json.flag("customBarColors")
    val hideStatusBar = json.flag("hideStatusBar")
    val keepSystemBars = json.flag("keepSystemBars")
    /**
     * optJSONObject gives null when the key is absent or not an object, and then exitPrompt is
     * null; inside it, type and message may each be null.
     */
    val exitPrompt = json.optJSONObject("exitPrompt")?.let { ExitPrompt(it.text("type"), it.text("message")) }
}

class ExitPrompt(val type: String?, val message: String?)

/**
 * isNull is true both for a missing key and for an explicit JSON null, so both give null.
 */
private fun JSONObject.text(key: String) = if (isNull(key)) null else getString(key)

private fun JSONObject.flag(key: String) = if (isNull(key)) null else getBoolean(key)
