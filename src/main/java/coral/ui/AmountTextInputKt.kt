/*
 * A composable money-entry field that keeps the typed text in local state, cleans every edit,
 * parses it into a Money for the caller and overwrites the text when a different amount arrives
 * from outside. An edit goes through sanitizeAmount, which strips a leading zero, keeps only
 * digits and the decimal separator, caps the decimal places and drops a leading separator. The
 * cleaned text then goes to createAmount, which parses it with the default locale into a Double or
 * an Int and builds the Money. NumberInputTransformation formats non-blank text for display with
 * the currency and number formats.
 */
package coral.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.actionrow.TextInput
import app.ui.actionrow.TextSize
import app.ui.actionrow.ValidationState
import app.format.NumberInputTransformation
import app.money2.Currency2
import app.money2.Money
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Currency
import java.util.Locale

@Composable
fun AmountTextInput(
    modifier: Modifier = Modifier,
    amount: Money?,
    desiredCurrency: Currency2,
    placeholder: String,
    isError: Boolean,
    onAmountChange: (Money?) -> Unit,
    allowDecimals: Boolean = true,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val locale = context.resources.configuration.locales[0]

    // With no amount, desiredCurrency is used; because format is remembered by currency, an amount
    // in another currency rebuilds the format.
    val currency = amount?.currency ?: desiredCurrency
    val format = remember(allowDecimals, currency, locale) {
        NumberFormat.getCurrencyInstance(locale).apply {
            setCurrency(Currency.getInstance(currency.code))
            roundingMode = RoundingMode.HALF_UP
            // Without decimals, the currency format shows whole units only.
            if (!allowDecimals) {
                minimumFractionDigits = 0
                maximumFractionDigits = 0
            }
        }
    }

    val formatDecimal = remember(allowDecimals, locale) {
        NumberFormat.getNumberInstance(locale).apply {
            roundingMode = RoundingMode.HALF_UP
        }
    }

    // The separator is the locale's own, for example ',' in a German locale, and it is the only
    // non-digit that sanitizeAmount keeps.
    val decimalSeparator = (formatDecimal as DecimalFormat).decimalFormatSymbols.decimalSeparator

    // The text is remembered without keys, so it outlives recompositions and changes only through
    // this state.
    var text by remember { mutableStateOf(if (amount != null) amount.toInputText() else "") }
    // Re-sync the shown text when the amount changes from outside
    LaunchedEffect(amount) {
        // The text is replaced only when the new amount differs from what the current text parses
        // to. An amount echoed back from onAmountChange therefore leaves input such as a trailing
        // separator as typed.
        if (amount != createAmount(text, allowDecimals, currency)) {
            text = amount?.toInputText() ?: ""
        }
    }
    // Unless the caller passes its own actions, pressing Done clears focus.
    val keyBoardActions = keyboardActions ?: KeyboardActions(onDone = { focusManager.clearFocus(true) })
    var inputTransformation: VisualTransformation = NumberInputTransformation(allowDecimals, format, formatDecimal)
    // Blank text is shown as is, with no currency formatting.
    if (text.isBlank()) {
        inputTransformation = VisualTransformation.None
    }
    val keyboardOptions = KeyboardOptions(
        keyboardType = if (allowDecimals) KeyboardType.Decimal else KeyboardType.Number,
        imeAction = imeAction
    )
    val validationState = if (isError) ValidationState.Invalid else ValidationState.None

    TextInput(
        text = text,
        modifier = modifier,
        onValueChange = {
            try {
                val sanitized = sanitizeAmount(it, currency.decimalPlaces, allowDecimals, decimalSeparator)
                text = sanitized
                onAmountChange(createAmount(sanitized, allowDecimals, currency))
            } catch (e: NumberFormatException) {
                text = ""
                onAmountChange(null)
            }
        },
        supportingText = placeholder,
        singleLine = true,
        enabled = enabled,
        readOnly = readOnly,
        keyboardActions = keyBoardActions,
        textSize = TextSize.Large,
        visualTransformation = inputTransformation,
        keyboardOptions = keyboardOptions,
        validationState = validationState
    )
}

/**
 * The subunit amount is divided by the subdivision: 12345 with subdivision 100 gives "123.45". The
 * pattern always shows two fraction digits and rounds down, using the default locale's symbols.
 */
private fun Money.toInputText(): String {
    val format = DecimalFormat("0.00")
    format.roundingMode = RoundingMode.DOWN

    return format.format(this.subunitAmount.toDouble() / this.currency.subdivision)
        .trim()
}

/**
 * Keeps at most maxDecimalPlaces digits after the first separator: "12.3456" with 2 cuts at min(7,
 * 5) and gives "12.34". When decimals are not allowed, the separator and everything after it are
 * dropped, so "12.5" becomes "12".
 */
private fun limitDecimalPlaces(
    text: String,
    maxDecimalPlaces: Int,
    minorUnitSeparator: Char,
    allowDecimal: Boolean
): String {
    return if (text.contains(minorUnitSeparator)) {
        if (allowDecimal) {
            val firstDotIndex = text.indexOfFirst { it == minorUnitSeparator }
            text.substring(0, text.length.coerceAtMost(firstDotIndex + maxDecimalPlaces + 1))
        } else {
            text.substring(0, text.indexOf(minorUnitSeparator))
        }
    } else {
        text
    }
}

/**
 * After filtering, only a separator can lead, so ".5" becomes "5".
 */
private fun stripLeadingNonDigit(text: String): String {
    return if (!text.isEmpty()) {
        val firstCharacter = text[0]
        if (!firstCharacter.isDigit()) {
            text.removePrefix(firstCharacter.toString())
        } else {
            text
        }
    } else {
        text
    }
}

/**
 * Removes one zero, and only when a digit follows: "05" becomes "5", "0.5" stays, and "007"
 * becomes "07".
 */
private fun stripLeadingZero(text: String): String {
    return if (text.length >= 2 && text[0] == '0' && text[1].isDigit()) {
        text.removePrefix("0")
    } else {
        text
    }
}

/**
 * Limit the number of displayed decimal places to match the currency in focus and strip
 * a leading zero or a leading non-digit character.
 */
private fun sanitizeAmount(
    text: String,
    maxDecimalPlaces: Int,
    allowDecimal: Boolean,
    decimalSeparator: Char
): String {
    // Traced for a US locale with two decimals, "1,234.567" filters to "1234.567" and is capped to
    // "1234.56".
    val noLeadingZero = stripLeadingZero(text)
    val sanitized =
        noLeadingZero.filter { it == decimalSeparator || Character.isDigit(it) }
    val noLeadingNonDigit = stripLeadingNonDigit(
        limitDecimalPlaces(
            sanitized,
            maxDecimalPlaces,
            decimalSeparator,
            allowDecimal
        )
    )

    return noLeadingNonDigit
}

private fun parseDecimal(text: String): Double? {
    // Parsing uses the default locale, not the configuration locale read by the composable. Parse
    // failures give null, and any other exception is rethrown.
    val formatter = NumberFormat.getInstance(Locale.getDefault())
    return try {
        formatter.parse(text).toDouble()
    } catch (e: Exception) {
        if (e is ParseException || e is NumberFormatException) {
            null
        } else {
            throw e
        }
    }
}

private fun parseInteger(text: String): Int? {
    val formatter = NumberFormat.getInstance(Locale.getDefault())
    return try {
        // Number.toInt truncates any fraction the parser returns.
        formatter.parse(text).toInt()
    } catch (e: Exception) {
        if (e is ParseException || e is NumberFormatException) {
            null
        } else {
            throw e
        }
    }
}

private fun createAmount(text: String, allowDecimal: Boolean, currency: Currency2): Money? {
    val amount: Number? = if (allowDecimal) {
        parseDecimal(text)
    } else {
        parseInteger(text)
    }

    // Empty, blank or unparseable text gives no amount.
    return if (text.isEmpty() || text.isBlank() || amount == null) {
        null
    } else {
        if (allowDecimal) {
            // Each cast matches its branch, because parseDecimal yields a Double and parseInteger
            // an Int.
            Money.of(amount as Double, currency)
        } else {
            Money.of(amount as Int, currency)
        }
    }
}
