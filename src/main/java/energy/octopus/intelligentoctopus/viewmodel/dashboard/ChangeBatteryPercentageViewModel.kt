/*
 * Holds the editable minimum battery percentage for a screen. The state starts at 20 and is
 * replaced by the stored minimum once the initial fetch succeeds. setPercentage and
 * setPercentageFromText change the value, and savePreferences sends it back. Saving records an
 * analytics event, shows LOADING while the update runs, then marks the state saved or sets an
 * error message. markIdle clears the error and markBusy clears the saved flag.
 */
package energy.octopus.intelligentoctopus.viewmodel.dashboard

import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import base.BaseViewModel
import charging.GetBatteryChargingPreferences
import charging.UpdateChargingPreferences
import dispatcher.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.AppConfig
import result.Result
import text.asUiText
import uistate.BatteryPercentageUiState

class ChangeBatteryPercentageViewModel(
    private val analyticsProvider: AnalyticsProvider,
    private val getChargingPreferences: GetBatteryChargingPreferences,
    private val updateChargingPreferences: UpdateChargingPreferences,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {
    enum class LoadingState { LOADING, NORMAL }

    /**
     * 20 is the default shown until the stored value arrives, and it stays if the fetch fails or
     * returns no minimum.
     */
    private val mutableState = MutableStateFlow(
        BatteryPercentageUiState(
            title = AppConfig.batteryTitle().asUiText(),
            percentage = 20,
            subtitle = AppConfig.batterySubtitle().asUiText(),
        )
    )
    val state: StateFlow<BatteryPercentageUiState> = mutableState

    private val mutableLoadingState = MutableStateFlow(LoadingState.NORMAL)
    val loadingState: StateFlow<LoadingState> = mutableLoadingState

    init {
        getPreferences()
    }

    private fun getPreferences() {
        viewModelScope.launch {
            // Failures are ignored, so the screen keeps whatever percentage it holds, including
            // one the user set while the fetch was running.
            when (val result = getChargingPreferences.execute()) {
                is Result.Success -> {
                    val percentage = result.data.minimumSocPercentage
                    if (percentage != null) {
                        val percentageValue = percentage.toInt()
                        setPercentage(percentageValue)
                    }
                }

                is Result.ErrorResult -> {}
            }
        }
    }

    fun markIdle() {
        mutableState.update {
            it.copy(error = null)
        }
    }

    fun markBusy() {
        mutableState.update {
            it.copy(saved = false)
        }
    }

    fun savePreferences() {
        // The tracked percentage is read here, before the coroutine starts; the value actually
        // sent is read again inside it.
        analyticsProvider.track(
            eventName = AnalyticsEvents.CHANGE_BATTERY_PERCENTAGE,
            eventValue = mapOf(
                "percentage" to state.value.percentage.toString(),
                "integrationType" to "Battery"
            ),
        )

        viewModelScope.launch(dispatcherProvider.io()) {
            mutableLoadingState.value = LoadingState.LOADING
            val result = updateChargingPreferences.execute(mutableState.value.percentage)
            mutableState.update {
                when (result) {
                    is Result.Success -> {
                        it.copy(saved = true)
                    }

                    is Result.ErrorResult -> {
                        it.copy(error = AppConfig.errorMessage().asUiText())
                    }
                }
            }
            // This is reset only after the result is written, so observers never see NORMAL before
            // saved or error is set.
            mutableLoadingState.value = LoadingState.NORMAL
        }
    }

    /**
     * Only the text before the first percent sign is parsed, so "45%" becomes 45. Text like "45 %"
     * or "abc" is dropped without change, and there is no range check, so "150" sets 150.
     */
    fun setPercentageFromText(percentage: String) {
        percentage
            .substringBefore("%")
            .toIntOrNull()
            ?.let { setPercentage(it) }
    }

    fun setPercentage(percentage: Int) {
        mutableState.update {
            it.copy(percentage = percentage)
        }
    }

    companion object
}
