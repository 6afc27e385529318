/*
 * Tells the user that rates are missing for a plan or tariff. A card holds a subtitle and a
 * description, and both name the product type through label(). An empty unit-rate line item for
 * the utility resource then follows the card.
 */
package agreement.details

import agreement.MessageIds
import agreement.ProductType
import agreement.TariffRateState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import coral.theme.CoralTheme
import utility.consumption.UtilityResource

@Composable
fun ColumnScope.MissingRates(
    utilityResource: UtilityResource,
    welvaRia: TariffRateState.LoadedRateState.MissingRates
) {
    StandardCardSurface(color = CoralTheme.colors.cardBackground) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                stringResource(MessageIds.missingRatesTitle, welvaRia.productLabel.label()),
                style = CoralTheme.typography.subtitle
            )
            // Vertical padding of 4dp on each side gives this empty spacer 8dp of height between
            // the two texts.
            Spacer(Modifier.padding(vertical = 4.dp))
            // The label is lowercased with the current locale so it reads naturally in the middle
            // of the sentence, and locale-specific case rules still apply.
            Text(
                stringResource(
                    MessageIds.missingRatesDescription,
                    welvaRia.productLabel.label().toLowerCase(LocaleList.current)
                ),
                style = CoralTheme.typography.body
            )
        }
    }
    // The empty content lambda keeps the unit-rate title row in place but shows no value for it.
    showLineItem(
        stringResource(MessageIds.unitRateTitle),
        utilityResource
    ) {}
}

@Composable
private fun ProductType.label(): String {
    // The when is an expression with no else branch, so any new ProductType value must be mapped
    // here before the code compiles.
    return when (this) {
        ProductType.Plan -> stringResource(MessageIds.productTypePlan)
        ProductType.Tariff -> stringResource(MessageIds.productTypeTariff)
    }
}
