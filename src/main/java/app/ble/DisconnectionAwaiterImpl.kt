/*
 * Implements waiting by calling the supplied suspend lambda directly.
 */
package app.ble

 class DisconnectionAwaiterImpl(private val disconnection: suspend () -> Unit) : DisconnectionAwaiter {
     override suspend fun awaitDisconnection() {
         disconnection()
     }
}
