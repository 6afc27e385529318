package app.monitoring

import app.error.OperationError

/**
 * Extracts the error code from the message of an `OperationError` exception, or returns null.
 */
internal fun extractKotlinErrorMessage(exceptionType: String?, exceptionMessage: String?): String? {
    val kotlinErrorClassName: String = OperationError::class.simpleName ?: return null
    // The whole message must match, so "KT-AB-123 Failed" yields KT-AB-123, while a bare code or a
    // multi-line message yields null.
    val kotlinErrorMessagePattern = Regex("""KT-[A-Z]{2}-\d+ .*""")

    return if (exceptionType?.startsWith(kotlinErrorClassName) == true &&
        exceptionMessage?.matches(kotlinErrorMessagePattern) == true) {
        // Extract just the error code (everything before the first space)
        exceptionMessage.substringBefore(" ")
    } else {
        null
    }
}
