/*
 * Holds the Wi-Fi details screen state with value-based equality, so two states with the same
 * password, button flags, alert flag and connection status compare equal and hash alike. The
 * nested button state applies the same rule to its two flags, and the outer equals and hashCode
 * defer to it.
 */
package app.devicemanagement

import app.ble.ConnectionStatus

class WiFiDetailsViewState(
    val password: String,
    val submitButton: SubmitButtonState,
    val showNetworkAlert: Boolean,
    val connectivityState: ConnectionStatus
) {
    class SubmitButtonState(val isEnabled: Boolean, val isLoading: Boolean) {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is SubmitButtonState -> false
            isEnabled != other.isEnabled -> false
            isLoading != other.isLoading -> false
            else -> true
        }

        override fun hashCode(): Int {
            var result = isEnabled.hashCode()
            // Multiplying before adding makes the hash depend on order, so swapping the enabled
            // and loading values usually changes it.
            result = 31 * result + isLoading.hashCode()
            return result
        }

        override fun toString(): String {
            return "SubmitButtonState(isEnabled=$isEnabled, isLoading=$isLoading)"
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is WiFiDetailsViewState -> false
        password != other.password -> false
        submitButton != other.submitButton -> false
        showNetworkAlert != other.showNetworkAlert -> false
        connectivityState != other.connectivityState -> false
        else -> true
    }

    /**
     * Folding from 0 with hashes a, b, c, d yields 31³a + 31²b + 31c + d, and it uses exactly the
     * four fields that equals compares.
     */
    override fun hashCode(): Int = arrayOf(
        password.hashCode(),
        submitButton.hashCode(),
        showNetworkAlert.hashCode(),
        connectivityState.hashCode()
    ).fold(0) { acc, cur -> 31 * acc + cur }

    override fun toString(): String {
        return "WiFiDetailsViewState(" +
            "password=$password, " +
            "submitButton=$submitButton, " +
            "showNetworkAlert=$showNetworkAlert, " +
            "connectivityState=$connectivityState)"
    }
}
