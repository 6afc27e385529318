package presentation

import camera.Camera
import energy.MeterType
import meter.MeterIdentifier

/**
 * Everything the meter reading entry screen shows.
 */
data class MeterReadingEntryState(
    val showTorchButton: Boolean,
    val torchState: Camera.TorchState,
    val headerLabel: String?,
    val meterIdentifier: MeterIdentifier?,
    val meterType: MeterType,
    val registers: List<RegisterEntry>,
    val showRegisterTitles: Boolean,
    val showSecondaryAction: Boolean,
    val showReadingDate: Boolean,
    val selectedReadingDate: ReadingDateOption?,
    val readingDates: List<ReadingDateOption>,
    val readingDateErrors: List<String>?,
    val useAlternativeSubmitLabel: Boolean,
    val isSubmitEnabled: Boolean,
)
