/*
 * Holds the electric vehicle's charge percentage for a screen. It starts at 80 and is replaced by
 * the stored weekday limit when the fetch succeeds. Construction starts two coroutines that change
 * different fields: one loads that limit, and the other swaps title, subtitle and relativeNote for
 * relative-charging providers. submit records an analytics event, writes the percentage through
 * updateBatteryPercentagePreference, and sets saved or an error. On failure it also reloads the
 * stored limit. markIdle clears error and markBusy clears saved.
 */
package energy.octopus.intelligentoctopus.viewmodel.dashboard

import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import base.BaseViewModel
import charging.GetChargingPreferences
import charging.UpdateBatteryPercentagePreference
import integration.GetIntegrationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.relativeChargingProviders
import resources.AppConfig
import result.Result
import text.asUiText
import uistate.EVPercentageUiState

class ChangeEVBatteryPercentageViewModel(
    private val analyticsProvider: AnalyticsProvider,
    private val getChargingPreferences: GetChargingPreferences,
    private val updateBatteryPercentagePreference: UpdateBatteryPercentagePreference,
    private val getIntegrationProvider: GetIntegrationProvider,
) : BaseViewModel() {

    enum class LoadingState { LOADING, NORMAL }

    private val mutableState = MutableStateFlow(
        EVPercentageUiState(
            title = AppConfig.evTitle().asUiText(),
            description = AppConfig.evDescription().asUiText(),
            footer = AppConfig.evFooter().asUiText(),
            percentage = 80,
            label = AppConfig.evLabel().asUiText(),
        )
    )
    val state: StateFlow<EVPercentageUiState> = mutableState

    private val mutableLoadingState = MutableStateFlow(LoadingState.NORMAL)
    val loadingState: StateFlow<LoadingState> = mutableLoadingState

    init {
        updateContentForRelativeChargingProvider()
        getBatteryPercentage()
    }

    private fun getBatteryPercentage() {
        viewModelScope.launch {
            // Errors are ignored, and the current percentage stays.
            when (val result = getChargingPreferences.execute()) {
                is Result.Success -> {
                    val percentageValue = result.data.weekdayLimit
                    setPercentage(percentageValue)
                }

                is Result.ErrorResult -> {}
            }
        }
    }

    private fun updateContentForRelativeChargingProvider() {
        viewModelScope.launch {
            // A null provider, or one not in relativeChargingProviders, keeps the default texts.
            // Description, footer and label are never replaced here.
            getIntegrationProvider
                .execute()
                ?.let { provider ->
                    // Relative-charging providers get their own texts
                    if (relativeChargingProviders().contains(provider)) {
                        mutableState.update {
                            it.copy(
                                title = AppConfig.relativeTitle().asUiText(),
                                subtitle = AppConfig.relativeSubtitle().asUiText(),
                                relativeNote = AppConfig.relativeNote().asUiText()
                            )
                        }
                    }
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

    fun submit() {
        // The tracked percentage is read before the coroutine starts; the value written is read
        // again inside it.
        analyticsProvider.track(
            eventName = AnalyticsEvents.CHANGE_EV_BATTERY_PERCENTAGE,
            eventValue = mapOf(
                "percentage" to state.value.percentage.toString(),
            ),
        )
        viewModelScope.launch {
            mutableLoadingState.value = LoadingState.LOADING

            when (updateBatteryPercentagePreference.execute(mutableState.value.percentage)) {
                is Result.Success -> {
                    mutableState.update { it.copy(saved = true) }
                }

                is Result.ErrorResult -> {
                    mutableState.update { it.copy(error = AppConfig.errorMessage().asUiText()) }
                    // This launches a separate fetch, so the percentage snaps back to the stored
                    // limit after a failed write. That fetch may finish after loadingState is
                    // already back to NORMAL.
                    getBatteryPercentage()
                }
            }
            mutableLoadingState.value = LoadingState.NORMAL
        }
    }

    /**
     * Returns null when the text before the first percent sign is not an integer, such as "abc%".
     * Otherwise it returns Unit after setting the value, so "70%" gives 70; no range check is
     * applied.
     */
    fun setPercentageFromText(percentage: String): Unit? =
        percentage
            .substringBefore("%")
            .toIntOrNull()
            ?.let { setPercentage(it) }

    /**
     * Only percentage is replaced; every other field of the current state is kept.
     */
    fun setPercentage(percentage: Int) {
        mutableState.value = mutableState.value.copy(percentage = percentage)
    }

    companion object
}
