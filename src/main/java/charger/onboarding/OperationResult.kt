/*
 * Result of an operation: InProgress, Success with a value, or Failed; out T lets the
 * Nothing-typed cases fit any OperationResult.
 */
package charger.onboarding

sealed interface OperationResult<out T> {
    public data object InProgress : OperationResult<Nothing>
    public data class Success<T>(public val value: T) : OperationResult<T>
    public data object Failed : OperationResult<Nothing>
}
