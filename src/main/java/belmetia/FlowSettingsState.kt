package belmetia

/**
 * The settings with the user's edits laid over them, and the weather compensation error those
 * edits give.
 */
internal data class FlowSettingsState(
    val settings: HeatpumpBelmeTiaSettings,
    val error: WeatherError,
)
