/*
 * Lists four permission outcomes; unlike PermissionState, it has no Resetting value.
 */
package permissions

/**
 * @suppress
 */
enum class PermissionStatus {
  Granted,
  Denied,
  Disabled,
  Unknown;
}
