package app.util5

/**
 * Closes this resource; when [cause] is given, an exception thrown while closing is added to it as suppressed.
 */
fun AutoCloseable?.closeFinally(cause: Throwable?) {
    if (this == null) {
        return
    }
    // Without a pending failure, an exception from close propagates to the caller unchanged.
    if (cause == null) {
        close()
    } else {
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}
