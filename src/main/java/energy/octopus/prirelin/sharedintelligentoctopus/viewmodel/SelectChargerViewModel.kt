/*
 * Drives a three-step charger picker in which the user chooses a manufacturer, then a model, then
 * a power. Chargers are loaded into manufacturerData when the view model is created and again on
 * each loadChargers call. The selection is combined with manufacturerData to derive the model and
 * power option lists. viewState reports loading, idle or error, and effects delivers one-shot
 * events such as opening a web page or a failed submission. Choosing a power sends an analytics
 * event and submits the whole selection.
 */
package energy.octopus.prirelin.sharedintelligentoctopus.viewmodel

import dd.format
import ed.toRes
import fk.ChargersUseCase
import fk.SelectChargerUseCase
import gj.DefaultStrings
import ij.Result
import jj.StringProvider
import jj.resolveString
import jk.UserUseCase
import kk.DispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lf.BaseViewModel
import lj.Manufacturer
import lj.SelectionState
import tf.AnalyticsEventSender

class SelectChargerViewModel(
    private val analyticsEventSender: AnalyticsEventSender,
    private val getUser: UserUseCase,
    private val getChargers: ChargersUseCase,
    private val selectCharger: SelectChargerUseCase,
    private val stringProvider: StringProvider,
    private val dispatcherProvider: DispatcherProvider
) :
    BaseViewModel() {

    /**
     * Stays null until getChargers returns Result.Ok, and mapNotNull in makes skips that null, so
     * makes keeps its empty initial value until then.
     */
    private val manufacturerData = MutableStateFlow<List<Manufacturer>?>(null)
    /**
     * All three fields start null. Each select method replaces one field through copy and leaves
     * the other two as they are.
     */
    private val selection = MutableStateFlow(SelectionState(null, null, null))

    val manufacturerLabel =
        stringProvider.getString(DefaultStrings.chargerManufacturerLabel().toRes())
    val modelLabel = stringProvider.getString(DefaultStrings.chargerModelLabel().toRes())
    val powerLabel = stringProvider.getString(DefaultStrings.chargerPowerLabel().toRes())

    // Emits nothing until the chargers have been loaded
    val makes = manufacturerData.mapNotNull { manufacturer ->
        manufacturer?.map { it.name }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Finds the selected manufacturer by name. This gives null when nothing is selected or no name
     * matches, e.g. selecting "A" from manufacturers [A, B] yields A's models.
     */
    private val manufacturerModels =
        manufacturerData.combine(selection) { manufacturers, selection ->
            manufacturers?.firstOrNull { it.name == selection.manufacturer }?.models
        }

    /**
     * Collapses a null model list to an empty list, so the UI always receives a list.
     */
    val models = manufacturerModels.map { models ->
        models?.map { it.name } ?: emptyList()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Looks up the selected model by name among the current manufacturer's models. Each power is
     * formatted with powerFormat and then resolved through getString, and the result is empty
     * until a model matches.
     */
    val powers = manufacturerModels.combine(selection) { models, selection ->
        models?.firstOrNull { it.name == selection.model }?.powers?.map {
            stringProvider.getString(
                DefaultStrings.powerFormat().format(it)
            )
        } ?: emptyList()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Starts as Loading because init launches loadChargers straight away.
     */
    private val viewState = MutableStateFlow<UiState>(UiState.Loading)
    val viewStateFlow: StateFlow<UiState> = viewState

    /**
     * Has no replay or buffer, so an event emitted while nothing is collecting is dropped, and
     * emit suspends until the current collectors receive it.
     */
    private val effects = MutableSharedFlow<Effect>()
    val effectsFlow: SharedFlow<Effect> = effects

    init {
        loadChargers()
    }

    fun suggestCharger() {
        analyticsEventSender.sendEvent("io_select_charger_not_found")
        viewModelScope.launch {
            viewState.value = UiState.Loading
            // If getUser does not return Result.Ok, or the user has no account number, the URL
            // fragment carries no account value.
            val account = (getUser() as? Result.Ok)?.value?.accountNumber ?: ""
            val url =
                "https://survey.example/to/charger-suggestion#account_number=${account}"
            val title = stringProvider.resolveString(DefaultStrings.suggestChargerTitle())
            effects.emit(Effect.OpenWeb(title, url))
            // Idle is set only after emit has returned, so Loading stays visible while the event
            // is being delivered.
            viewState.value = UiState.Idle
        }
    }

    fun loadChargers() {
        viewState.value = UiState.Loading
        // Runs on the io dispatcher, and the MutableStateFlow writes below are safe to make from
        // that thread.
        viewModelScope.launch(dispatcherProvider.io()) {
            viewState.value = when (val value = getChargers()) {
                is Result.Ok -> {
                    // The charger data is stored before Idle is published.
                    manufacturerData.value = value.value
                    UiState.Idle
                }

                is Result.Error -> {
                    val errorTitle = stringProvider.getString(
                        DefaultStrings.errorText().toRes()
                    )
                    val errorCta = stringProvider.getString(
                        DefaultStrings.errorAction().toRes()
                    )
                    // Pairs the error text with an action label that a screen can use to call
                    // loadChargers again.
                    UiState.Error(errorTitle, errorCta)
                }
            }
        }
    }

    fun selectManufacturer(manufacturer: String) {
        selection.value = selection.value.copy(manufacturer = manufacturer)
    }

    fun selectModel(model: String) {
        selection.value = selection.value.copy(model = model)
    }

    fun selectPower(power: String) {
        selection.value = selection.value.copy(power = power)
        // A manufacturer or model that is still unselected is sent to analytics as an empty value.
        val state = selection.value
        analyticsEventSender.sendEvent(
            "io_select_charger", mapOf(
                "make" to (state.manufacturer ?: ""),
                "model" to (state.model ?: "")
            )
        )
        viewModelScope.launch(dispatcherProvider.io()) {
            val msg = when (selectCharger(selection.value)) {
                is Result.Ok -> Effect.NoOp
                is Result.Error -> {
                    val errorTitle = stringProvider.getString(
                        DefaultStrings.errorText().toRes()
                    )
                    val errorMessage = stringProvider.getString(
                        DefaultStrings.errorDetail().toRes()
                    )
                    // Leaves cta at its default of null.
                    Effect.SelectFailed(errorTitle, errorMessage)
                }
            }
            // Also emits NoOp on success, so every submission produces exactly one effect.
            effects.emit(msg)
        }
    }

    /**
     * One-shot events for the screen, separate from the persistent UiState.
     */
    sealed class Effect {
        object NoOp : Effect()
        data class OpenWeb(val title: String, val url: String) :
            Effect()

        data class SelectFailed(val title: String, val message: String, val cta: String? = null) :
            Effect()
    }

    sealed class UiState {
        object Loading : UiState()
        object Idle : UiState()
        data class Empty(val message: String) : UiState()
        data class Error(val message: String, val cta: String) : UiState()
    }
}
