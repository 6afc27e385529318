/*
 * Holds the search text, whether searching is active, and the filtered items.
 */
package garrevia.componentlist

import garrevia.domain.Component

internal data class SearchState(
    val searchText: String,
    val isSearching: Boolean,
    val filteredItems: List<Component.FilteredList.FilteredItem>,
)
