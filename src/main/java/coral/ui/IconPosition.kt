/*
 * A two-value choice held by ToggleItem's order field, which defaults to IconFirst.
 */
package coral.ui

enum class IconPosition {
    IconFirst,
    IconLast
}
