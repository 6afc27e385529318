package app.util3

/**
 * The condition is still evaluated at each call site, but nothing acts on it.
 */
object Assertions {
    // Intentionally a no-op.
    fun check(condition: Boolean) {}
}
