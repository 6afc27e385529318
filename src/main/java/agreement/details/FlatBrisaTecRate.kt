/*
 * Shows a flat tariff rate as one line item: showLineItem gets the unit-rate title and the utility
 * resource, and the rate text is passed as its content.
 */
package agreement.details

import agreement.MessageIds
import agreement.TariffRateState
import agreement.formatted
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.money.DecimalPolicy
import coral.theme.CoralTheme
import utility.consumption.UtilityResource

@Composable
fun FlatBrisaTecRate(
    moneyFormatOption: DecimalPolicy,
    utilityResource: UtilityResource,
    rate: TariffRateState.LoadedRateState.FlatRate,
) {
    showLineItem(
        stringResource(MessageIds.unitRateTitle),
        utilityResource
    ) {
        // The caller's DecimalPolicy decides how rate.rate is written, and the text uses the
        // secondary text colour.
        Text(
            text = rate.rate.formatted(moneyFormatOption),
            color = CoralTheme.colors.secondaryText
        )
    }
}
