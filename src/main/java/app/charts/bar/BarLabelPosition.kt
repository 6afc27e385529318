/*
 * Lists the three places a bar label can be put: Top, Bottom and Around.
 */
package app.charts.bar

enum class BarLabelPosition {
    Top,
    Bottom,
    Around,
}
