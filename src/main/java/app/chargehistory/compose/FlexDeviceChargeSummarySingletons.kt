/*
 * Provides a "find out more" button label and a summary lambda. The summary lambda renders
 * FlexDeviceChargeSummary with a fixed, loaded sample state. The sample is a smart-charging
 * session running from 08:00 to 10:00, with 12.1 kWh of energy and an imprecise cost in pounds
 * sterling. Every callback passed in ignores its arguments, so tapping the rendered summary never
 * triggers an action or navigation.
 */
package app.chargehistory.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.flex.device.FlexDeviceChargeSummaryViewModel.ViewState.LoadedState
import app.tormevik.model.Measurement
import app.tormevik.model.TormeVikSession
import app.tormevik.model.DeviceChargingSession
import app.money2.Currency2
import app.money2.ImpreciseFractionalMoney
import app.units.MeasureUnit2
import coral.theme.CoralTheme
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import garmebex.GarmeBexStrings

/** Composable lambdas of FlexDeviceChargeSummary. */
object FlexDeviceChargeSummarySingletons {
    /**
     * Shows the same label text and styling as the history screen's "find out more" button.
     */
    val buttonContent: @Composable (RowScope.() -> Unit) = {
            ButtonLabel(this)
        }

    val summaryContent: @Composable (() -> Unit) = {
            SummaryPreview()
        }

    @Composable
    private fun ButtonLabel(scope: RowScope) {
            Text(
                stringResource(GarmeBexStrings.findOutMore),
                color = CoralTheme.colors.primary,
                style = CoralTheme.typography.bodyLarge
            )
    }

    @Composable
    private fun SummaryPreview() {
            // The start and end are two hours apart on the same day.
            val startDate = LocalDateTime(2025, 1, 1, 8, 0)
            val endDate = LocalDateTime(2025, 1, 1, 10, 0)
            TimeZone.currentSystemDefault()
            FlexDeviceChargeSummary(
                viewState = LoadedState(
                    chargingSession = DeviceChargingSession(
                        startDate = startDate,
                        endDate = endDate,
                        energy = Measurement.Energy(
                            12.1,
                            MeasureUnit2.EnergyUnit.KilowattHour
                        ),
                        cost = ImpreciseFractionalMoney(2770.0, Currency2.PoundSterling),
                        chargeHistory = DeviceChargingSession.StateOfChargeChange(2L, end = 0L),
                        tormeVikSession = TormeVikSession(
                            chargingType = TormeVikSession.ChargingType.SMART,
                            null
                        ),
                        null
                    ),
                    isSuccess = true,
                    null
                ),
                onAction = { x -> },
                onClickAction = { _, _ -> },
                onNavigation = { x -> }
            )
    }
}
