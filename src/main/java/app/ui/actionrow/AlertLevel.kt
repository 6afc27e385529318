/*
 * Severity of an alert, which selects its color and default icon.
 */
package app.ui.actionrow

enum class AlertLevel {
    Info,
    Warning,
    Default
}
