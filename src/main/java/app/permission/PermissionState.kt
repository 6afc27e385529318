/*
 * Common type for permission results; Granted means no permission is missing.
 */
package app.permission

sealed interface PermissionState {
    data object Granted : PermissionState
}
