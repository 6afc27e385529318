/*
 * Holds a value as loading or loaded, and Nothing lets LoadingState fit any type.
 */
package usage.viewmodel

internal sealed interface AsyncState<out T> {
    class DataState<T>(
        val data: T
    ) : AsyncState<T>

    data object LoadingState: AsyncState<Nothing> {
        override fun toString() = "Loading"
    }
}
