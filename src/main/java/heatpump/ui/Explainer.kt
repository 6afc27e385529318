package heatpump.ui

/**
 * The schedule editor's explainer: a format [text] (the edited temperature, then the set point)
 * and the opposite mode's set point [value] in degrees Celsius, null when the segment has none.
 */
data class Explainer(
    val text: String,
    val value: Double?,
)
