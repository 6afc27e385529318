/*
 * Builds the component list screen's view state. Only when the list-filter feature flag is on, it
 * looks for the first list group with at least five items. It creates a filter view model for that
 * group through the factory and feeds it the screen's events, converted by toListFilterAction. The
 * filtered result then takes the group's place in the item list. Header, footer and refresh delay
 * are copied from the screen.
 */
package garrevia.componentlist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import garrevia.domain.Component
import garrevia.domain.ComponentListScreen
import featureflag.FeatureFlagManager
import featureflag.CyvoNexListFilterEnabledFlag
import screenstate.ComponentListScreenViewState

@Composable
fun createViewState(
    events: Flow<ComponentListScreenViewModel.ComponentListScreenEvent>,
    screen: ComponentListScreen,
    featureFlagManager: FeatureFlagManager,
    viewModelFactory: ComponentListScreenFilterViewModel.ViewModelFactory,
): ComponentListScreenViewState = viewState(
        events = events,
        screen = screen,
        featureFlagManager = featureFlagManager,
        viewModelFactory = viewModelFactory
    )

/**
 * Filter viewmodel is only initialized once a matching list component is identified
 */
@Composable
private fun filterListItem(
    events: Flow<ComponentListScreenViewModel.ComponentListScreenEvent>,
    group: Component.List2?,
    factory: ComponentListScreenFilterViewModel.ViewModelFactory
): State<Component.FilteredList?> {
    // The view model is recreated only when group changes by equality. A null group means no view
    // model is created and no filtered list exists.
    val listFilterViewModel = remember(group) {
        group?.let(factory::create)
    }
    // The event wrapper is remembered per source flow, so the view model gets the same Flow
    // instance across recompositions while events stays unchanged.
    val filteredList: Component.FilteredList? =
        listFilterViewModel?.viewState(events.toListFilterAction())

    return rememberUpdatedState(filteredList)
}

/**
 * The first List2 with five or more items wins. A four-item list is skipped, and if nothing
 * qualifies the safe cast returns null.
 */
private fun findFirstLargeGroup(
    screen: ComponentListScreen
): Component.List2? = screen.items
    .find { it is Component.List2 && it.items.size >= 5 } as? Component.List2

@Composable
private fun mapItemsAndFilterIfRequired(
    events: Flow<ComponentListScreenViewModel.ComponentListScreenEvent>,
    screen: ComponentListScreen,
    featureFlagManager: FeatureFlagManager,
    viewModelFactory: ComponentListScreenFilterViewModel.ViewModelFactory,
): List<Component> {
    // Because the flag is a remember key, switching it on or off recomputes the group. Switching
    // it off drops the group, and with it the view model.
    val featureFlagEnabled = featureFlagManager.isEnabled(CyvoNexListFilterEnabledFlag)
    val group = remember(screen, featureFlagEnabled) {
        if (featureFlagEnabled)
            findFirstLargeGroup(screen)
        else null

    }
    val filteredList = filterListItem(
        events,
        group,
        viewModelFactory
    )
    
    // Items are matched to the group by id. If the filter has not produced a list, the original
    // group item stays in place.
    val itemsWithFilter = screen.items.map { item ->
        if (item.id == group?.id)
            filteredList.value ?: item
        else
            item
    }
    return itemsWithFilter
}

@Composable
fun Flow<ComponentListScreenViewModel.ComponentListScreenEvent>.toListFilterAction() = remember(this) {
    object : Flow<ComponentListScreenFilterViewModel.Event> {
        override suspend fun collect(collector: FlowCollector<ComponentListScreenFilterViewModel.Event>) {
            this@toListFilterAction.collect(ComponentListFilterCollector(collector))
        }
    }
}

@Composable
private fun viewState(
    events: Flow<ComponentListScreenViewModel.ComponentListScreenEvent>,
    screen: ComponentListScreen,
    featureFlagManager: FeatureFlagManager,
    viewModelFactory: ComponentListScreenFilterViewModel.ViewModelFactory,
): ComponentListScreenViewState {

    val componentItems = mapItemsAndFilterIfRequired(
        events,
        screen,
        featureFlagManager,
        viewModelFactory
    )

    // Remember keys compare by equality, so the view state is rebuilt only when the screen or the
    // mapped item list changes in content.
    return remember(screen, componentItems) {
        derivedStateOf {
            buildViewState(screen, componentItems)
        }
    }.value
}

private fun buildViewState(
    screen: ComponentListScreen,
    componentItems: List<Component>
) = ComponentListScreenViewState(
    delayUntilRefresh = screen.delayUntilRefresh,
    items = componentItems,
    header = screen.header,
    footer = screen.footer
)
