/*
 * Connection status in which only the error case carries data: a WifiFailure saying why it failed.
 */
package app.ble

sealed interface ConnectionStatus {

    data object DisconnectedStatus : ConnectionStatus {
        override fun toString(): String = "Disconnected"
    }

    data object ConnectingStatus : ConnectionStatus {
        override fun toString(): String = "Connecting"
    }

    data object ConnectedStatus : ConnectionStatus {
        override fun toString(): String = "Connected"
    }

    /**
     * Prints its failure, for example "Error(failure=InvalidPassword)".
     */
    data class ErrorStatus(val failure: WifiFailure) : ConnectionStatus {
        override fun toString(): String = "Error(failure=$failure)"
    }
}
