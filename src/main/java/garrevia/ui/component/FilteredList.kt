/*
 * Builds a searchable list screen: an optional heading, a search field, a hidden status line for
 * screen readers, and one action row for each item in the list's filteredItems. Typed text goes
 * out through onSearchTextChanged, and the list is expected to come back with new filtered items
 * and counts. The search field keeps its own query state. The status line turns the list's counts
 * into a polite live-region announcement. Tapping a row, or activating it through accessibility,
 * sends the item's id and action to onButtonAction, but only when the item has an action.
 */
package garrevia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ActionMenu
import app.ui.actionrow.Icon
import app.ui.actionrow.BrisaTecStrings
import app.ui.actionrow.SearchInput
import app.ui.actionrow.TrailingSlot
import garrevia.domain.BackendAction
import garrevia.domain.Component
import coral.theme.CoralTheme

@Composable
fun FilteredList(
    list: Component.FilteredList,
    onButtonAction: (String, BackendAction) -> Unit,
    onSearchTextChanged: (String) -> Unit,
) {
    val context = LocalContext.current
    // True when filtering removed nothing, for example 12 of 12 items. It stops rows from reading
    // out their match counts when every item is shown.
    val allVisible = list.filteredItems.size == list.unfilteredList.size

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
    ) {
        list.heading.takeIf { it != null }?.let {
            Heading(text = it)
            Spacer(modifier = Modifier.height(16.dp))
        }

        FilteredListSearchBar(
            onSearchTextChanged = onSearchTextChanged,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(16.dp))

        SearchAccessibilityStatus(
            searchText = list.searchText,
            isSearching = list.isSearching,
            unfilteredCount = list.unfilteredList.size,
            filteredCount = list.filteredItems.size,
            excludedCount = list.excludedFromFilterCount,
        )

        ActionMenu {
            // Clear the menu once no filtered items remain.
            LaunchedEffect(list.filteredItems) {
                if (list.filteredItems.isEmpty()) {
                    clear()
                }
            }

            list.filteredItems.forEach { item ->
                val accessibility = remember(allVisible, item, context, onButtonAction) {
                    Modifier.clearAndSetSemantics {
                        val unfilteredDesc =
                            if (allVisible || item.isExcludedFromFilter) "" else ", " + context.getString(
                                BrisaTecStrings.matchedCharactersDescription,
                                item.matchedIndices.size,
                                item.title.length
                            )
                        contentDescription = item.title + unfilteredDesc

                        onClick {
                            val action = item.action
                            if (action != null) {
                                onButtonAction(item.id, action)
                            }
                            // Returns true to report the click as handled, even when the item has
                            // no action.
                            true
                        }
                    }
                }
                // Gives each character its own span, bold if its index is in matchedIndices. For
                // example, "Maps" with {0, 2} shows M and p in bold.
                val staticContent = buildAnnotatedString {
                    item.title.forEachIndexed { index, char ->
                        val fontWeight =
                            if (item.matchedIndices.contains(index)) {
                                FontWeight.Bold
                            } else {
                                FontWeight.Normal
                            }
                        withStyle(
                            style = SpanStyle(fontWeight = fontWeight)
                        ) {
                            append(char)
                        }
                    }
                }
                val leading = @Composable {
                    item.leadingIcon?.url?.let { url ->
                        Icon.RemoteIcon(url = url)
                    }
                }
                val trailing = @Composable {
                    item.trailingIcon?.url?.let { url ->
                        TrailingSlot.RemoteIcon(url = url)
                    }
                }
                // Remembered with the item and callback as keys, so the row gets the same lambda
                // across recompositions until either one changes.
                val onClick = remember(item, onButtonAction) {
                    {
                        val action = item.action
                        if (action != null) {
                            onButtonAction(item.id, action)
                        }
                    }
                }
                actionRow(staticContent, accessibility, leading, trailing, onClick = onClick)
            }
        }
    }
}

/**
 * Wraps SearchInput with a local query, a spoken label and keyboard handling. Done hides the
 * keyboard and drops focus.
 */
@Composable
private fun FilteredListSearchBar(
    onSearchTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // Starts empty each time the composable enters composition and is not filled from the list's
    // searchText.
    val query = remember { mutableStateOf("") }
    val semantics = modifier.semantics(
        mergeDescendants = false
    ) {
        // An empty query reads as the empty-field description, so the spoken label is never blank.
        val label = query.value.ifEmpty { context.getString(BrisaTecStrings.searchFieldEmptyDescription) }
        val action = context.getString(BrisaTecStrings.searchFieldActionDescription)
        contentDescription = "$label, $action"
    }

    SearchInput(
        value = query.value,
        onValueChange = remember(onSearchTextChanged) {
            {
                // Stores the text locally before forwarding it, so the field shows the typed value
                // whatever the caller does.
                query.value = it
                onSearchTextChanged(it)
            }
        },
        modifier = semantics,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = remember(keyboardController, focusManager) {
            KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
            )
        },
    )
}

/**
 * Marks the node as a heading so screen readers can move between headings.
 */
private fun Modifier.heading() = semantics(mergeDescendants = false) {
    heading()
}

/**
 * Announces the search state through a 1dp spacer whose description is a polite live region.
 * Changing statusText makes accessibility services read the new text.
 */
@Composable
private fun SearchAccessibilityStatus(
    searchText: String,
    isSearching: Boolean,
    unfilteredCount: Int,
    filteredCount: Int,
    excludedCount: Int,
) {
    val context = LocalContext.current
    // Starts empty, so nothing is announced until the effect first runs.
    val statusText = remember { mutableStateOf("") }
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .semantics(mergeDescendants = false) {
                contentDescription = statusText.value
                liveRegion = LiveRegionMode.Polite
            }
    )
    // Restarts whenever the searching flag or either count changes. The first matching branch
    // wins.
    LaunchedEffect(isSearching, filteredCount, unfilteredCount) {
        val message = when {
            isSearching -> context.getString(BrisaTecStrings.searchingStatus)

            // Nothing is filtered out, so it announces the total minus excluded items. For
            // example, 10 items with 2 excluded gives 8.
            unfilteredCount == filteredCount ->
                context.getString(BrisaTecStrings.allResultsStatus, unfilteredCount - excludedCount)

            // Only excluded items remain. For example, 2 filtered with 2 excluded announces no
            // results for the search text, followed by the excluded count of 2.
            filteredCount - excludedCount == 0 ->
                context.getString(BrisaTecStrings.noResultsStatus, searchText) + ", " +
                        context.getString(BrisaTecStrings.excludedResultsStatus, excludedCount)

            else ->
                context.getString(
                    BrisaTecStrings.filteredResultsStatus,
                    filteredCount - excludedCount,
                    unfilteredCount - excludedCount
                )
        }
        statusText.value = message
    }
}

/**
 * Shows the list heading in the theme's primary text color and heading style, with heading
 * semantics added.
 */
@Composable
private fun Heading(text: String) {
    Text(
        text = text,
        color = CoralTheme.colors.textPrimary,
        style = CoralTheme.typography.heading,
        modifier = Modifier.heading()
    )
}
