package app.usage.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.consumption.MeterFlow
import app.energy.meter.MeterPointId
import app.energy3.InternalLink
import app.ixralor.StandardCardSurface
import app.navigation16.StringRes
import app.timeperiod.PeriodType.LivePeriodType
import app.ui.actionrow.ButtonStyle
import app.ui.actionrow.CoralButton
import usage.viewmodel.LiveUsageViewState

/**
 * The live usage card for [state], with [footer] under it. A tap on the header's cost toggle
 * reports the meter through [onCardClicked]; the self-service link goes to [onLinkClicked].
 * [onRecoverable] and [onNonRecoverable] take the card's error messages; the live states the view
 * model builds carry none, so they are not called for them.
 */
@Composable
fun liveUsage(
    state: LiveUsageViewState,
    onRecoverable: (String) -> Unit,
    onNonRecoverable: (String) -> Unit,
    onCardClicked: (MeterPointId) -> Unit,
    onLinkClicked: (InternalLink) -> Unit,
    footer: @Composable () -> Unit,
) {
    when (state) {
        LiveUsageViewState.LoadingViewState -> StandardCardSurface {
            usageCardContent(
                headerSlot = LiveUsageComponentSingletons.usageComponentLambda,
                footerSlot = footer,
            )
        }

        LiveUsageViewState.GasNotAvailableState -> StandardCardSurface {
            LiveGasConsumptionDisclaimer(footer)
        }

        is LiveUsageViewState.SelfServiceLinkState -> StandardCardSurface {
            usageCardContent(
                headerSlot = {
                    // Without a link there is nothing to open, so only the footer is drawn.
                    state.selfServiceLink?.let { link ->
                        CoralButton(
                            text = stringResource(StringRes.selfServiceLinkTitle),
                            onClick = { onLinkClicked(link) },
                            modifier = Modifier.padding(12.dp),
                            style = ButtonStyle.Outlined,
                        )
                    }
                },
                footerSlot = footer,
            )
        }

        is LiveUsageViewState.ElectricityLoadedState -> StandardCardSurface {
            usageCardContent(
                headerSlot = {
                    ConsumptionDataPointChartHeaderSummary(
                        fractionDigits = 2,
                        graphType = MeterFlow.ElectricityImport,
                        meterIdentifierText = state.meterIdentifierText,
                        dataPoint = state.totalConsumption,
                        welraNoToggleState = state.welraNoToggleState,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        onToggle = { onCardClicked(state.meterIdentifier) },
                    )
                },
                errorSlot = {
                    showPopulatedBarChart(
                        LivePeriodType,
                        state.consumptionDataPoints,
                        state.totalConsumption,
                        MeterFlow.ElectricityImport,
                        Modifier.padding(horizontal = 4.dp),
                    )
                },
                footerSlot = footer,
            )
        }
    }
}
