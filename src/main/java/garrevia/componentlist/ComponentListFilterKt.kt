/*
 * Filters a component list by fuzzy title search inside Compose state. composeViewState first
 * splits the list's items with an ItemPredicate. Items that match the predicate are flagged as
 * excluded and appended after the results. The other items go through rememberSearchState, which
 * turns screen events into a search-text flow, debounces it and ranks matches on
 * Dispatchers.Default. The resulting SearchState is merged back into a FilteredList. Appear and
 * disappear events clear the query, and disappear first reports the current text and result count
 * to analytics. toFilterState builds the starting, unsearched FilteredList from a List2.
 */
package garrevia.componentlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import garrevia.domain.Component
import garrevia.domain.FuzzySearcher
import garrevia.domain.ItemPredicate
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A 180-millisecond Duration, of the type that rememberSearchState takes as the debounce delay for
 * search text.
 */
internal val searchDebounceMillis: Duration = 180.toDuration(DurationUnit.MILLISECONDS)

/**
 * Keeps the items whose title matches [searchText], best score first, with the matched positions.
 */
private fun filterAndRank(
    items: List<Component.FilteredList.FilteredItem>,
    searcher: FuzzySearcher,
    searchText: String?,
): List<Component.FilteredList.FilteredItem> {
    // A null or empty query returns the input list as is, so any highlightIndices it already
    // carries are kept.
    if (searchText.isNullOrEmpty()) return items

    // Non-matching items are dropped, and each kept item is paired with its result so it can be
    // sorted by score and highlighted.
    return items.mapNotNull { item ->
        val result = searcher.search(item.title, searchText)
        // sortedByDescending is stable, so scores 3, 7, 7 yield the two 7-score items in their
        // input order, then the 3.
        if (result.matches) item to result else null
    }.sortedByDescending { (_, result) ->
        result.score
    }.map { (item, result) ->
        Component.FilteredList.FilteredItem(
            id = item.id,
            title = item.title,
            action = item.action,
            leadingIcon = item.leadingIcon,
            trailingIcon = item.trailingIcon,
            highlightIndices = result.matchedIndices,
        )
    }
}

/**
 * Every List2 item becomes a FilteredItem with no highlights, and the same list is used as both
 * unfilteredList and filteredItems.
 */
internal fun Component.List2.toFilterState(): Component.FilteredList {
    val asFilteredItems = items.map {
        Component.FilteredList.FilteredItem(
            id = it.id,
            title = it.title,
            action = it.action,
            leadingIcon = it.leadingIcon,
            trailingIcon = it.trailingIcon,
            highlightIndices = emptyList(),
        )
    }

    return Component.FilteredList(
        id = id,
        heading = heading,
        unfilteredList = asFilteredItems,
        filteredItems = asFilteredItems,
        top = 0,
        isSearching = false,
        searchText = "",
    )
}

/**
 * Writes the state directly instead of waiting for the debounced flow, so the full list shows at
 * once.
 */
private fun resetSearch(
    searchText: MutableStateFlow<String>,
    filterState: MutableState<SearchState>,
    items: List<Component.FilteredList.FilteredItem>,
) {
    searchText.value = ""
    filterState.value = SearchState(
        searchText = "",
        isSearching = false,
        filteredItems = items,
    )
}

@Composable
private fun rememberSearchState(
    events: Flow<ComponentListScreenFilterViewModel.Event>,
    searcher: FuzzySearcher,
    filteredList: List<Component.FilteredList.FilteredItem>,
    delayMillis: Duration,
    analyticsProvider: AnalyticsProvider,
): State<SearchState> {
    // Remembered without keys, so typed text survives a change of filteredList.
    val searchText = remember { MutableStateFlow("") }
    // Recreated when filteredList changes, seeded with the current text but showing the full list
    // until the search effect runs again.
    val filterState = remember(filteredList) {
        mutableStateOf(
            SearchState(
                searchText = searchText.value,
                isSearching = false,
                filteredItems = filteredList,
            ),
        )
    }

    // Restarts whenever a key changes. debounce waits for a pause in typing, distinctUntilChanged
    // skips repeated queries, and collectLatest cancels a ranking still in progress when a newer
    // query arrives.
    LaunchedEffect(searchText, searcher, filteredList, delayMillis) {
        searchText.debounce(delayMillis)
            .distinctUntilChanged()
            .collectLatest { query ->
                if (query.isEmpty()) {
                    // An empty query restores the full list without doing any background work.
                    filterState.value = SearchState(query, false, filteredList)
                    return@collectLatest
                }

                // Keeps the previous results visible while flagging that a search is running.
                filterState.value = filterState.value.copy(searchText = query, isSearching = true)

                // Ranking runs off the main thread. Cancellation by collectLatest stops it before
                // its result is published.
                val searchResults = withContext(Dispatchers.Default) {
                    filterAndRank(filteredList, searcher, query)
                }

                filterState.value = SearchState(
                    searchText = query,
                    isSearching = false,
                    filteredItems = searchResults,
                )
            }
    }

    LaunchedEffect(events, searchText, filterState, delayMillis, searcher, filteredList) {
        events.collect { event ->
            when (event) {
                is ComponentListScreenFilterViewModel.Event.UpdateSearchText -> {
                    searchText.value = event.text
                }

                ComponentListScreenFilterViewModel.Event.ScreenAppear -> {
                    resetSearch(searchText, filterState, filteredList)
                }

                ComponentListScreenFilterViewModel.Event.ScreenDisappear -> {
                    // The state is read before the reset, so analytics reports the text and result
                    // count the user left with.
                    val state = filterState.value
                    analyticsProvider.sendEvent(
                        event = AnalyticsEvent.CyvoNexListFilterScreenDisappear,
                        params = mapOf(
                            "search_text" to state.searchText,
                            "filtered_items_count" to state.filteredItems.size.toString(),
                        ),
                    )
                    resetSearch(searchText, filterState, filteredList)
                }
            }
        }
    }

    return filterState
}

@Composable
internal fun composeViewState(
    events: Flow<ComponentListScreenFilterViewModel.Event>,
    searcher: FuzzySearcher,
    predicate: ItemPredicate,
    filteredList: Component.FilteredList,
    delayMillis: Duration,
    analyticsProvider: AnalyticsProvider,
): Component.FilteredList {
    // Items matching the predicate stay out of the search and are appended after the results.
    val (exclude, include) = remember(filteredList) {
        val exclude = mutableListOf<Component.FilteredList.FilteredItem>()
        val include = mutableListOf<Component.FilteredList.FilteredItem>()

        filteredList.unfilteredList.forEach { item ->
            if (predicate.test(item)) {
                exclude.add(item)
            } else {
                include.add(item)
            }
        }

        // Only the excluded items are copied with the flag set, and the included items keep their
        // original instances.
        val excluded = exclude.map { it.copy(isExcludedFromFilter = true) }
        excluded to include
    }

    val searchState = rememberSearchState(
        events = events,
        searcher = searcher,
        filteredList = include,
        delayMillis = delayMillis,
        analyticsProvider = analyticsProvider,
    )

    // derivedStateOf rebuilds the list whenever searchState.value changes. For example, with 2
    // excluded items and a query that matches 3 of 5 included items, filteredItems holds the 3
    // ranked matches and then the 2 excluded items, and top is 2.
    return remember(filteredList, searchState, exclude) {
        derivedStateOf {
            Component.FilteredList(
                id = filteredList.id,
                heading = filteredList.heading,
                unfilteredList = filteredList.unfilteredList,
                filteredItems = searchState.value.filteredItems + exclude,
                top = exclude.size,
                isSearching = searchState.value.isSearching,
                searchText = searchState.value.searchText,
            )
        }
    }.value
}
