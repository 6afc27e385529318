/*
 * Unchecked exception with an optional message and cause, whose equality and hash code depend only
 * on those two values, so instances built from equal values compare equal and hash alike.
 */
package app.auth2

class CredentialException(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : RuntimeException(message, cause) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CredentialException) {
            return false
        }

        if (message != other.message) {
            return false
        }

        if (cause != other.cause) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        // Standard 31-multiplier combination, where a null message or cause contributes 0.
        result = 31 * result + (cause?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CredentialException(" +
                "message=$message, " +
                "cause=$cause" +
                ")"
    }
}
