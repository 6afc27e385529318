package app.exception

public class WrappedException(
    message: String,
    cause: Throwable? = null
) : RuntimeException(message, cause) {
    /**
     * An absent message becomes an empty string. The cause passed on is t.
     */
    public constructor(t: Throwable) : this(t.message.orEmpty(), t)
}
