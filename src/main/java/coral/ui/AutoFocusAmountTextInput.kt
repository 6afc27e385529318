/*
 * Wraps the amount input with a focus requester so the field can take focus after composition
 * whenever autoFocus is true.
 */
package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.money2.Currency2
import app.money2.Money

/** [AmountTextInput] that takes the focus when it first appears if [autoFocus] is set. */
@Composable
fun AmountTextInput(
    modifier: Modifier = Modifier,
    amount: Money?,
    desiredCurrency: Currency2,
    placeholder: String,
    isError: Boolean,
    onAmountChange: (Money?) -> Unit,
    enabled: Boolean = true,
    autoFocus: Boolean,
) {
    // Remembered so that the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    AmountTextInput(
        modifier = modifier.focusRequester(focusRequester),
        amount = amount,
        desiredCurrency = desiredCurrency,
        placeholder = placeholder,
        isError = isError,
        onAmountChange = onAmountChange,
        enabled = enabled,
    )
    // Runs after composition, once the requester is attached. Because it is keyed on autoFocus, it
    // runs again when the flag changes, so turning autoFocus on later also focuses the field.
    LaunchedEffect(autoFocus) {
        if (autoFocus) focusRequester.requestFocus()
    }
}
