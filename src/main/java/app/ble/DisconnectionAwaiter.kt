/*
 * Abstraction for suspending until a device disconnects.
 */
package app.ble

interface DisconnectionAwaiter {
    suspend fun awaitDisconnection()
}
