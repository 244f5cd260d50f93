package unnamed

import com.blankj.utilcode.util.Utils
import com.renrilin.stepaward.R

/** Builds request URLs: the backend base URL (setting api_base_url) plus the path. */
object RequestFactory {
    @JvmStatic
    fun createRequest(path: String): String = Utils.getApp().getString(R.string.api_base_url) + path
}
