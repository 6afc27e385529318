/*
 * Single suspending callback, returned by provisionDevice and implemented by LambdaSuspendAction.
 */
package app.bluetooth

interface SuspendAction {
    suspend fun action()
}
