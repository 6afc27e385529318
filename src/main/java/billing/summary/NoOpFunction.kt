/*
 * Singleton function that ignores its argument and always returns null.
 */
package billing.summary

object NoOpFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?) = null
}
