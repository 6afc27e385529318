/*
 * Shows the boost controls: a start button that opens the boost overlay, or, while the state is
 * Boosting, a countdown button that reopens the overlay next to a stop button. BoostActionButtons
 * keeps a remembered clock value that TickingClockEffect refreshes. Each refresh recomposes the
 * function, which recomputes the remaining time from Boosting.endTime and asks to stop boosting
 * once that time drops under a minute. Both child buttons get the same sizing modifier, built
 * inside the row.
 */
package app.boost.picker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import app.time.TickingClockEffect
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.RoundedRectangularButton
import heatpump.domain.Boosting
import heatpump.domain.OperationModeControlsState
import heatpump.domain.RemainingTime
import heatpump.domain.toRemainingTime
import kotlinx.datetime.TimeZone
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
@Composable
fun BoostActionButtons(
    modifier: Modifier = Modifier,
    operationModeControlsState: OperationModeControlsState,
    openBoostOverlay: () -> Unit,
    onBoostStop: () -> Unit,
) {
    // Held in remembered state so each refresh of the clock triggers the recomposition that
    // recomputes remainingTime below.
    val now = remember { mutableStateOf(Clock.System.now()) }
    // Starts at RemainingTime.zero and is only overwritten when endTime is non-null, so a Boosting
    // state without an end time keeps showing the last computed value.
    val remainingTime = remember { mutableStateOf(RemainingTime.zero) }
    val isBoosting = operationModeControlsState is Boosting

    // Keeps [now] refreshed every second so the remaining time counts down
    TickingClockEffect(now, 1.seconds)

    if (isBoosting) {
        // The explicit cast is needed because the type check is stored in isBoosting, which
        // prevents a smart cast; it cannot fail because this branch runs only when isBoosting is
        // true.
        val updatedEndTime = (operationModeControlsState as Boosting).endTime
        if (updatedEndTime != null) {
            // Written during composition, so the remaining time follows each clock refresh and is
            // measured against the device's current time zone.
            remainingTime.value = now.value
                .toRemainingTime(updatedEndTime, TimeZone.currentSystemDefault())
        }

        // Stopping is requested from an effect once less than a minute remains. It is requested
        // once each time boosting enters that window.
        val isUnderOneMinute = remainingTime.value.isUnderOneMinute
        // Keyed on the boolean, so the effect restarts only when the flag flips; a flip back to
        // false restarts it without calling onBoostStop. Leaving the Boosting state removes the
        // effect entirely.
        LaunchedEffect(isUnderOneMinute) {
            if (isUnderOneMinute) {
                onBoostStop()
            }
        }
    }

    Row(
        modifier = modifier
            .wrapContentWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Shadows the function's modifier parameter, so the caller's modifier applies only to the
        // Row and not to the buttons.
        val modifier = Modifier
            .width(180.dp)
            .padding(horizontal = 16.dp)
            .padding(vertical = 8.dp)

        // Animates the countdown button in and out as boosting starts and stops.
        AnimatedVisibility(visible = isBoosting) {
            TimeRemainingButton(
                modifier = modifier,
                remainingTime = remainingTime.value,
                onClick = openBoostOverlay,
            )
        }

        // Always shown; only its label and action change with isBoosting.
        BoostStartStopButton(
            modifier = modifier,
            isBoosting = isBoosting,
            onBoostStop = onBoostStop,
            onOpenBoost = openBoostOverlay,
        )
    }
}

/**
 * While boosting, calls onBoostStop from a stop button without the Outlined variant; otherwise
 * shows an outlined start button that opens the overlay instead of starting a boost directly.
 */
@Composable
private fun BoostStartStopButton(
    modifier: Modifier,
    isBoosting: Boolean,
    onBoostStop: () -> Unit,
    onOpenBoost: () -> Unit,
) {
    if (isBoosting) {
        RoundedRectangularButton(
            modifier = modifier.width(146.dp),
            text = stringResource(StringRes.stopBoost),
            size = ButtonSize.Regular,
            style = ButtonStyle2.Secondary,
            onClick = onBoostStop,
        )
    } else {
        RoundedRectangularButton(
            modifier = modifier.width(146.dp),
            text = stringResource(StringRes.startBoost),
            variant = ButtonVariant.Outlined,
            size = ButtonSize.Regular,
            style = ButtonStyle2.Secondary,
            onClick = onOpenBoost,
        )
    }
}

/**
 * Shows the remaining time with localized hour, minute and second suffixes. clearAndSetSemantics
 * replaces the semantics beneath it with one description built from toDisplayString, so
 * accessibility services read that sentence instead of the abbreviated text.
 */
@Composable
private fun TimeRemainingButton(
    modifier: Modifier,
    remainingTime: RemainingTime,
    onClick: () -> Unit,
) {
    val description = stringResource(StringRes.timeRemainingContentDescription, remainingTime.toDisplayString())
    RoundedRectangularButton(
        modifier = modifier
            .width(146.dp)
            .clearAndSetSemantics { contentDescription = description },
        text = remainingTime.format(
            hourAbbreviation = stringResource(StringRes.hourSuffix),
            minutesAbbreviation = stringResource(StringRes.minuteSuffix),
            secondsAbbreviation = stringResource(StringRes.secondSuffix),
        ),
        leadingIcon = painterResource(DrawableRes.timeRemainingIcon),
        variant = ButtonVariant.Outlined,
        size = ButtonSize.Regular,
        style = ButtonStyle2.Secondary,
        onClick = onClick,
    )
}
