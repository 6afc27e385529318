/*
 * Keeps the last value passed to setValue and triggers feedback when a different one arrives. The
 * stored value starts as null, so the first non-null value always fires.
 */
package app.charts.bar

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

// Performs haptic feedback only when the tracked value changes.
internal class HapticState<T>(private val hapticFeedback: HapticFeedback) {
    private var value: T? = null
    fun setValue(value: T, feedbackType: HapticFeedbackType) {
        if (this.value != value) {
            hapticFeedback.performHapticFeedback(feedbackType)
            this.value = value
        }
    }
}
