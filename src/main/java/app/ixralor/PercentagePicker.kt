/*
 * Shows a modal dialog for choosing a percentage from a given range by swiping a vertical pager of
 * number labels, with Cancel and Confirm buttons. The caller holds the value: swipes are reported
 * through onPercentageChanged, and the caller's new percentage is fed back in, which scrolls the
 * pager to match. Confirm reports that passed-in percentage, not the pager page, so the caller
 * must update percentage for a swipe to count. PickerContent links the pager to the value with two
 * effects.
 */
package app.ixralor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import coral.theme.CoralTheme
import coral.theme.contentColorFor
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.BrisaTecStrings
import app.ui.actionrow.RoundedRectangularButton

/**
 * Composes nothing while visible is false. Back press and outside taps are switched off in
 * DialogProperties, so the buttons are the expected way to close the dialog.
 */
@Composable
fun showPercentagePicker(
    visible: Boolean,
    percentage: Int,
    color: Color = CoralTheme.colors.surface,
    title: String,
    onConfirm: (Int) -> Unit,
    onCancel: () -> Unit,
    onPercentageChanged: (Int) -> Unit,
    percentageRange: IntRange
) {
    if (!visible) return
    AlertDialog(
        shape = RoundedCornerShape(18.dp),
        onDismissRequest = { onCancel() },
        confirmButton = {
            Row(
                modifier = Modifier.padding(bottom = 12.dp)
            ) {
                RoundedRectangularButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(4.dp)
                        .fillMaxWidth(),
                    text = stringResource(BrisaTecStrings.cancel),
                    variant = ButtonVariant.Outlined,
                    size = ButtonSize.Large,
                    onClick = onCancel
                )

                RoundedRectangularButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(4.dp)
                        .fillMaxWidth(),
                    text = stringResource(BrisaTecStrings.confirm),
                    size = ButtonSize.Large,
                    onClick = { onConfirm(percentage) },
                )
            }
        },
        modifier = Modifier,
        text = {
            PickerContent(
                title = title,
                percentage = percentage,
                color = color,
                percentageChanged = onPercentageChanged,
                percentageRange = percentageRange
            )
        },
        containerColor = color,
        iconContentColor = contentColorFor(color),
        textContentColor = contentColorFor(color),
        titleContentColor = contentColorFor(color),
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    )
}

@Composable
private fun PickerContent(
    title: String,
    percentage: Int,
    color: Color,
    percentageChanged: (Int) -> Unit,
    percentageRange: IntRange
) {
    // One label per value in range order, padded to at least two digits: 5 becomes "05", 100 stays
    // "100".
    val percentStringList = percentageRange.map {
        "%02d".format(it)
    }
    // indexOf gives -1 for a value outside the range, and that falls back to page 0. For range
    // 10..90 and percentage 5, the pager opens on "10".
    val picked = percentageRange.indexOf(percentage).takeIf { it >= 0 } ?: 0

    val pickerState = rememberPagerState(initialPage = picked) { percentStringList.size }

    // Scroll to the given percentage whenever it changes.
    LaunchedEffect(percentage) {
        // Same fallback as the initial page. scrollToPage jumps without animation, and the effect
        // restarts on each new percentage.
        val newIndex = percentageRange.indexOf(percentage).takeIf { it >= 0 } ?: 0
        pickerState.scrollToPage(newIndex)
    }
    var selectedPercent = 0
    // Lets the collector, started once per pager state, compare against the latest percentage
    // without restarting.
    val currentPercentage = rememberUpdatedState(percentage)
    val hapticFeedback = LocalHapticFeedback.current
    // Report every page that differs from the given percentage, with haptic feedback.
    LaunchedEffect(pickerState) {
        snapshotFlow { pickerState.currentPage }
            .collect { newIndex ->
                selectedPercent = percentageRange.elementAt(newIndex)
                // Skipping equal values stops a feedback loop: when the caller sets 41 and the
                // pager scrolls to the 41 page, nothing is reported back. snapshotFlow also emits
                // the starting page, and with an out-of-range input that page differs. For range
                // 10..90 and percentage 5, it reports 10 at once.
                if (selectedPercent != currentPercentage.value) {
                    percentageChanged(selectedPercent)
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.SegmentTick)
                }
            }
    }

    PickerSurface(
        modifier = Modifier
            .height(300.dp)
            .fillMaxWidth(),
        color = color
    ) {
        val increaseActionDescription = stringResource(BrisaTecStrings.selectPercentage)
        // Built from the percentage parameter, so screen readers announce the caller's value
        // rather than an unreported page.
        val percentChangedDescription = stringResource(BrisaTecStrings.percentageValue, percentage)

        Column {
            Title(title = title)
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PickerPanel(
                        modifier = Modifier
                            .padding(2.dp)
                            .weight(1f)
                            .clearAndSetSemantics {
                                onClick(label = increaseActionDescription) { true }
                                stateDescription = percentChangedDescription
                                role = Role.Button
                            },
                        color = color,
                        items = percentStringList,
                        state = pickerState
                    )

                    PercentageSign()
                }
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun PercentageSign() {
    Text(
        text = "%",
        modifier = Modifier
            .offset(x = (-36).dp, y = 12.dp)
            .padding(horizontal = 4.dp)
            // Decorative only; the picker announces the value itself.
            .semantics {
                // This call needs the ExperimentalComposeUiApi opt-in declared on this function.
                invisibleToUser()
            },
        color = CoralTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = CoralTheme.typography.pickerUnit,
    )
}

@Composable
private fun PickerPanel(
    modifier: Modifier = Modifier,
    color: Color,
    items: List<String>,
    state: PagerState
) {
    // Scrolling stops at the first and last values. The page callbacks do nothing because
    // PickerContent watches the pager state directly.
    ItemScrollerPanel(
        modifier = modifier,
        color = color,
        items = items,
        scrollable = true,
        state = state,
        textStyle = CoralTheme.typography.pickerValue,
        infiniteScroll = false,
        onPageSelected = {},
        onScrollingChanged = {}
    )
}

/**
 * Draws the dialog heading above the picker row in the theme's title style.
 */
@Composable
private fun Title(title: String) {
    Text(
        modifier = Modifier.padding(8.dp),
        text = title,
        color = CoralTheme.colors.textPrimary,
        style = CoralTheme.typography.title,
    )
}
