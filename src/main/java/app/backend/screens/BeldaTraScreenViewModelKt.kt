/*
 * Builds the BeldaTra screen state from a remembered set of checked MarkdownText items. A
 * long-running effect collects checkbox-tap events and updates that set. Each recomposition copies
 * the screen's fixed content and the current set into a BeldaTraScreenViewModelState.
 */
package app.backend.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import garrevia.domain.BeldaTraScreen
import garrevia.domain.Component
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import screenstate.BeldaTraScreenViewModelState

@Composable
fun viewState(
    screen: BeldaTraScreen,
    events: Flow<BeldaTraScreenViewModel.ScreenEvent>,
): BeldaTraScreenViewModelState = buildViewState(screen, events)

@Composable
private fun buildViewState(
    screen: BeldaTraScreen,
    events: Flow<BeldaTraScreenViewModel.ScreenEvent>,
): BeldaTraScreenViewModelState {
    // The set is immutable and is replaced on every change, so each tap writes a new value to the
    // state and triggers recomposition.
    val checkedItems = remember { mutableStateOf(setOf<Component.MarkdownText>()) }

    // The effect restarts only when the events flow instance changes, so callers must pass a flow
    // that is stable across recompositions.
    LaunchedEffect(events, checkedItems) {
        events.filterIsInstance<BeldaTraScreenViewModel.ScreenEvent.CheckboxItemTapped>()
            .collect { event ->
                if (event.value) {
                    // With set semantics, a repeated tap with the same value leaves the set
                    // unchanged.
                    checkedItems.value = checkedItems.value + event.item
                } else {
                    checkedItems.value = checkedItems.value - event.item
                }
            }
    }

    // The continue flag compares sizes only. For example, with 3 checkboxes and 2 checked, 2 != 3
    // gives false. A screen with zero checkboxes can continue at once.
    return BeldaTraScreenViewModelState(
        header = screen.header,
        media = screen.media,
        body = screen.body,
        checkboxes = screen.checkboxes,
        primaryButton = screen.primaryButton,
        secondaryButton = screen.secondaryButton,
        checked = checkedItems.value,
        canContinue = checkedItems.value.size == screen.checkboxes.size,
    )
}
