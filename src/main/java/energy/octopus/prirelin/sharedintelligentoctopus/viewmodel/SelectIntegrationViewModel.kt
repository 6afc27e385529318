/*
 * Builds the screen model for choosing an integration provider and reports the user's actions as
 * one-off events. The ui state is set once, at construction, from localized strings, with one
 * provider entry and a list of operator icons, and nothing here changes it afterwards. Choosing a
 * provider records an analytics event, stores the provider through the selection provider and then
 * emits ProviderChosen. Requesting an integration records a different analytics event and emits
 * OpenWeb, with loading raised around the user lookup.
 */
package energy.octopus.prirelin.sharedintelligentoctopus.viewmodel

import ed.key
import ek.SelectIntegrationProvider
import gj.Strings
import ij.Result
import jj.ProviderIcon
import jj.StringProvider
import jj.getString
import jk.GetUser
import kk.DispatcherProvider
import lf.BaseViewModel
import lj.IntegrationProvider
import nj.ProviderItemFactory
import nj.ProviderUiModel
import nj.SelectIntegrationUiModel
import tf.AnalyticsEventSender
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SelectIntegrationViewModel(
    private val analyticsEventSender: AnalyticsEventSender,
    private val selectIntegrationProvider: SelectIntegrationProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val getUser: GetUser,
    private val stringProvider: StringProvider,
) : BaseViewModel() {

    /**
     * Every text is resolved once, when the view model is created, so a language change during its
     * lifetime does not show here.
     */
    private val mutableIntegrationState = MutableStateFlow(
        SelectIntegrationUiModel(
            title = stringProvider.getString(Strings.DefaultStrings.selectIntegrationTitle().key()),
            subtitle = stringProvider.getString(Strings.DefaultStrings.selectIntegrationSubtitle().key()),
            providers = listOf(
                ProviderItemFactory.create(
                    IntegrationProvider.TESLA,
                    stringProvider,
                )
            ),
            otherProvider = stringProvider.getString(Strings.DefaultStrings.selectIntegrationOtherProvider().key()),
            chargePointOperators = listOf(
                ProviderIcon.IC_LAND_ROVER,
                ProviderIcon.IC_JAGUAR,
                ProviderIcon.IC_OHME,
                ProviderIcon.IC_VOLKWSAGEN,
                ProviderIcon.IC_WALLBOX,
            ),
            cpoInfo = stringProvider.getString(Strings.DefaultStrings.selectIntegrationCpoInfo().key()),
            cta = stringProvider.getString(Strings.DefaultStrings.selectIntegrationCta().key()),
        )
    )
    val integrationState: StateFlow<SelectIntegrationUiModel>
        get() = mutableIntegrationState

    /**
     * True only while onRequestIntegration is looking up the user and emitting OpenWeb.
     */
    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean>
        get() = mutableLoading.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector has taken the event,
     * and an event emitted while nothing collects is dropped, so the screen must be collecting
     * before it calls the handlers.
     */
    private val mutableEvents = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent>
        get() = mutableEvents

    sealed class UiEvent {
        data class OpenWeb(val title: String, val url: String) : UiEvent()
        object ProviderChosen : UiEvent()
    }

    fun onIntegrationProviderChosen(uiModel: ProviderUiModel) {
        analyticsEventSender.sendEvent(ANALYTICS_SELECT_INTEGRATION_EVENT)
        // The selection is stored before the event is launched, so whatever reacts to
        // ProviderChosen can already see the chosen provider.
        selectIntegrationProvider.select(uiModel.provider)

        viewModelScope.launch(dispatcherProvider.io) {
            mutableEvents.emit(UiEvent.ProviderChosen)
        }
    }

    private companion object {
        const val ANALYTICS_SELECT_INTEGRATION_EVENT = "io_select_integration"
        const val ANALYTICS_REQUEST_INTEGRATION_EVENT = "io_request_integration"
    }

    fun onRequestIntegration() {
        analyticsEventSender.sendEvent(ANALYTICS_REQUEST_INTEGRATION_EVENT)

        viewModelScope.launch(dispatcherProvider.io) {
            mutableLoading.value = true

            // A result other than Result.Ok, or a missing account number, gives an empty account
            // number instead of an error, so the web page is still opened.
            val accountNumber = (getUser() as? Result.Ok)?.value?.accountNumber ?: ""
            mutableEvents.emit(
                UiEvent.OpenWeb(
                    title = stringProvider.getString(Strings.DefaultStrings.requestIntegrationTitle()),
                    url = "https://integration-request.example/to/FORM_ID#account_number=$accountNumber"
                )
            )

            mutableLoading.value = false
        }
    }
}
