/*
 * Draws the time period selector as a column of rows: a tab row of the offered periods and, below
 * it, one row chosen by the SelectionState subtype. Each tile is a SelectorSlot, which clips,
 * colours and makes a tab clickable, with padding from getContentPadding. Labels come from
 * SolvoNixComposables and renderRangeLabel. Taps are turned into SelectionEvent values and passed
 * up to onSelection, and nothing is changed here, so the selection only moves once the caller
 * supplies a new state.
 */
package solvonix.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.timeperiod.CalendarPeriodType
import app.timeperiod.SelectionEvent
import app.timeperiod.SelectionState
import coral.theme.CoralTheme

/**
 * The time period selector: a row of the periods on offer, then the live windows, the selected
 * range with its previous and next arrows, or the custom period lengths, as [solvoNixState] says.
 * Every choice goes to [onSelection]; the state holder decides what it changes.
 */
@Composable
fun SolvoNix(
    solvoNixState: SelectionState,
    onSelection: (SelectionEvent) -> Unit,
) {
    // Fills the width and puts 8 dp between the period row and whatever second row the state adds.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // One slot per offered period, each weighted 1f so they split the width evenly. A slot
            // is highlighted when it equals selectedPeriodType, and tapping even the selected one
            // sends SelectionChanged again.
            solvoNixState.availableTimePeriods.forEach { periodType ->
                SelectorSlot(
                    modifier = Modifier.weight(1f),
                    selected = periodType == solvoNixState.selectedPeriodType,
                    onClick = { onSelection(SelectionEvent.SelectionChanged(periodType)) },
                ) {
                    SolvoNixComposables.fillWidthLabel(periodType)
                }
            }
        }
        // The period row above is drawn for every state; only the row beneath depends on the
        // subtype.
        when (solvoNixState) {
            is SelectionState.LiveSelectionState -> Row(modifier = Modifier.fillMaxWidth()) {
                // Live windows are matched against range, so the slot equal to the current window
                // is highlighted; a tap sends WindowChanged.
                solvoNixState.availableRanges.forEach { window ->
                    SelectorSlot(
                        modifier = Modifier.weight(1f),
                        selected = window == solvoNixState.range,
                        onClick = { onSelection(SelectionEvent.WindowChanged(window)) },
                    ) {
                        SolvoNixComposables.tabLabel(window)
                    }
                }
            }

            // The arrows are only enabled while the state allows a step that way.
            is SelectionState.TimeRangeSelectionState -> Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Sends CurrentSelectionChanged carrying the current selectedTimePeriod; which
                // range follows is up to the state holder.
                IconButton(
                    enabled = solvoNixState.canDecrement,
                    onClick = { onSelection(SelectionEvent.CurrentSelectionChanged(solvoNixState.selectedTimePeriod)) },
                ) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, stringResource(R.string.solvo_nix_previous_period))
                }
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    // Animates whenever the target state changes, with slideContent drawing each
                    // state inside this AnimatedContent scope.
                    AnimatedContent<SelectionState.TimeRangeSelectionState>(targetState = solvoNixState, label = "Selected range") { timeState ->
                        SolvoNixComposables.slideContent(this, timeState)
                    }
                }
                // Sends CurrentSelectionConfirmed with the same selectedTimePeriod as the left
                // arrow, so only the event type tells the two arrows apart.
                IconButton(
                    enabled = solvoNixState.canIncrement,
                    onClick = { onSelection(SelectionEvent.CurrentSelectionConfirmed(solvoNixState.selectedTimePeriod)) },
                ) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, stringResource(R.string.solvo_nix_next_period))
                }
            }

            // A custom length keeps the chosen start and changes how far the range reaches.
            is SelectionState.CustomSelectionState -> Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Entries that are not CalendarPeriodType are dropped before slots are made; a
                    // tap sends StartSelectionChanged with the current range's start and the
                    // tapped type.
                    solvoNixState.availableCustomSelections.filterIsInstance<CalendarPeriodType>().forEach { periodType ->
                        SelectorSlot(
                            modifier = Modifier.weight(1f),
                            selected = periodType == solvoNixState.customSelection,
                            onClick = {
                                onSelection(SelectionEvent.StartSelectionChanged(solvoNixState.range.range.start, periodType))
                            },
                        ) {
                            SolvoNixComposables.itemLabel(periodType)
                        }
                    }
                }
                // The range label sits under the custom lengths and is formatted by the chosen
                // custom period type.
                renderRangeLabel(solvoNixState.customSelection, solvoNixState.range)
            }
        }
    }
}

/**
 * Shared tile: the small shape clips before the background so the fill takes its corners, and
 * clickable comes before padding so the padded area also takes taps.
 */
@Composable
private fun SelectorSlot(
    modifier: Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .clip(CoralTheme.shapes.small)
            .background(if (selected) CoralTheme.colors.surface else CoralTheme.colors.background)
            .clickable(role = Role.Tab, onClick = onClick)
            .padding(getContentPadding()),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
