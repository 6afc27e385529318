/*
 * Adapts a suspending lambda into a SuspendAction, running the lambda on every call to action.
 */
package app.bluetooth

class LambdaSuspendAction(private val connectedResult: suspend () -> Unit) : SuspendAction {
    override suspend fun action() {
        connectedResult()
    }
}
