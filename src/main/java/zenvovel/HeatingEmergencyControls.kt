/*
 * Builds the emergency heating controls screen in Jetpack Compose. heatingEmergencyControls lays
 * out a card as tall as the screen, holding a last-updated label, a title, three help steps, a
 * primary-sensor button and the emergency mode selector. The selector shows the operation mode
 * toggle and, while an emergency end time is set, a countdown card driven by a one-second clock
 * tick. Tapping the card opens a duration picker, unless read-only. Confirming turns the chosen
 * hours and minutes into a new end instant and sends it up through onEmergencyModeTimeSelected.
 * Mode and end time come in as parameters; only the clock tick, remaining time and picker
 * visibility are held locally.
 */
package zenvovel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import heatpump.HeatingState
import heatpump.domain.ModeSelection
import heatpump.domain.OperationModeControlsState
import heatpump.domain.RemainingTime
import heatpump.domain.toRemainingTime
import heatpump.model.BoostDuration
import heatpump.model.HeatpumpZenvoVel
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlinx.coroutines.delay
import kotlinx.datetime.TimeZone
import app.boost.picker.BoostDurationPicker
import app.ixralor.ContentCard
import app.heatpump.zones.OperatingModeToggle
import app.boost.picker.boostOverlayButtons
import boostmodel.BoostDurationUiState
import app.modifiers.readOnlyMode
import coral.theme.CoralTheme
import coral.ui.pillButton
import heatpump.controls.screens.LastUpdatedLabel
import resources.R

/**
 * Draws one help row: the icon sits before the text with 22 dp above and below. The null content
 * description leaves only the text for accessibility services.
 */
@Composable
private fun emergencyHelpStep(stringRes: Int, drawableRes: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(vertical = 22.dp)
            .fillMaxWidth()
    ) {
        Image(painter = painterResource(drawableRes), contentDescription = null)
        Text(
            modifier = Modifier.padding(horizontal = 12.dp),
            text = stringResource(stringRes),
            style = CoralTheme.typography.body
        )
    }
}


// Operation mode selection, plus the remaining emergency run time with a picker to change it
@Composable
fun emergencyOperationModeSelector(
    zone: HeatpumpZenvoVel,
    zoneStatus: HeatingState,
    readOnly: Boolean,
    operationControlsState: OperationModeControlsState,
    onOperationModeChange: (ModeSelection.OperationModeToggle) -> Unit,
    onEmergencyModeTimeSelected: (Instant) -> Unit
) {
    // Callers must pass a ModeSelection, because this unchecked as cast throws ClassCastException
    // for any other OperationModeControlsState.
    val modeState = operationControlsState as ModeSelection
    OperatingModeToggle(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        zoneName = zone.name,
        modes = modeState.normalOperationToggles,
        onOperationModeChange = if (readOnly) {
            {}
        } else {
            // Taps reach the caller only when not read-only. Otherwise the empty lambda above
            // swallows them, while the toggle still shows the current mode.
            onOperationModeChange
        },
        operationMode = modeState.mode
    )

    // Remembered across recompositions and rewritten each second by the effect below. Reading
    // now.value is what makes this composable recompose once per tick.
    var now = remember { mutableStateOf(Clock.System.now()) }
    // Starts at RemainingTime.zero, so the text has a value before any end time has been mapped.
    var remaining = remember { mutableStateOf(RemainingTime.zero) }
    // Opened or closed by tapping the countdown card, and closed by the picker's confirm or
    // cancel.
    val showPicker = remember { mutableStateOf(false) }

    // Keyed on Unit, so the loop starts once when the selector enters composition and is cancelled
    // when it leaves. Until the first tick, now holds the instant captured by remember.
    LaunchedEffect(Unit) {
        while (true) {
            delay(1.seconds) // Wait for 1 second
            now.value = Clock.System.now()
        }
    }

    // Recomputed from the ticking now on every recomposition. When no end time is set, remaining
    // keeps its previous value, but the card showing it is hidden then.
    modeState.endTimeForEmergencyOnMode?.let {
        // If the end time is not null, map the remaining duration for UI
        remaining.value = now.value.toRemainingTime(
            endTime = it,
            timezone = TimeZone.currentSystemDefault()
        )
    }

    // Keyed only on whether an end time exists, so the countdown card expands when one is set and
    // shrinks away when it is cleared.
    AnimatedVisibility(
        visible = modeState.endTimeForEmergencyOnMode != null,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        // Shown while an emergency mode end time is set
        ContentCard(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(vertical = 8.dp),
            backgroundColor = CoralTheme.colors.surface
        ) {
            Row(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth()
                    .clickable {
                        // Toggling means a second tap closes the picker without confirming
                        // anything.
                        if(!readOnly) {
                            showPicker.value = !showPicker.value
                        }
                    },
                horizontalArrangement = Arrangement.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // format receives the localized hour, minute and second labels, so the
                        // countdown text follows the device language.
                        Text(
                            modifier = Modifier.padding(6.dp),
                            text = remaining.value.format(
                                stringResource(R.string.remaining_time_hours),
                                stringResource(R.string.remaining_time_minutes),
                                stringResource(R.string.remaining_time_seconds)
                            ),
                            style = CoralTheme.typography.heading
                        )
                        Image(painter = painterResource(R.drawable.ic_remaining_time), contentDescription = null)
                    }

                    statusMessage(zoneStatus, zone.name)
                }
            }

            AnimatedVisibility(
                visible = showPicker.value,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                // Holds the last value the picker reported. It is remembered inside the picker's
                // visibility block, so it starts over from the picker's initial 2 h 0 min each
                // time that block re-enters composition.
                val boostDuration = remember { mutableStateOf(BoostDuration(2,0)) }
                Column(modifier = Modifier.fillMaxHeight()) {
                    // The picker always opens at 2 h 0 min. Each change it reports is copied into
                    // boostDuration as plain hours and minutes.
                    BoostDurationPicker(
                        modifier = Modifier
                            .height(IntrinsicSize.Max),
                        initialDuration = BoostDurationUiState(2, 0),
                        onBoostDurationChange = { s ->
                            boostDuration.value = BoostDuration(s.boostHours, s.boostMinutes)
                        },
                    )

                    // Only the buttons act on the chosen duration. Confirm adds it to the last
                    // tick, sends the result up and closes the picker. For example, a tick of
                    // 10:00:05 with 1 h 30 min gives 11:30:05. Because now only updates once a
                    // second, the result can trail real time by up to a second. Cancel just
                    // closes, and the selection is lost when the block leaves composition.
                    boostOverlayButtons(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .height(IntrinsicSize.Max),
                        enabled = true,
                        onBoostConfirmed = {
                            onEmergencyModeTimeSelected(
                                now.value
                                    .plus(boostDuration.value.hours.hours)
                                    .plus(boostDuration.value.minutes.minutes)
                            )
                            showPicker.value = false
                        },
                        onBoostOverlayCancelled = { showPicker.value = false }
                    )
                }
            }
        }
    }
}

@Composable
fun heatingEmergencyControls(
    zone: HeatpumpZenvoVel,
    zoneStatus: HeatingState,
    readOnly: Boolean,
    lastUpdatedMessage: String,
    operationControlsState: OperationModeControlsState,
    onOperationModeChange: (ModeSelection.OperationModeToggle) -> Unit,
    onChangePrimarySensorTapped: () -> Unit,
    onEmergencyModeTimeSelected: (Instant) -> Unit
) {
    // Reads the screen height from the current configuration in dp, so the card is sized to the
    // screen, not to its content.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    ContentCard(
        modifier = Modifier
            .readOnlyMode(readOnly)
            .height(screenHeight)
            .padding(vertical = 8.dp)
    ) {
        // The column is capped at 60 percent of the card's height. The selector nested in it,
        // including the opened picker, has to fit in that share.
        Column(
            modifier = Modifier
                .fillMaxHeight(0.6f)
                .fillMaxWidth()
                .padding(top = 2.dp)
                .padding(horizontal = 22.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LastUpdatedLabel(message = lastUpdatedMessage)

            Text(
                text = stringResource(R.string.emergency_controls_title),
                style = CoralTheme.typography.title
            )

            emergencyHelpStep(R.string.emergency_help_step_1, R.drawable.ic_emergency_help_step_1)
            emergencyHelpStep(R.string.emergency_help_step_2, R.drawable.ic_emergency_help_step_2)
            emergencyHelpStep(R.string.emergency_help_step_3, R.drawable.ic_emergency_help_step_3)

            pillButton(
                modifier = Modifier.padding(vertical = 8.dp),
                text = stringResource(R.string.emergency_change_primary_sensor),
                onClick = onChangePrimarySensorTapped
            )

            // zoneStatus is passed by position, which Kotlin allows here because it sits in its
            // declared place after the named zone argument.
            emergencyOperationModeSelector(
                zone = zone,
                zoneStatus,
                readOnly = readOnly,
                operationControlsState = operationControlsState,
                onOperationModeChange = onOperationModeChange,
                onEmergencyModeTimeSelected = onEmergencyModeTimeSelected
            )
        }

        // Fades an empty box sized to the whole card in while readOnly is true, and back out when
        // it turns false. This sits alongside the readOnlyMode modifier applied to the card.
        AnimatedVisibility(
            visible = readOnly,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(modifier = Modifier.fillMaxSize())
        }
    }
}
