package unnamed

import org.json.JSONObject

/** A JSON request body. */
class JsonBody(val json: JSONObject) {
    override fun toString(): String = json.toString()
}
