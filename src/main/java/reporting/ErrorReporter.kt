package reporting

/** Takes the errors the challenge crypto code reports before it rethrows them. */
interface ErrorReporter {
    fun reportError(t: Throwable)
}
