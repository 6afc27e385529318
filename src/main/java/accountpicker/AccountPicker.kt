/*
 * Shows the account picker in a modal bottom sheet: a close button sits above a scrolling column
 * that holds either a property list or a ledger list, chosen by display. Callers supply the row
 * composables for each kind. Each row composable takes an item, a Boolean and a per-item callback.
 * A single lambda built here hides the sheet. It is shared by the close button and whichever list
 * builder runs.
 */
package accountpicker

import account.picker.LedgerPickerAccount
import account.picker.EvreLioAccount
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coral.theme.CoralTheme
import coral.ui.ModalSheetState
import coral.ui.bottomSheet
import coral.ui.closeButton

@Composable
fun showPicker(
    display: Boolean,
    sheetState: ModalSheetState,
    propertyRow: @Composable (EvreLioAccount.EvreLioState.Property, Boolean, (EvreLioAccount.EvreLioState.Property) -> Unit) -> Unit,
    ledgerRow: @Composable (LedgerPickerAccount.Option, Boolean, (LedgerPickerAccount.Option) -> Unit) -> Unit
) {
    // Hides the sheet through its state. The same instance serves as the close button's click
    // handler and is passed to the list builder.
    val ledger = { sheetState.setVisible(false) }
    bottomSheet(
        sheetState = sheetState
    ) {
        Column(
            Modifier.fillMaxWidth().background(CoralTheme.colors.surface).navigationBarsPadding()
        ) {
            closeButton(
                Modifier.align(Alignment.Start),
                onClick = ledger
            )
            // verticalScroll sits on this inner column only, so a long list scrolls while the
            // close button above stays in place.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = CoralTheme.spacing.horizontal)
            ) {
                // true composes the property list and false the ledger list; only one of them
                // exists in the sheet at a time.
                if (display) {
                    Properties(ledger, propertyRow)
                } else {
                    Ledgers(ledgerRow, ledger)
                }
            }
        }
    }
}
