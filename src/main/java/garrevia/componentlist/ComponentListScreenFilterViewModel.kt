/*
 * Turns screen events into a filtered view of a component list for an MVI screen. The view model
 * holds the list, a fuzzy searcher, an item exclusion rule, a debounce duration and analytics. On
 * each composition it passes them, with the incoming event flow, to composeViewState, seeded with
 * the list's filter state. Instances are built only through a factory.
 */
package garrevia.componentlist

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.mvi.ViewModel
import garrevia.domain.Component
import garrevia.domain.FuzzyMatcher
import garrevia.domain.FuzzySearcher
import garrevia.domain.ItemPredicate
import garrevia.domain.UnlistedItemFilter
import kotlinx.coroutines.flow.Flow

class ComponentListScreenFilterViewModel private constructor(
    private val list: Component.List2,
    private val searcher: FuzzySearcher = FuzzyMatcher(),
    private val itemExclusionStrategy: ItemPredicate = UnlistedItemFilter(),
    private val delayMillis: kotlin.time.Duration = searchDebounceMillis,
    private val analyticsProvider: AnalyticsProvider,
) : ViewModel<ComponentListScreenFilterViewModel.Event, Component.FilteredList>() {
    @Composable
    override fun viewState(events: Flow<Event>): Component.FilteredList {
        return composeViewState(
            events,
            searcher,
            itemExclusionStrategy,
            list.toFilterState(),
            delayMillis,
            analyticsProvider
        )
    }

    sealed class Event {
        data object ScreenAppear : Event()
        data class UpdateSearchText(
            val text: String
        ) : Event()

        data object ScreenDisappear : Event()
    }

    interface ViewModelFactory {
        fun create(list: Component.List2): ViewModel<Event, Component.FilteredList>
    }

    class DefaultViewModelFactory(
        private val analyticsProvider: AnalyticsProvider
    ) : ViewModelFactory {
        /**
         * Passes only list and analytics, so the searcher, exclusion rule and debounce keep their
         * defaults.
         */
        override fun create(list: Component.List2): ViewModel<Event, Component.FilteredList> =
            ComponentListScreenFilterViewModel(
                list = list,
                analyticsProvider = analyticsProvider,
            )
    }
}
