/*
 * Two slot positions, FIRST then SECOND, with ordinals 0 and 1.
 */
package app.ui.actionrow

enum class SlotIndex {
    FIRST,
    SECOND,
}
