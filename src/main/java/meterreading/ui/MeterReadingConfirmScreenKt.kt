/*
 * Shows a confirmation screen for meter readings: an icon picked by meter type, a label for the
 * meter, each reading value in a large single-line box, a hint text, and Confirm and Cancel
 * buttons. MeterReadingConfirmScreen fills the screen with a Scaffold and hands its content
 * padding to innerContent, which builds everything from the given MeterReadingConfirmState. The
 * screen reports user choices only by calling actionEmitter. Its only local state is the scroll
 * position of the reading list and the font size each reading box has shrunk to.
 */
package meterreading.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.actionrow.ButtonSize
import components.KDSButton
import components.KDSTextButton
import confirm.MeterReadingConfirmAction
import confirm.MeterReadingConfirmState
import designsystem.KDSTheme
import formatting.annotatedStringOf
import labels.meterTypeDescription
import labels.meterTypeLabel
import meter.MeterType

/**
 * The Scaffold's content padding does reach the layout: it is passed as `it` to innerContent,
 * which applies it.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MeterReadingConfirmScreen(
    state: MeterReadingConfirmState,
    actionEmitter: (MeterReadingConfirmAction) -> Unit,
) {
    // The status and navigation bar insets are applied to the Scaffold itself, so the background
    // and all content stay clear of the system bars.
    Scaffold(
        modifier =
            Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
        containerColor = KDSTheme.colors.background,
        contentColor = KDSTheme.colors.content,
        content = { innerContent(state, actionEmitter, it) },
    )
}

@Composable
private fun innerContent(
    state: MeterReadingConfirmState,
    actionEmitter: (MeterReadingConfirmAction) -> Unit,
    innerPadding: PaddingValues,
) {
    // Centring vertically keeps the card in the middle of the screen when its content is shorter
    // than the available height.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(innerPadding),
        verticalArrangement = Arrangement.Center,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 24.dp,
                        vertical = 12.dp,
                    ).background(
                        KDSTheme.colors.surface,
                        KDSTheme.shapes.medium,
                    ),
        ) {
            // The image has no content description, so accessibility services skip it. The `when`
            // is used as a value, so it must cover every MeterType, and a new meter type needs a
            // branch here. Both electricity types share one icon.
            Image(
                painter =
                    painterResource(
                        when (state.meterType) {
                            MeterType.Gas -> R.drawable.ic_gas
                            MeterType.ElectricityExport, MeterType.Electricity -> R.drawable.electricity
                            MeterType.Water -> R.drawable.ic_water_drop
                        },
                    ),
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
            )
            // Modifier order matters here: the outer 12.dp padding acts as a margin around the
            // background. The later paddings inset the content inside that background.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                        .background(
                            KDSTheme.colors.background,
                            KDSTheme.shapes.medium,
                        ).padding(horizontal = 24.dp)
                        .padding(top = 24.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    text =
                        annotatedStringOf(
                            meterTypeLabel(state.meterType),
                            meterTypeDescription(state.meterType),
                            meterTypeUnitLabel(state.meterType),
                        ),
                    style = KDSTheme.typography.body,
                )
                // The scroll state's canScroll flags feed the weight below. With fill off, a short
                // list keeps its natural height. Once the readings overflow, the list fills the
                // remaining space and scrolls, so the hint and the buttons stay visible.
                val scrollState = rememberScrollState()
                // The list only takes the remaining space while it can scroll
                Column(
                    modifier =
                        Modifier
                            .verticalScroll(scrollState)
                            .weight(1f, scrollState.canScrollForward || scrollState.canScrollBackward),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each reading gets its own block. Titles appear only when showReadingTitles
                    // is set, but the value is always shown.
                    state.readings.forEach {
                        Column {
                            if (state.showReadingTitles) {
                                Text(
                                    text = it.title,
                                    color = KDSTheme.colors.content,
                                    style = KDSTheme.typography.label,
                                )
                            }
                            // Each MeterReadingText call keeps its own remembered size, so a long
                            // value shrinks without affecting the other readings.
                            MeterReadingText(it.value)
                        }
                    }
                }
                Text(
                    text = stringResource(id = R.string.meter_reading_confirmation_desc),
                    style = KDSTheme.typography.body,
                )
                // Confirm can only be tapped when isConfirmEnabled is true. Cancel below has no
                // enabled flag.
                KDSButton(
                    label = stringResource(id = R.string.meter_reading_confirm),
                    modifier = Modifier.fillMaxWidth(),
                    isFullWidth = true,
                    isEnabled = state.isConfirmEnabled,
                    size = ButtonSize.Large,
                    onClick = { actionEmitter.invoke(MeterReadingConfirmAction.Confirm) },
                )
                KDSTextButton(
                    label = stringResource(id = R.string.meter_reading_cancel),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    size = ButtonSize.Large,
                    onClick = {
                        actionEmitter.invoke(MeterReadingConfirmAction.Cancel)
                    },
                )
            }
        }
    }
}

// Shrinks the text on each layout until it fits on one line, and only draws it once it fits.
@Composable
private fun MeterReadingText(text: String) {
    // The wide 20.sp letter spacing is the starting point, and it shrinks together with the font
    // size.
    val initialTextStyle = KDSTheme.typography.display.copy(letterSpacing = 20.sp)
    // `remember` has no key, so the reduced style stays at this call site across recompositions
    // and is not recalculated from the theme.
    var textStyle by remember {
        mutableStateOf(initialTextStyle)
    }
    // This starts false, so the oversized first layouts are never shown, only the final one that
    // fits.
    var shouldDraw by remember {
        mutableStateOf(false)
    }

    Text(
        text = text,
        style = textStyle,
        maxLines = 1,
        softWrap = false,
        textAlign = TextAlign.Center,
        modifier =
            Modifier
                .fillMaxWidth()
                .border(
                    border = BorderStroke(1.dp, KDSTheme.colors.border),
                    shape = KDSTheme.shapes.small,
                ).background(KDSTheme.colors.surface)
                .padding(8.dp)
                .drawWithContent {
                    // Only the text is hidden. The border and background come earlier in the
                    // modifier chain and are drawn while the size is still being fitted.
                    if (shouldDraw) {
                        drawContent()
                    }
                },
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.hasVisualOverflow) {
                // Changing the state causes a new layout, which calls onTextLayout again. This
                // repeats until the text fits. Each step multiplies size and spacing by 0.9, so
                // spacing goes 20 → 18 → 16.2 sp, and after five steps both are about 59% of their
                // start.
                textStyle =
                    textStyle.copy(
                        fontSize = textStyle.fontSize * 0.9,
                        letterSpacing = textStyle.letterSpacing * 0.9,
                    )
            } else {
                // Once set, this never goes back to false, so later layouts draw immediately.
                shouldDraw = true
            }
        },
    )
}
