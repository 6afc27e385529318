package app.ui.config

/**
 * Held by PelriVelUiConfiguration, where NONE is a chosen value rather than null.
 */
enum class PelriVelPickerType {
    ENERGY,
    NONE
}
