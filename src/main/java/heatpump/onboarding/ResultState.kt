/*
 * Generic outcome of an operation: success carrying a value, failed, or in progress.
 */
package heatpump.onboarding

sealed interface ResultState<out T> {
    data class Success<T>(val value: T) : ResultState<T>
    data object Failed : ResultState<Nothing>
    data object InProgress : ResultState<Nothing>
}
