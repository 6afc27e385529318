package logging

/**
 * Logs messages and caught errors of the screens and repositories.
 */
interface Logger {

    /** Logs [message]. */
    fun log(message: String)

    /** Logs a caught [throwable]. */
    fun log(throwable: Throwable)

    /** Logs [message] as an error. */
    fun error(message: String)

    /** Logs a caught [throwable] as an error. */
    fun error(throwable: Throwable)
}
