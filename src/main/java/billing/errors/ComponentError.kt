/*
 * A sealed base exception that makes every subtype supply a non-null message.
 */
package billing.errors

sealed class ComponentError : Exception() {
    abstract override val message: String
}
