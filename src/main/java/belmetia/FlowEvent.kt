package belmetia

sealed class FlowEvent {
    /**
     * Temperature events carry a bare Double, and no unit travels with the event.
     */
    data class OnColdWeatherTemperatureChanged(val temperature: Double) : FlowEvent()

    data class OnFixedTemperatureChanged(val temperature: Double) : FlowEvent()

    data class OnHotWeatherTemperatureChanged(val temperature: Double) : FlowEvent()

    data object OnSaveClicked : FlowEvent()

    data class OnWeatherCompensationToggled(val enabled: Boolean) : FlowEvent()
}
