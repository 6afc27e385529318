/*
 * Two card sizes, compact and large, with no behavior attached.
 */
package app.ui.actionrow

enum class CardSize {
    Compact,
    Large,
}
