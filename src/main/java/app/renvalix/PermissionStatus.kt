/*
 * Three states a permission can be in, including denied at least once.
 */
package app.renvalix

enum class PermissionStatus {
    Enabled,
    DeniedAtLeastOnce,
    Disabled
}
