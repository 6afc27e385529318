/*
 * Models an operation's outcome: a single success value, or a failure that carries a message.
 */
package app.result

sealed class Result {
    data object Success : Result()
    data class Failure(val message: String) : Result()
}
