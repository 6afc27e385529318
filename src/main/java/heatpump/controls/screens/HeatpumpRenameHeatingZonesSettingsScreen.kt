/*
 * Shows an editable list of heating zones and reports each edit and the final button press to a
 * rename view model. The screen builds the view model from the heat pump controller and the zone
 * array, collects its view state, and renders one card per zone state. Each keystroke goes up as a
 * ZoneRename action keyed by zone code, and the returned state drives the character counter, the
 * counter colour, whether the button is enabled and the saving overlay. The back arrow only calls
 * the navigator's goUp.
 */
package heatpump.controls.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cards.StandardCardSurface
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.RoundedRectangularButton
import app.ui.actionrow.TextInput
import app.device.settings.ZoneType
import heatpump.HeatpumpController
import app.mvi.composeViewModel
import app.navigation13.AccountNavigator
import resources.R
import app.ui.settings.TitleRow
import coral.theme.CoralTheme
import toolbar.AppToolbar
import coral.ui.ToolbarBackButton as BackButton
import heatpump.zone.RenameZoneViewModel
import timezone.rename.SaveZones as CancelRename
import timezone.rename.ZoneRename
import timezone.rename.ZoneState
import timezone.rename.ZoneRenameViewState
import heatpump.model.HeatpumpZenvoVel

/**
 * Card for one zone that keeps its own text field value so typing shows at once. The counter and
 * its colour come from the zone state supplied by the view model, not from the local text.
 */
@Composable
private fun EditableZoneItem(
    zoneState: ZoneState,
    index: Int,
    onNameChanged: (ZoneType, String) -> Unit,
) {
    // Keyed on the state's zone name, so whenever the view model reports a different name the
    // local value is reset to it. Between such updates it holds what was typed.
    var name by remember(zoneState.zoneName) { mutableStateOf(zoneState.zoneName) }

    StandardCardSurface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .padding(horizontal = 8.dp)
            .height(120.dp),
        color = CoralTheme.colors.surface,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
            ) {

                //  Index label
                Text(
                    text = stringResource(R.string.heating_zone_number, index),
                    style = CoralTheme.typography.labelLarge,
                    color = CoralTheme.colors.textSecondary,
                    modifier = Modifier
                        .padding(bottom = 4.dp),
                )

                //  Name input
                TextInput(
                    text = name,
                    modifier = Modifier.fillMaxWidth(),
                    label = "",
                    onValueChange = { newName ->
                        name = newName
                        onNameChanged(zoneState.zoneCode, newName)
                    },
                )

                //  Character counter
                Text(
                    text = "${zoneState.nameLength}/16",
                    style = CoralTheme.typography.bodySmall,
                    color =
                        if (zoneState.isValid) {
                            // The counter uses the normal text colour while the state marks the
                            // name valid, and the error colour otherwise. For example, a state
                            // with nameLength 7 shows "7/16".
                            CoralTheme.colors.textPrimary
                        } else {
                            CoralTheme.colors.error
                        },
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 4.dp),
                )
            }
        }
    }
}

/**
 * Expects the zones to rename as an array, which is turned into the view model's input list.
 */
@Composable
fun HeatpumpRenameHeatingZonesSettingsScreen(
    navigator: AccountNavigator,
    heatpump: HeatpumpController,
    heatingZones: Array<HeatpumpZenvoVel>,
) {
    // The factory receives the controller and a list copy of the zone array. The type arguments
    // fix the view state type as ZoneRenameViewState.
    val vm =
        composeViewModel<RenameZoneViewModel.Factory, Any, ZoneRenameViewState> { factory ->
            factory.createViewModel(heatpump, heatingZones.toList())
        }

    // The view state flow is remembered once and collected, so each new state recomposes the
    // screen. The action callback is remembered per view model, so the same function reference is
    // passed down for as long as vm stays the same.
    val (viewState, onAction) =
        Pair(
            remember { vm.viewState }.collectAsState().value,
            remember(vm) { vm::onAction },
        )

    // Forwards the full new text with its zone code on every change, not just the characters that
    // were added.
    val onZoneRenamed: (ZoneType, String) -> Unit = { zoneCode, name ->

        // Handle name change
        onAction(
            ZoneRename(
                zoneCode = zoneCode,
                name = name,
            ),
        )
    }
    // Sends the object imported as SaveZones under the alias CancelRename. This is what the bottom
    // button triggers.
    val onCancel = { onAction(CancelRename) }

    // Navigation bar and keyboard insets apply to the whole scaffold, so the fields and the button
    // sit above the on-screen keyboard.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding(),
        topBar = {
            AppToolbar(
                navigationIcon = {
                    BackButton(
                        onClick = { navigator.goUp() },
                    )
                },
            )
        },
        containerColor = CoralTheme.colors.background,
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // The list takes the leftover height through weight(1f), so the button stays at
                // the bottom however many zones there are.
                Column(modifier = Modifier.fillMaxHeight()) {
                    TitleRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(CoralTheme.colors.surface)
                            .padding(horizontal = 20.dp)
                            .padding(top = 10.dp, bottom = 20.dp),
                        titleRes = R.string.rename_heating_zones_title,
                    )

                    // Zone list
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .padding(top = 20.dp),
                    ) {
                        // The label is one-based, so the first zone state (index 0) is labelled 1.
                        itemsIndexed(viewState.zoneStates) { index, zoneState ->
                            EditableZoneItem(
                                zoneState = zoneState,
                                index = index + 1,
                                onNameChanged = onZoneRenamed,
                            )
                        }
                    }

                    // Enabled only while the view state's isSaveEnabled is true.
                    RoundedRectangularButton(
                        onClick = onCancel,
                        text = stringResource(R.string.rename_zones_button),
                        modifier =
                            Modifier
                                .padding(12.dp)
                                .fillMaxWidth(),
                        enabled = viewState.isSaveEnabled,
                        size = ButtonSize.Large,
                    )
                }

                // Placed after the column in the same Box, so the spinner is drawn over the list
                // and button while saving, fading in and out.
                AnimatedVisibility(
                    visible = viewState.isSaving,
                    modifier = Modifier.fillMaxSize(),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    CircularProgressIndicator()
                }
            }
        },
    )
}
