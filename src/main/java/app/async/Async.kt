package app.async

/**
 * A value handed to the UI once: [consume] returns it the first time and null afterwards, so a
 * recomposition does not act on the same value twice.
 */
class Async<T>(private var value: T?) {

    fun consume(): T? = value.also { value = null }
}
