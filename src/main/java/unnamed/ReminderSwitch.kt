package unnamed

/** Turns the red envelope reminder on or off. */
object ReminderSwitch {
    private const val KEY_ENABLED = "key_reminder_enabled"

    fun setEnabled(enabled: Boolean) {
        PermissionChecker.putBoolean(KEY_ENABLED, enabled)
    }
}
