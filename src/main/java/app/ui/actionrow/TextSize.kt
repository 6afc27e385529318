/*
 * Two text sizes, Regular then Large, in declaration order.
 */
package app.ui.actionrow

enum class TextSize {
    Regular,
    Large,
}
