package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.money2.Currency2
import app.money2.Money

/**
 * An amount field in [currency] showing [value]; [onValueChange] gets each amount entered (an
 * emptied field gives none). See [AmountTextInput].
 */
@Composable
fun AmountTextInput(
    modifier: Modifier = Modifier,
    currency: Currency2,
    value: Money?,
    placeholder: String,
    isError: Boolean,
    onValueChange: (Money) -> Unit,
    enabled: Boolean = true,
    imeAction: ImeAction = ImeAction.Default,
) = AmountTextInput(
    modifier = modifier,
    amount = value,
    desiredCurrency = currency,
    placeholder = placeholder,
    isError = isError,
    onAmountChange = { amount -> amount?.let(onValueChange) },
    imeAction = imeAction,
    enabled = enabled,
)
