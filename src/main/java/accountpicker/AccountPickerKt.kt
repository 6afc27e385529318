/*
 * Renders a ledger picker. The public Ledgers gets its view model, collects its view state and
 * passes it to a private Ledgers, which crossfades between a loading indicator and a list of
 * account groups. Each group is drawn through Account with either an empty card or one row per
 * option. The caller supplies the row composable, which receives the option, whether it equals the
 * selected option, and a select callback. Selecting dispatches OptionSelected to the view model
 * and then calls close. DefaultLedgerRow is a ready-made row whose icon comes from the ledger
 * type's billing category.
 */
package accountpicker

import account.picker.LedgerPickerAccount
import accountpicker.viewmodel.AccountPickerLedgerViewModel
import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import app.ui.actionrow.LoadingIndicator
import coral.theme.CoralTheme
import coral.ui.SelectableRectangularButton
import ledger.model.LedgerType
import ledger.model.getBillingDocumentCategory
import mvi.androidArchitectureViewModel
import utility.consumption.UtilityResource

@Composable
private fun EmptyState() {
    StandardCard(
        containerColor = CoralTheme.colors.background,
        content = {},
    )
}

@Composable
fun Ledgers(
    ledgerRow: @Composable (LedgerPickerAccount.Option, Boolean, (LedgerPickerAccount.Option) -> Unit) -> Unit,
    close: () -> Unit,
) {
    val viewModel = androidArchitectureViewModel<AccountPickerLedgerViewModel>()
    // remember keeps the same flow instance across recompositions, so collectAsState keeps one
    // subscription; the current value is paired with the action handler through to and
    // destructured.
    val (viewState, dispatch) = remember { viewModel.viewStateFlow }.collectAsState().value to viewModel::onAction

    // The event is dispatched before close is called, so the selection reaches the view model
    // before the picker is dismissed.
    val open = { ledger: LedgerPickerAccount.Option ->
        dispatch(AccountPickerLedgerViewModel.Event.OptionSelected(ledger))
        close()
    }

    Ledgers(viewState, ledgerRow, open)
}

@Composable
private fun Ledgers(
    viewState: AccountPickerLedgerViewModel.ViewState,
    ledgerRow: @Composable (LedgerPickerAccount.Option, Boolean, (LedgerPickerAccount.Option) -> Unit) -> Unit,
    onSelect: (LedgerPickerAccount.Option) -> Unit,
) {
    // The when covers Loading and OptionsLoaded; each change of viewState crossfades from the old
    // content to the new.
    Crossfade(targetState = viewState, modifier = Modifier.fillMaxWidth()) { state ->
        when (state) {
            AccountPickerLedgerViewModel.ViewState.Loading -> {
                LoadingIndicator(modifier = Modifier.fillMaxWidth())
            }
            is AccountPickerLedgerViewModel.ViewState.OptionsLoaded -> {
                // A row is marked selected only when its option equals state.selectedOption; every
                // row receives the same onSelect.
                AccountsList(state.accounts) { ledger ->
                    ledgerRow(
                        ledger,
                        ledger == state.selectedOption,
                        onSelect,
                    )
                }
            }
        }
    }
}

@Composable
private fun AccountsList(
    accounts: List<LedgerPickerAccount>,
    ledgerRow: @Composable (LedgerPickerAccount.Option) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Groups are stacked 24dp apart in list order, and each one is wrapped by Account with its
        // account and address.
        accounts.forEach { group ->
            Account(group.account, group.address) {
                // A group with no options still gets a body: an empty card in the background
                // colour instead of no rows.
                if (group.options.isEmpty()) {
                    EmptyState()
                } else {
                    group.options.forEach { ledger ->
                        ledgerRow(ledger)
                    }
                }
            }
        }
    }
}

/**
 * The icon is decorative (null content description) and 28dp. The default Color.Unspecified leaves
 * it untinted.
 */
@Composable
fun DefaultLedgerRow(
    ledger: LedgerPickerAccount.Option,
    selected: Boolean,
    color: Color = Color.Unspecified,
    onClick: (LedgerPickerAccount.Option) -> Unit,
) {
    val icon = ledger.ledgerType.icon
    SelectableRectangularButton(
        leadingContent = {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = color,
            )
        },
        text = ledger.title,
        selected = selected,
        onClick = { onClick(ledger) },
    )
}

/**
 * Maps the ledger type to a drawable through its billing category: gas and electricity have icons,
 * and a type with no category throws IllegalStateException naming the type.
 */
private val LedgerType.icon
    @DrawableRes
    get() = when (getBillingDocumentCategory(this)) {
        UtilityResource.Gas -> R.drawable.ic_bills_gas
        UtilityResource.Electricity -> R.drawable.ic_bills_electricity
        UtilityResource.Water -> TODO("Use water assets")
        UtilityResource.ElectricityExport -> TODO("Use electricity export assets")
        null -> error("Ledger type not supported: $this")
    }
