package content.capture

import androidx.compose.ui.platform.coreshims.ViewStructureCompat

/**
 * Data class to represent captured content event.
 *
 * @property id the id for the event.
 * @property timestamp the timestamp for the event.
 * @property type the type of captured content event.
 * @property structureCompat the structure, if provided, for the captured content event.
 */
internal data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: ContentCaptureEventType, val structureCompat: ViewStructureCompat?
)
