/*
 * Models a load as Loading, a failure carrying its cause, or loaded data.
 */
package usage.viewmodel

sealed interface LoadState<out T>{
    class DataState<T>(val data: T) : LoadState<T>
    class ErrorState(val error: Throwable) : LoadState<Nothing>
    data object Loading : LoadState<Nothing>
}
