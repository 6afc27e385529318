/*
 * Draws the meter reading success card: a utility image, a highlighted heading, an optional delay
 * notice and, when an account is present, either a close button or a host footer. All content
 * comes from SubmitMeterReadingViewState, and user actions leave only through actionEmitter as
 * MeterEvent values. The MeterReadingSlotUi argument supplies the header and footer. Comparing it
 * with NotProvided decides whether the close button replaces the footer.
 */
package meterreading.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.meterreading2.MeterEvent
import app.meterreading2.SubmitMeterReadingViewState
import app.modifiers.colorHighlight
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.TextButton
import coral.theme.CoralTheme
import meter.reading.params.MeterReadingScreenParams
import utility.consumption.UtilityResource
import utility.consumption.ui.utilityResourceSubtitle
import utility.consumption.ui.utilityResourceTitle

@Composable
fun DefaultMeterReadingSuccessHeader(
    utilityResource: UtilityResource
) {
    // Full width with a 24dp gap above, so the image sits apart from the card's top edge.
    val modifier = Modifier.fillMaxWidth().padding(top = 24.dp)
    // This when is an expression with no else branch, so it must cover every UtilityResource case,
    // and a new case needs a drawable here. Electricity and ElectricityExport share one image.
    val drawable = when (utilityResource) {
        UtilityResource.Electricity,
        UtilityResource.ElectricityExport -> R.drawable.electricity
        UtilityResource.Gas -> R.drawable.gas
        UtilityResource.Water -> R.drawable.water
    }
    // A null content description marks the image as decorative for accessibility services.
    Image(painter = painterResource(drawable), contentDescription = null, modifier = modifier)
}

@Composable
fun MeterReadingSuccessScreen(
    state: SubmitMeterReadingViewState,
    meterReadingSlotUi: MeterReadingSlotUi,
    actionEmitter: (MeterEvent) -> Unit
) {
    // The scaffold itself keeps content clear of the status and navigation bars, and it fills its
    // background and text colours from the theme.
    Scaffold(
        modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding(),
        containerColor = CoralTheme.colors.background,
        contentColor = CoralTheme.colors.text
    ) {
        // Consuming the scaffold's inner padding as window insets keeps inset-aware modifiers
        // further down from adding that space again. Centred arrangement places the card in the
        // vertical middle of the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .consumeWindowInsets(it),
            verticalArrangement = Arrangement.Center,
        ) {
            // Top.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp, vertical = 12.dp)
                    .background(CoralTheme.colors.surface, CoralTheme.shapes.card)
            ) {
                // The header comes from the slot UI, so with NotProvided it is
                // DefaultMeterReadingSuccessHeader for the same utility resource.
                meterReadingSlotUi?.SuccessHeaderDecoration(state.utilityResource)
                    ?: DefaultMeterReadingSuccessHeader(utilityResource = state.utilityResource)
                // Middle.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .padding(top = 20.dp, bottom = 15.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // colorHighlight joins the resource's title and subtitle into one centred
                    // heading, using the colour that highlightColorForUtilityResource gives for
                    // that resource.
                    Text(
                        text = colorHighlight(
                            utilityResourceTitle(state.utilityResource),
                            utilityResourceSubtitle(state.utilityResource),
                            highlightColorForUtilityResource(state.utilityResource)
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = CoralTheme.typography.heading,
                        textAlign = TextAlign.Center
                    )
                    // The delay notice is added only when the state asks for it. The 12dp spacing
                    // then puts it below the heading.
                    if (state.showReadingDelayMessage) {
                        Text(
                            text = stringResource(R.string.meter_reading_success_delay_message),
                            style = CoralTheme.typography.body,
                            textAlign = TextAlign.Center
                        )
                    }
                    // With no account, nothing more is drawn: neither the close button nor the
                    // footer. Otherwise the account is passed on as the first
                    // MeterReadingScreenParams value.
                    state.account?.also {
                        // Without a custom slot UI a close button is shown instead of the footer
                        if (meterReadingSlotUi == MeterReadingSlotUi.NotProvided) {
                            // Pressing it only emits SuccessClosePressed. What closing does is
                            // left to whoever handles actionEmitter.
                            TextButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.meter_reading_success_close),
                                textAlign = TextAlign.Center,
                                buttonSize = ButtonSize.Large,
                                onClick = {
                                    actionEmitter(MeterEvent.SuccessClosePressed)
                                }
                            )
                        }
                        else {
                            // Bottom.
                            meterReadingSlotUi.SuccessNavigationFooter(
                                this,
                                MeterReadingScreenParams(
                                    it,
                                    state.utilityResource,
                                    actionEmitter
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
