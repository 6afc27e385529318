/*
 * Reasons a WiFi setup can fail, with toString labels used inside ConnectionStatus.ErrorStatus
 * text.
 */
package app.ble

sealed interface WifiFailure {
    data object GenericWifiFailure : WifiFailure {
        override fun toString(): String = "Generic"
    }

    data object AccessPointNotFoundFailure : WifiFailure {
        override fun toString(): String = "AccessPointNotFound"
    }

    data object InvalidPasswordFailure : WifiFailure {
        override fun toString(): String = "InvalidPassword"
    }
}
