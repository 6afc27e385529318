package app.ixralor

import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * The light tick played as a slider or picker moves onto the next segment. The Compose UI on the
 * class path (1.7) has no segment tick of its own; its nearest feedback is the text-handle move.
 */
val HapticFeedbackType.Companion.SegmentTick: HapticFeedbackType
    get() = TextHandleMove
