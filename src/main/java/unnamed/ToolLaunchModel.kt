package unnamed

import com.blizzard.tool.network.response.IResponse

/** Asks the server whether tool launch is open. */
class ToolLaunchModel private constructor() {

    fun requestToolLaunch(callback: IResponse<*>) {
        ApiClient.newCall(RequestFactory.createRequest(StringDecryptor.decrypt(""))).enqueue(callback)
    }

    companion object {
        private val instance = ToolLaunchModel()

        fun getInstance(): ToolLaunchModel = instance
    }
}
