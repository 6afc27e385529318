/*
 * Lists where a slider's label sits relative to the slider.
 */
package app.ixralor

enum class SliderLabelPosition {
    UNDER_SLIDER,
    ABOVE_SLIDER,
}
