/*
 * Drives a vehicle-picker screen: it loads electric vehicles, groups them by manufacturer, and
 * exposes filtered make and model lists, a content state and one-shot effects. loadCars fills the
 * vehicles flow, which feeds the grouping. The makes and models lists each combine that grouping
 * with a query flow. selectMake sets the chosen make that models reads. User actions report
 * through the effects flow, which the screen resets with clearEffects after handling each one.
 */
package energy.octopus.intelligentoctopus.viewmodel

import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import base.BaseViewModel
import config.AppConfig
import dispatchers.DispatcherProvider
import energy.octopus.network.model.IdentifiableVehicle
import items.VehicleItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import links.GetExternalLinks
import result.Result
import text.TextResource
import text.UiText
import text.UiTextFactory
import vehicles.GetElectricVehicles
import vehicles.SelectElectricVehicle

class SelectCarViewModel(
    private val analyticsProvider: AnalyticsProvider,
    private val getElectricVehicles: GetElectricVehicles,
    private val selectElectricVehicle: SelectElectricVehicle,
    private val getExternalLinks: GetExternalLinks,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {

    private val makeQuery = MutableStateFlow("")
    val makeQueryFlow = makeQuery.asStateFlow()

    private val modelQuery = MutableStateFlow("")
    val modelQueryFlow = modelQuery.asStateFlow()

    /**
     * Null until the first successful load; filterNotNull downstream keeps the grouped flows
     * silent until then, so makes and models stay at their empty initial values.
     */
    private val vehicles = MutableStateFlow<List<IdentifiableVehicle>?>(null)

    // Vehicles grouped by manufacturer, in the order they were first seen
    private val vehiclesByMake = vehicles
        .filterNotNull()
        .map { list ->
            list
                .map { VehicleItem(it) }
                .groupBy { (it.vehicle.manufacturer) }
        }

    /**
     * Takes the make names in grouping order and keeps those containing the query, ignoring case;
     * an empty query matches every name, since contains with an empty string is true.
     */
    val makes =
        combine(vehiclesByMake.map { it.keys.toList() }, modelQueryFlow) { list, query ->
            list.filter { it.contains(query, ignoreCase = true) }
        }.stateIn(
            viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = emptyList()
        )

    private val selectedMake = MutableStateFlow<String?>(null)
    private val selectedMakeFlow = selectedMake.asStateFlow()

    /**
     * Empty while no make is selected or the selected make has no entry; otherwise that make's
     * vehicles sorted by model name, then narrowed to models containing the query. Example: models
     * B and A with query a gives [A].
     */
    val models =
        combine(vehiclesByMake, selectedMakeFlow, makeQueryFlow) { vehicles, make, query ->
            val vehicles = make?.let { vehicles[make] } ?: return@combine emptyList()
            return@combine vehicles
                .sortedBy { it.vehicle.model }
                .filter { it.vehicle.model.contains(query, ignoreCase = true) }
        }
            .stateIn(
                viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = emptyList()
            )

    val resources: TextResource = UiTextFactory.create(AppConfig.selectCarTitle())

    private val contentState = MutableStateFlow<VehiclesState>(VehiclesState.LoadingState)
    val contentStateFlow: StateFlow<VehiclesState> = contentState

    /**
     * A StateFlow drops a value equal to the current one, so the same effect emitted twice in a
     * row, such as Effect.Error() with its defaults, is seen once unless clearEffects resets it to
     * null in between.
     */
    private val effects = MutableStateFlow<Effect?>(null)
    val effectState: StateFlow<Effect?>
        get() = effects

    fun clearEffects() {
        effects.value = null
    }

    sealed class Effect {
        object Dismiss : Effect()
        data class Error(
            val title: UiText = UiTextFactory.create(AppConfig.genericErrorTitle()),
            val message: UiText = UiTextFactory.create(AppConfig.genericErrorMessage()),
            val cta: String? = null
        ) : Effect()

        data class GoToModelSelection(val wasPreselected: Boolean = false) : Effect()
        data class OpenWeb(val title: UiText, val url: String) : Effect()
    }

    sealed class VehiclesState {
        data class Empty(val message: UiText) : VehiclesState()
        object LoadingState : VehiclesState()
        data class Error(val message: UiText, val cta: UiText) : VehiclesState()
        object ContentState : VehiclesState()
    }

    init {
        loadCars()
        // When every loaded vehicle shares one manufacturer the map has one key, so that make is
        // selected with wasPreselected set and the screen moves to model selection.
        vehiclesByMake.onEach {
            if (it.size == 1) {
                val car = it.keys.first()
                selectMake(car, true)
            }
        }.launchIn(viewModelScope)
    }

    fun loadCars() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Set first so a retry after an error shows loading again until the result arrives.
            contentState.value = VehiclesState.LoadingState
            contentState.value = when (val result = getElectricVehicles.invoke()) {
                is Result.ErrorResult -> VehiclesState.Error(
                    UiTextFactory.create(AppConfig.genericErrorTitle()),
                    UiTextFactory.create(AppConfig.retryLabel())
                )

                is Result.Success -> {
                    // Stored before the state changes so the grouped flows have data; an empty
                    // list still emits and yields an empty map.
                    vehicles.value = result.data
                    if (result.data.isEmpty()) {
                        VehiclesState.Empty(
                            message = UiTextFactory.create(
                                AppConfig.noCarsMessage()
                            )
                        )
                    } else {
                        VehiclesState.ContentState
                    }
                }
            }
        }
    }

    fun selectCar(car: IdentifiableVehicle) {
        analyticsProvider.trackEvent(
            AnalyticsEvents.SelectCar,
            mapOf(
                "integrationType" to "vehicle",
                "make" to car.manufacturer,
                "model" to car.model
            )
        )
        // The analytics event is sent before this call, so it is recorded whether or not selection
        // succeeds; success dismisses the screen, failure shows a generic error.
        viewModelScope.launch(dispatcherProvider.io()) {
            when (val result = selectElectricVehicle.invoke(car)) {
                is Result.ErrorResult -> effects.emit(Effect.Error())
                is Result.Success -> effects.emit(Effect.Dismiss)
            }
        }
    }

    /**
     * Also called from the init collector; user picks keep wasPreselected false.
     */
    fun selectMake(make: String, wasPreselected: Boolean = false) {
        selectedMake.value = make
        viewModelScope.launch {
            effects.emit(Effect.GoToModelSelection(wasPreselected))
        }
    }

    fun suggestCar() {
        analyticsProvider.trackEvent(
            AnalyticsEvents.SuggestCar,
            mapOf(
                "integrationType" to "vehicle"
            )
        )
        viewModelScope.launch {
            val title = UiTextFactory.create(AppConfig.suggestCarTitle())
            // A null links result or a null requestIntegration both lead to a generic error effect
            // instead of a page.
            emitOpenWebPage(title, getExternalLinks.invoke()?.requestIntegration)
        }
    }

    fun updateModelQuery(input: String) {
        modelQuery.value = input
    }

    fun updateMakeQuery(input: String) {
        makeQuery.value = input
    }

    private suspend fun emitOpenWebPage(title: UiText, url: String?) =
        effects.emit(
            if (url != null) {
                Effect.OpenWeb(title, url)
            } else {
                Effect.Error()
            }
        )
}
