/*
 * Five status severity levels; declaration order sets each constant's ordinal.
 */
package app.cards

enum class Severity {
    Success,
    Error,
    Warning,
    InfoSecondary,
    InfoTertiary
}
