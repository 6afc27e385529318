package energy.octopus.intelligentoctopus.viewmodel

import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import base.BaseViewModel
import config.AppConfig
import dispatchers.DispatcherProvider
import energy.octopus.network.model.IdentifiableHeatPump
import energy.octopus.network.model.IntelligentOctopusProvider
import heatpump.HeatPumpModelsSource
import heatpump.SelectOnboardedHeatPump
import kotlinx.coroutines.flow.Flow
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
import text.ResourceUiText
import text.UiText
import text.UiTextFactory

/**
 * Manages the UI logic for selecting a heat pump manufacturer and model.
 *
 * This ViewModel:
 * - Fetches available heat pump brands and models.
 * - Allows the user to search for models.
 * - Allows the user to select a manufacturer.
 * - Initiates the selection of a specific heat pump model.
 * - Tracks analytics for heat pump selection and suggestions.
 * - Handles navigation events based on selection outcomes.
 *
 * It orchestrates interactions between the UI and various use cases and analytics providers.
 *
 * @property analyticsProvider Tracks user interactions and analytics events.
 * @property selectOnboardedHeatPump Use case for confirming the selection of a heat pump.
 * @property getHeatPumpModels Provides the list of available heat pump models.
 * @property getExternalLinks Provides external links, such as for suggesting a new integration.
 * @property dispatcherProvider Provides coroutine dispatchers.
 */
class SelectHeatPumpViewModel(
    private val analyticsProvider: AnalyticsProvider,
    private val selectOnboardedHeatPump: SelectOnboardedHeatPump,
    private val getHeatPumpModels: HeatPumpModelsSource,
    private val getExternalLinks: GetExternalLinks,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {

    private val modelSearch = MutableStateFlow("")
    private val modelSearchFlow = modelSearch.asStateFlow()

    private val manufacturerSearch = MutableStateFlow("")
    private val manufacturerSearchFlow = manufacturerSearch.asStateFlow()

    /**
     * null means no fetch has completed yet, which is distinct from an empty result.
     */
    private val heatPumpsState = MutableStateFlow<List<IdentifiableHeatPump>?>(null)

    /**
     * filterNotNull holds everything back until the first fetch finishes. groupBy keeps keys in
     * the order each provider first appears in the fetched list, so the manufacturer list follows
     * that order.
     */
    private val filteredModelsMap: Flow<Map<IntelligentOctopusProvider, List<IdentifiableHeatPump>>> = heatPumpsState
        .filterNotNull()
        .map { heatPumps -> heatPumps.groupBy { it.provider } }

    /**
     * A blank search matches every manufacturer, and matching ignores case. The list is computed
     * only while collected and is empty until the first fetch arrives.
     */
    private val manufacturers: StateFlow<List<IntelligentOctopusProvider>> = filteredModelsMap
        .map { it.keys.toList() }
        .combine(manufacturerSearchFlow) { list, search ->
            list.filter { it.name.contains(search, ignoreCase = true) }
        }
        .stateIn(scope(), SharingStarted.WhileSubscribed(), emptyList())

    private val selectedMake = MutableStateFlow<IntelligentOctopusProvider?>(null)
    private val selectedMakeFlow = selectedMake.asStateFlow()

    /**
     * Until a make is selected, models[make] is null and the list is empty. A blank query keeps
     * every model of the make, and matching ignores case.
     */
    private val filteredModels: StateFlow<List<IdentifiableHeatPump>> =
        combine(filteredModelsMap, selectedMakeFlow, modelSearchFlow) { models, make, query ->
            models[make]
                ?.sortedBy { it.model.name }
                ?.filter { query.isEmpty() || it.model.name.contains(query, ignoreCase = true) }
                .orEmpty()
        }.stateIn(scope(), SharingStarted.WhileSubscribed(), emptyList())

    val pageTitle: UiText = UiTextFactory.create(AppConfig.heatPumpPageTitle())

    private val listState = MutableStateFlow<ModelListState>(ModelListState.IdleState)
    val listStateFlow: StateFlow<ModelListState> = listState

    /**
     * Holds at most one pending event, so a new event replaces one not yet handled. StateFlow
     * skips a value equal to the current one, so a repeated DismissEvent or default Error is not
     * delivered again until onEventHandled clears it to null.
     */
    private val events = MutableStateFlow<NavigationEvent?>(null)
    fun getEvents(): StateFlow<NavigationEvent?> = events

    init {
        getHeatPumps()

        filteredModelsMap
            .onEach {
                // With exactly one manufacturer the user skips the make list, and true marks the
                // navigation as automatic. This runs on every emission of the map, so each new
                // fetch that yields one manufacturer selects it again.
                if (it.size == 1) {
                    selectMake(it.keys.first(), true)
                }
            }
            .launchIn(scope())
    }

    /**
     * Selects a specific heat pump model and initiates its integration.
     * Tracks the event and navigates based on the success or failure of the selection.
     *
     * @param heatPump The [IdentifiableHeatPump] representing the selected model.
     */
    fun selectHeatPump(heatPump: IdentifiableHeatPump) {
        analyticsProvider.track(
            AnalyticsEvents.SelectHeatPump,
            mapOf(
                "integrationType" to "vehicle",
                "make" to heatPump.provider.id,
                "model" to (heatPump.model.name ?: "unknown"),
            ),
        )

        // A result that is neither ErrorResult nor Success emits no event.
        scope().launch(dispatcherProvider.io()) {
            val result = selectOnboardedHeatPump.select(heatPump)
            when (result) {
                is Result.ErrorResult<*, *> -> events.emit(NavigationEvent.Error())
                is Result.Success<*> -> events.emit(NavigationEvent.DismissEvent)
                else -> Unit
            }
        }
    }

    /**
     * Handles the selection of a manufacturer by the user.
     *
     * @param make The [IntelligentOctopusProvider] selected.
     * @param skipDelay Whether the make was selected automatically rather than by the user.
     */
    fun selectMake(make: IntelligentOctopusProvider, skipDelay: Boolean) {
        selectedMake.value = make
        scope().launch {
            events.emit(NavigationEvent.GoToModelSelection(skipDelay))
        }
    }

    /**
     * Triggers an analytics event and navigation to the external links source
     * when the user wants to suggest a new heat pump.
     */
    fun suggestHeatPump() {
        analyticsProvider.track(
            AnalyticsEvents.SuggestHeatPump,
            mapOf("integrationType" to "vehicle"),
        )

        scope().launch {
            val title = UiTextFactory.create(AppConfig.suggestHeatPumpTitle())
            // If links or requestIntegration is null, emitLinkEvent sends Error instead of
            // OpenWeb.
            val links = getExternalLinks.execute()
            emitLinkEvent(title, links?.requestIntegration)
        }
    }

    /**
     * Updates the search query for model filtering.
     *
     * @param input The new model search query.
     */
    fun updateModelSearch(input: String) {
        modelSearch.value = input
    }

    fun getModelSearch() = modelSearchFlow

    fun getFilteredModels() = filteredModels

    /**
     * Clears the pending navigation event.
     */
    fun onEventHandled() {
        events.value = null
    }

    fun getHeatPumps() {
        scope().launch(dispatcherProvider.io()) {
            // Each call sets the list state first, so a repeated fetch starts from LoadingState.
            listState.value = ModelListState.LoadingState
            val fetched = getHeatPumpModels.fetch()
            listState.value = if (fetched.isEmpty()) {
                ModelListState.Empty(UiTextFactory.create(AppConfig.noModelsMessage()))
            } else {
                ModelListState.IdleState
            }
            // An empty result is still stored, not left null, so downstream flows emit empty lists
            // instead of waiting. An empty map never triggers the auto-select.
            heatPumpsState.value = fetched
        }
    }

    private suspend fun emitLinkEvent(title: ResourceUiText, link: String?) {
        events.emit(
            if (link != null) {
                NavigationEvent.OpenWeb(title, link)
            } else {
                NavigationEvent.Error()
            },
        )
    }

    /**
     * Represents navigation and event-related actions for the ViewModel.
     */
    sealed class NavigationEvent {
        data class OpenWeb(val title: ResourceUiText, val url: String) : NavigationEvent()
        /**
         * Every field has a default, so Error() needs no arguments, and two default instances
         * compare equal.
         */
        data class Error(
            val title: ResourceUiText = UiTextFactory.create(AppConfig.defaultErrorTitle()),
            val message: ResourceUiText = UiTextFactory.create(AppConfig.defaultErrorMessage()),
            val cta: String? = null
        ) : NavigationEvent()
        data class GoToModelSelection(val wasPreselected: Boolean = false) : NavigationEvent()
        object DismissEvent : NavigationEvent()
    }

    /**
     * Represents the different states of the model list UI.
     */
    sealed class ModelListState {
        object IdleState : ModelListState()
        data class Empty(val message: ResourceUiText) : ModelListState()
        object LoadingState : ModelListState()
        data class Error(val message: ResourceUiText, val cta: ResourceUiText) : ModelListState()
    }
}
