/*
 * Shows a variable rate whose price component is unknown, as a Confirmation whose body names the
 * component and the fixed rate. The fixed rate is formatted as styled text and put into a
 * localized template as plain text. It is then spliced back in, so the shown line keeps the price
 * styling.
 */
package agreement.details

import agreement.MessageIds
import agreement.PriceComponentLabel
import agreement.TariffRateState
import agreement.formatted
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import app.money.DecimalPolicy
import coral.theme.CoralTheme
import utility.consumption.UtilityResource

@Composable
fun UnknownPriceVariableBrisaTecRate(
    moneyFormatOption: DecimalPolicy,
    utilityResource: UtilityResource,
    rate: TariffRateState.LoadedRateState.UnknownPriceVariableRate
) {
    Confirmation(
        title = stringResource(id = MessageIds.text61),
        utilityResource = utilityResource,
    ) {
        unknownPriceRateContent(
            rate = rate,
            moneyFormatOption = moneyFormatOption
        )
    }
}

@Composable
private fun unknownPriceRateContent(
    rate: TariffRateState.LoadedRateState.UnknownPriceVariableRate,
    moneyFormatOption: DecimalPolicy
) {
    // first what to replace
    // then build the string
    val priceComponent = rate.fixedRate.formatted(moneyFormatOption)
    val formatted = AnnotatedString(
        toLabel(
            label = rate.unknownPriceComponentLabel,
            price = priceComponent
        )
    )
    // The template output is plain text, so the styled price replaces the first place where its
    // own text appears; the label must contain that text.
    val replaceWithComponent = replaceFirstInstanceOfMatchingTextWith(
        usingString = formatted,
        annotatedString = priceComponent
    )
    Text(
        text = replaceWithComponent,
        color = CoralTheme.colors.textPrimary,
        style = CoralTheme.typography.caption
    )
}

@Composable
private fun replaceFirstInstanceOfMatchingTextWith(
    usingString: AnnotatedString,
    annotatedString: AnnotatedString
): AnnotatedString {
    return buildAnnotatedString {
        val targetString = usingString.indexOf(
            string = annotatedString.text,
            ignoreCase = false,
            startIndex = 0
        )

        // For example, with label "A 5.00 B" and price "5.00" found at index 2, this keeps [0,2),
        // appends the styled price, then resumes at index 6.
        append(usingString, 0, targetString)
        append(annotatedString)
        append(usingString, targetString + annotatedString.length, usingString.length)

    }
}

@Composable
private fun toLabel(label: PriceComponentLabel, price: AnnotatedString): String {
    // Both labels share one template and differ only in the component name resource passed as its
    // first argument.
    return when (label) {
        PriceComponentLabel.PUN -> stringResource(
            MessageIds.text83,
            stringResource(MessageIds.text80),
            price
        )
        PriceComponentLabel.PSVDAm -> stringResource(
            MessageIds.text83,
            stringResource(MessageIds.text79),
            price
        )
    }
}
