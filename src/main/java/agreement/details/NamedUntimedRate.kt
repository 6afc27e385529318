/*
 * Lists named rates as a titled table. NamedUntimedRate draws the section title and hands the
 * rates to UntimedRateTable, which builds the header row and one row per rate through Table. Each
 * row pairs the rate name, weighted to take the free width, with its cost formatted by the
 * caller's DecimalPolicy. The header's price column shows the short unit name of the first rate.
 */
package agreement.details

import agreement.MessageIds
import agreement.Table
import agreement.TariffRateState
import android.icu.text.MeasureFormat
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.money.DecimalPolicy
import formatting.formatFractionalMoney
import app.format.displayString
import coral.theme.CoralTheme

@Composable
fun ColumnScope.NamedUntimedRate(moneyFormatOption: DecimalPolicy, welvaRia: TariffRateState.LoadedRateState.NamedUntimedRate) {
    Text(
        stringResource(MessageIds.namedRatesTitle),
        color = CoralTheme.colors.secondaryText,
        style = CoralTheme.typography.sectionTitle
    )
    UntimedRateTable(moneyFormatOption = moneyFormatOption, welvaRia = welvaRia)
}

/**
 * In both the header and the rows, the name column uses weight(1f) and 18dp padding, while the
 * price column has no weight. The price text keeps to one line and fills the row height.
 */
@Composable
private fun UntimedRateTable(
    moneyFormatOption: DecimalPolicy,
    welvaRia: TariffRateState.LoadedRateState.NamedUntimedRate
) {
    // welvaRia.rates must not be empty, because first() in the header throws
    // NoSuchElementException on an empty list. The table is capped at 400dp tall and scrolls
    // sideways when its rows are wider than the screen.
    Table(
        items = welvaRia.rates,
        headerContent = {
            Text(
                stringResource(MessageIds.rateNameHeader),
                modifier = Modifier
                    .weight(1f)
                    .padding(18.dp),
                style = CoralTheme.typography.body
            )
            // The unit shown in the header is taken from the first rate.
            Text(
                modifier = Modifier.padding(18.dp),
                text = stringResource(
                    MessageIds.unitPriceHeader,
                    welvaRia.rates.first().price.unit.displayString(MeasureFormat.FormatWidth.SHORT)
                ),
                style = CoralTheme.typography.body
            )
        },
        itemContent = { rate ->
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(18.dp),
                text = rate.name,
                style = CoralTheme.typography.body
            )
            Text(
                modifier = Modifier
                    .padding(18.dp)
                    .fillMaxHeight(),
                text = formatFractionalMoney(rate.price.cost, moneyFormatOption),
                style = CoralTheme.typography.body,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        },
        modifier = Modifier
            .heightIn(max = 400.dp)
            .horizontalScroll(rememberScrollState())
    )
}
