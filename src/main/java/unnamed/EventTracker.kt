package unnamed

import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * The app's analytics: one event carrying what happened ([content]) and, where given, the action
 * on it, handed on to this app's Sensors Data instance (started by CommonApp; a no-op one until then).
 */
object EventTracker {
    private const val EVENT = "app_event"

    fun track(content: String, action: String? = null) {
        val properties = JSONObject().put("content", content)
        if (action != null) properties.put("action", action)
        SensorsDataAPI.sharedInstance(Utils.getApp()).track(EVENT, properties)
    }
}
