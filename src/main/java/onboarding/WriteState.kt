/*
 * Three write states: in progress, success with a nullable value, or failed; covariance lets the
 * Nothing-typed objects stand in for any WriteState<T>.
 */
package onboarding

sealed interface WriteState<out T>{
    data object WriteInProgress : WriteState<Nothing> {
        override fun toString(): String = "InProgress"
    }
    data class WriteSuccess<T>(val value: T?) : WriteState<T> {
        override fun toString(): String = "Success(value=$value)"
    }
    data object WriteFailed : WriteState<Nothing> {
        override fun toString(): String = "Failed"
    }
}
