package unnamed

/** The lucky bag's reward state; reset() puts it back to its start value. */
object RewardState {
    private var state: String = StringDecryptor.decrypt("")

    @JvmStatic
    fun currentState(): String = state

    @JvmStatic
    fun reset() {
        state = StringDecryptor.decrypt("")
    }
}
