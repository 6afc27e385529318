/*
 * Lists permission states, including a Resetting value that PermissionStatus lacks.
 */
package permissions

/**
 * @suppress
 */
enum class PermissionState {
  Granted,
  Resetting,
  Denied,
  Disabled,
  Unknown;
}
