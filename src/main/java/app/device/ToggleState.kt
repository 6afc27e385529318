/*
 * Toggle outcome states; only InFlight and Success record an on/off direction.
 */
package app.device

sealed class ToggleState {
    data class InFlight(val togglingOn: Boolean) : ToggleState()
    data class Success(val toggledOn: Boolean) : ToggleState()
    data object Error : ToggleState()
    data object Unknown : ToggleState()
}
