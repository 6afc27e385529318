/*
 * Lists the three layouts a toggle item can use: icon alone, text alone, or both.
 */
package coral.ui

enum class ToggleItemLayout {
    IconOnly,
    TextOnly,
    IconAndText,
}
