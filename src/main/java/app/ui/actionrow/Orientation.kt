/*
 * Two layout directions, horizontal and vertical, with no behavior attached.
 */
package app.ui.actionrow

enum class Orientation {
    Horizontal,
    Vertical,
}
