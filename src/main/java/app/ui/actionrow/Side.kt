/*
 * Names one of two horizontal sides, left or right.
 */
package app.ui.actionrow

enum class Side {
    Left,
    Right,
}
