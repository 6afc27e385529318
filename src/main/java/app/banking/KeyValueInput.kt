package app.banking

/**
 * A key/value parameter sent with a request; both are required strings.
 */
data class KeyValueInput(
    val key: String,
    val value: String,
)
