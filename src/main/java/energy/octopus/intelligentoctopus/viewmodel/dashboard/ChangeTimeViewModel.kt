/*
 * Holds a form for choosing a charging target time. It starts from config text and a default of
 * "07:30", then shows the saved weekday target time once preferences load. The UI changes the time
 * through updateTime. submit sends an analytics event, saves the time and records the outcome in
 * the form state. formStateFlow and submitStateFlow are read-only views of the two private flows
 * the methods write.
 */
package energy.octopus.intelligentoctopus.viewmodel.dashboard

import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import base.BaseViewModel
import charging.GetChargingPreferences
import charging.UpdateChargingTimePreference
import config.AppConfig
import formatting.TimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import result.Result
import uistate.ChargeTimeFormState
import uitext.of

class ChangeTimeViewModel(
    private val analyticsProvider: AnalyticsProvider,
    private val getChargingPreferences: GetChargingPreferences,
    private val updateChargingTimePreference: UpdateChargingTimePreference,
    private val logger: Logger,
) : BaseViewModel() {

    companion object

    private val formState =
        MutableStateFlow(
            ChargeTimeFormState(
                title = of(AppConfig.title()),
                subtitle = of(AppConfig.subtitle()),
                description = of(AppConfig.description()),
                time = "07:30",
                buttonLabel = of(AppConfig.buttonLabel())
            )
        )
    val formStateFlow: StateFlow<ChargeTimeFormState> = formState

    private val submitState = MutableStateFlow(LoadState.NORMAL)
    val submitStateFlow: StateFlow<LoadState> = submitState

    init {
        loadTimePreference()
    }

    /**
     * Loads the saved charging preferences and shows their weekday target time
     */
    private fun loadTimePreference() {
        scope().launch {
            val currentTime = getChargingPreferences()

            // An error keeps whatever time the form already shows and sets no message.
            if (currentTime is Result.ErrorResult) {
                return@launch
            }

            if (currentTime is Result.Success) {
                updateTime(currentTime.value.weekdayTargetTime)
            }
        }
    }

    /**
     * Only this method clears errorMessage, so an error from a failed submit stays in the state
     * until it is called.
     */
    fun dismissDialog() {
        formState.update { it.copy(errorMessage = null) }
    }

    /**
     * Resets isSaved so that the next successful submit sets it back to true.
     */
    fun showDialog() {
        formState.update { it.copy(isSaved = false) }
    }


    fun submit() {
        // The event is sent before saving starts, so it records every attempt, including ones that
        // fail.
        analyticsProvider.track(
            AnalyticsEvents.ChargeTimeSubmitted,
            mapOf("time" to formStateFlow.value.time)
        )

        scope().launch {
            submitState.value = LoadState.LOADING
            val result = updateChargingTimePreference(formState.value.time)
            formState.update { currentState ->
                when (result) {
                    is Result.ErrorResult -> {
                        // The reload below runs in its own coroutine, so the error message is set before
                        // the stored time comes back.
                        currentState.copy(
                            errorMessage = of(AppConfig.errorMessage())
                        )
                    }

                    is Result.Success -> currentState.copy(isSaved = true)
                }
            }
            // Reload the stored time so the form shows what is actually saved
            if (result is Result.ErrorResult) loadTimePreference()
            // This runs once the save call returns, whatever its result, and does not wait for the
            // reload started on error.
            submitState.value = LoadState.NORMAL
        }
    }

    fun updateTime(time: String) {
        // The state holds the formatter's output rather than the string passed in, whether the
        // time comes from the UI or from loaded preferences.
        val trimmedTime = TimeFormatter.format(time, logger)
        formState.value = formState.value.copy(time = trimmedTime)
    }

    enum class LoadState {
        LOADING,
        NORMAL
    }

}
