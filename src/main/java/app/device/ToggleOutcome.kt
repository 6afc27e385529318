/*
 * Tracks a smart-control suspend toggle through its stages and maps each stage to the On, Off or
 * Unknown toggle shown in settings. A failure keeps the suspended state from before the attempt,
 * so the shown toggle falls back to that value.
 */
package app.device

internal sealed class ToggleOutcome {

    data object Unknown : ToggleOutcome()

    /**
     * Holds the suspended state from before the failed attempt; null maps to Unknown.
     */
    sealed class ToggleFailure(open val previousIsSuspendedState: Boolean?) : ToggleOutcome() {
        data class ToggleActionError(override val previousIsSuspendedState: Boolean?) : ToggleFailure(previousIsSuspendedState)
    }

    /**
     * Either value may be null; for example, a null target with a current value of true still
     * shows Off.
     */
    data class InFlight(
        val currentIsSuspendedState: Boolean?,
        val targetIsSuspendedState: Boolean?
    ) : ToggleOutcome()

    data class Success(val isSuspended: Boolean) : ToggleOutcome()

    // A suspended smart control is shown as Off; the target state wins over the current one.
    fun toSuspendStatus(): SettingsItem.SmartControlDescription.ToggleState = when (this) {
        is Success -> if (isSuspended) {
            SettingsItem.SmartControlDescription.ToggleState.Off
        } else {
            SettingsItem.SmartControlDescription.ToggleState.On
        }
        is InFlight -> when {
            targetIsSuspendedState == true -> SettingsItem.SmartControlDescription.ToggleState.Off
            targetIsSuspendedState == false -> SettingsItem.SmartControlDescription.ToggleState.On
            currentIsSuspendedState == true -> SettingsItem.SmartControlDescription.ToggleState.Off
            currentIsSuspendedState == false -> SettingsItem.SmartControlDescription.ToggleState.On
            else -> SettingsItem.SmartControlDescription.ToggleState.Unknown
        }
        is ToggleFailure -> when (previousIsSuspendedState) {
            null -> SettingsItem.SmartControlDescription.ToggleState.Unknown
            true -> SettingsItem.SmartControlDescription.ToggleState.Off
            false -> SettingsItem.SmartControlDescription.ToggleState.On
        }
        Unknown -> SettingsItem.SmartControlDescription.ToggleState.Unknown
    }
}
