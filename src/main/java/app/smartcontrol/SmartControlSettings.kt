package app.smartcontrol

import settings.Settings

/** Keeps the smart control first-time state in the app's [Settings]; true until it is cleared. */
class SmartControlSettings(private val settings: Settings) : FirstTimeStateHolder {
    override var isFirstTimeInSmartState: Boolean
        get() = settings.getBoolean(KEY_FIRST_TIME_IN_SMART_STATE, true)
        set(value) = settings.putBoolean(KEY_FIRST_TIME_IN_SMART_STATE, value)

    private companion object {
        const val KEY_FIRST_TIME_IN_SMART_STATE = "smart_control_first_time_in_smart_state"
    }
}
