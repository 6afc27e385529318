package app.charts.bar

import Zb.b_2
import Zb.g_2
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class HapticLabelFormatter(
    private val hapticState: HapticState<Int>
) : g_2.c_2 {
    override fun a(
        context: Ub.g_2,
        targets: List<b_2.b_3>
    ): CharSequence {
        // first() throws NoSuchElementException on an empty list. Fractional values are truncated
        // by toInt().
        val key = Certificate(targets.first().a().toInt())
        // Feedback follows key.x, so another target with the same x gives none.
        hapticState.setValue(key.x, HapticFeedbackType.e())
        return context.model.b().b(key)
    }
}
