package app.ui.config

/**
 * pickerType is non-null, so PelriVelPickerType.NONE stands in for no picker.
 */
data class PelriVelUiConfiguration(
    val pickerType: PelriVelPickerType
)
