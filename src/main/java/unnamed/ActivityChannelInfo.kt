package unnamed

/**
 * The app's activity-channel state: whether tool launch is open (the server's answer to the
 * tool-launch request, kept for this process) and the activity channel. While tool launch is
 * open the app is restricted (MaterialNotification posts nothing).
 */
object ActivityChannelInfo {
    private var toolLaunchOpen = false
    private var activityChannel = ""

    @JvmStatic
    fun isToolLaunchOpen(): Boolean = toolLaunchOpen

    @JvmStatic
    fun setToolLaunchOpen(open: Boolean) {
        toolLaunchOpen = open
    }

    fun getActivityChannel(): String = activityChannel

    @JvmStatic
    fun isRestricted(): Boolean = toolLaunchOpen
}
