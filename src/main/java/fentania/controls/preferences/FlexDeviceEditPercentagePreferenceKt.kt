/*
 * Renders a percentage preference as an icon, title and description above a button showing the
 * current value, and lets the user pick a new value in a dialog. Two remembered states drive it:
 * whether the dialog is visible and the value the dialog opens with. getPercentageRange turns the
 * preference's bounds and step into an IntProgression that both the dialog and coerceToRange use.
 * A keyed effect resets the local value to the preference's current one, snapped into that
 * progression, whenever the preference or progression changes. Confirming hands the picked value
 * to onConfirm, and cancelling reverts the local value.
 */
package fentania.controls.preferences

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charge.ChargePreference.PercentagePreference
import picker.ShowPercentagePicker
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.BrisaTecIcons
import app.ui.actionrow.BrisaTecStrings
import app.ui.actionrow.RoundedRectangularButton
import coral.theme.CoralTheme

/**
 * An editable [PercentagePreference].
 *
 * Shows the preference with a button that opens a dialog to pick a new percentage.
 *
 * @param percentagePreference The percentage preference to display.
 * @param onConfirm The function to call when the user confirms percentage.
 */
@Composable
public fun FlexDeviceEditPercentagePreference(
    percentagePreference: PercentagePreference,
    onConfirm: (Int) -> Unit,
) {
    // Starts hidden; only the edit button sets it to true, and both dialog callbacks set it back
    // to false.
    var showDialog by remember { mutableStateOf(false) }
    // Seeded here without any range check; it is only snapped into the progression once the effect
    // below runs.
    var percentage by remember { mutableIntStateOf(percentagePreference.currentPercentage) }

    // Rebuilt on each recomposition from the preference's bounds and step.
    val range = getPercentageRange(percentagePreference)
    // Resets the picked value to the current one, kept inside the allowed range.
    LaunchedEffect(percentagePreference, range) {
        // For bounds 10..90 with step 5 and a current value of 42, 42 is not a member of the
        // progression, so the value becomes 90.
        percentage =
            coerceToRange(
                selected = percentagePreference.currentPercentage,
                range = range,
            )
    }

    // onClickOut forwards the picked value to onConfirm but leaves the local value as it is, while
    // onCancel restores the current percentage without snapping it into range.
    ShowPercentagePicker(
        show = showDialog,
        initialValue = percentage,
        color = CoralTheme.colors.text,
        name = when (percentagePreference) {
            is PercentagePreference.Absolute -> stringResource(
                id = BrisaTecStrings.absolutePreferenceTitle,
            )
            is PercentagePreference.Relative -> stringResource(
                id = BrisaTecStrings.relativePreferenceTitle,
            )
        },
        onClickOut = {
            onConfirm(it)
            showDialog = false
        },
        onCancel = {
            percentage = percentagePreference.currentPercentage
            showDialog = false
        },
        onValueChanged = {
            percentage = it
        },
        range = range,
    )

    Column {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(BrisaTecIcons.percentageIcon),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )

            Text(
                text = when (percentagePreference) {
                    is PercentagePreference.Absolute -> stringResource(
                        id = BrisaTecStrings.absolutePreferenceTitle,
                    )
                    is PercentagePreference.Relative -> stringResource(
                        id = BrisaTecStrings.relativePreferenceTitle,
                    )
                },
                style = CoralTheme.typography.body,
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = when (percentagePreference) {
                is PercentagePreference.Absolute -> {
                    stringResource(id = BrisaTecStrings.absolutePreferenceDescription)
                }
                is PercentagePreference.Relative -> {
                    stringResource(id = BrisaTecStrings.relativePreferenceDescription)
                }
            },
            style = CoralTheme.typography.label,
        )

        Spacer(modifier = Modifier.height(20.dp))
        // The label is formatted with the preference's current percentage, not the locally picked
        // one.
        RoundedRectangularButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(
                id = BrisaTecStrings.editPercentageButton,
                percentagePreference.currentPercentage,
            ),
            size = ButtonSize.Regular,
            style = ButtonStyle2.Secondary,
            onClick = {
                showDialog = true
            },
        )
    }
}

private fun getPercentageRange(percentagePreference: PercentagePreference): IntProgression {
    // IntProgression.fromClosedRange throws on a zero step, so a zero step falls back to 1.
    val step = percentagePreference.step.takeIf { it != 0 } ?: 1
    val start =
        percentagePreference.range.start.toInt().coerceIn(Int.MIN_VALUE, Int.MAX_VALUE)
    val end = percentagePreference.range.endInclusive.toInt().coerceIn(Int.MIN_VALUE, Int.MAX_VALUE)
    return when {
        // Inverted bounds yield an empty range, whose last value is -1.
        start > end -> IntRange(0, -1)
        // A negative step needs the bounds swapped so that the progression runs downward: bounds
        // 10..90 with step -5 give 90, 85, ..., 10.
        step < 0 -> IntProgression.fromClosedRange(end, start, step)
        else -> IntProgression.fromClosedRange(start, end, step)
    }
}

/**
 * Returns [selected] if it is part of [range], otherwise the last value of [range].
 */
public fun coerceToRange(selected: Int, range: IntProgression): Int {
    // On an IntProgression, membership is checked by iterating, so it respects the step: with
    // 10..90 step 5, 40 is kept but 42 is not.
    return if (selected in range) {
        selected
    } else {
        // For an ascending progression this is the highest reachable value, e.g. 90 for 10..92
        // step 5; for a descending one it is the lowest value; for the empty range it is -1.
        range.last
    }
}
