/*
 * Either Loading or Loaded, which holds both modes' states and a saving flag.
 */
package belmetia

sealed interface FlowViewState {
    data object Loading : FlowViewState

    data class Loaded(
        val isSaving: Boolean,
        val fixedFlowState: FixedFlowState,
        val weatherCompensatedFlowState: WeatherCompensatedFlowState,
    ) : FlowViewState {
        /**
         * Takes enableSave from the weather compensated state when its settings are enabled,
         * otherwise from the fixed state.
         */
        val isSaveEnabled: Boolean
            get() = if (isWeatherCompensated) weatherCompensatedFlowState.enableSave
                else fixedFlowState.enableSave

        private val isWeatherCompensated: Boolean
            get() = weatherCompensatedFlowState.flowSettings.enabled
    }
}
