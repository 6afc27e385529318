/*
 * Lays out a stepped tariff as a label beside a card that holds one Confirmation per rate step, in
 * list order. Each step's title is built from its bounds, rounded to whole numbers in the device's
 * first locale and followed by the short unit name. Its body is the step price formatted with the
 * given DecimalPolicy.
 */
package agreement.details

import agreement.MessageIds
import agreement.SteppedRateStep
import agreement.TariffRateState
import agreement.formatted
import android.icu.text.MeasureFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import app.format.MeasurementUnitUtils
import app.money.DecimalPolicy
import coral.theme.CoralTheme
import utility.consumption.UtilityResource

@Composable
fun SteppedBrisaTecRate(
    moneyFormatOption: DecimalPolicy,
    utilityResource: UtilityResource,
    steppedRate: TariffRateState.LoadedRateState.SteppedRate
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(24.dp, alignment = Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(MessageIds.text58),
            color = CoralTheme.colors.textPrimary,
            style = CoralTheme.typography.body
        )
        StandardCardSurface(
            modifier = Modifier.fillMaxWidth(),
            color = CoralTheme.colors.surface
        ) {
            steppedRateTiers(
                steppedRate = steppedRate,
                utilityResource = utilityResource,
                moneyFormatOption = moneyFormatOption
            )
        }
    }
}

@Composable
private fun steppedRateTiers(
    steppedRate: TariffRateState.LoadedRateState.SteppedRate,
    utilityResource: UtilityResource,
    moneyFormatOption: DecimalPolicy
) {
    // Every displayString call receives this same width, so all bounds in every step show the unit
    // the same way.
    val width = MeasureFormat.FormatWidth.SHORT
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        steppedRate.rates.forEach {
            // A step with an upper bound uses the two-value template: bounds 0.0 and 100.0 become
            // "0 <unit>" and "100 <unit>". A step without one is open-ended, and its template gets
            // only the lower bound.
            val title = if (it.upperBound != null) {
                String.format(
                    stringResource(MessageIds.text56),
                    formatBound(it.lowerBound, MeasurementUnitUtils.displayString(it.unit, width)),
                    formatBound(it.upperBound!!, MeasurementUnitUtils.displayString(it.unit, width))
                )
            } else {
                String.format(
                    stringResource(MessageIds.text57),
                    formatBound(it.lowerBound, MeasurementUnitUtils.displayString(it.unit, width)),
                )
            }
            // Each step gets its own Confirmation with the same utilityResource, and the steps sit
            // side by side with 24 dp spacing.
            Confirmation(
                title = title,
                utilityResource = utilityResource,
            ) {
                steppedRateTierLine(
                    step = it,
                    moneyFormatOption = moneyFormatOption
                )
            }
        }
    }
}

@Composable
private fun steppedRateTierLine(step: SteppedRateStep, moneyFormatOption: DecimalPolicy) {
    Text(
        text = step.price.formatted(moneyFormatOption),
        color = CoralTheme.colors.textPrimary
    )
}

/**
 * Rounds to zero decimals with %.0f, so 150.6 gives "151", using the first configured locale for
 * the digits, then appends the unit after one space.
 */
@Composable
private fun formatBound(bound: Double, unit: String): String {
    val locale = LocalContext.current.resources.configuration.locales[0]
    val boundString = String.format(locale, "%.0f", bound)
    return "$boundString $unit"
}
