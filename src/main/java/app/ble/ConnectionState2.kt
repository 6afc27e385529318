/*
 * Closed set of singleton connection states, all derived from ConnectionStateBase, covering
 * connecting, connected, disconnected and the two WiFi failures. Each state overrides toString
 * with a short label, so logs show, for example, "Connected" rather than "ConnectedState".
 */
package app.ble

sealed class ConnectionState2 {
    /**
     * Empty intermediate sealed class that every state extends.
     */
    sealed class ConnectionStateBase : ConnectionState2() {

    }

    data object ConnectingState : ConnectionStateBase() {
        override fun toString(): String {
            return "Connecting"
        }
    }

    data object ConnectedState : ConnectionStateBase() {
        override fun toString(): String {
            return "Connected"
        }
    }

    data object DisconnectedState : ConnectionStateBase() {
        override fun toString(): String {
            return "Disconnected"
        }
    }

    /**
     * Unlike the other states, its label keeps the "State" suffix.
     */
    data object FailedReadingWifiState : ConnectionStateBase() {
        override fun toString(): String {
            return "FailedReadingWifiState"
        }
    }

    data object FailedWritingDetailsState : ConnectionStateBase() {
        override fun toString(): String {
            return "FailedWritingDetails"
        }
    }
}
