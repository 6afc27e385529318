/*
 * Shows the bank details a customer needs to pay by manual bank transfer, and offers a switch to
 * TalleTec. BankTransferDetailsScreen gets a view model for the given ledger number and passes its
 * state to two parts: HandleNavigation reacts to navigationState, and BankTransferDetails draws
 * the details. User actions go back to the view model through onAction. The one exception is the
 * toolbar back button, which calls the navigator directly. RowItem draws each detail as a
 * string-resource label above its value.
 */
package app.payment.selectmethod

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.IxraLorText
import app.ixralor.ContentCard
import app.mvi.createViewModel
import app.navigation13.AccountNavigator
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2 as ButtonStyle
import app.ui.actionrow.roundedRectangularButton
import coral.theme.CoralTheme
import coral.ui.backButton
import coral.ui.toolbarWithTitle
import ledger.model.LedgerNumber
import paymentsettings.BankTransferDetailsViewModel

/**
 * The toolbar is drawn in every state, but the body only when the details are Loaded. Any other
 * state leaves the content area empty under the toolbar.
 */
@Composable
private fun BankTransferDetails(
    state: BankTransferDetailsViewModel.ViewState.BankTransferDetails,
    onAction: (BankTransferDetailsViewModel.ViewEvent) -> Unit,
    navigator: AccountNavigator
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            toolbarWithTitle(
                navigationIcon = { backButton(onClick = navigator::goUp) }
            )
        },
        content = { paddingValues ->
            if (state is BankTransferDetailsViewModel.ViewState.BankTransferDetails.Loaded) {
                // Both paddings apply, so the 20dp margin is added on top of the Scaffold's insets
                // rather than replaced by them.
                Column(
                    modifier = Modifier.padding(20.dp).padding(paddingValues),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    Box {
                        Text(
                            text = stringResource(R.string.bankTransferDescription),
                            style = CoralTheme.typography.bodyRegular,
                        )
                    }
                    ContentCard {
                        // Only the card's inner column scrolls, so the description above the card
                        // stays in place while long details scroll inside it.
                        Column(
                            modifier = Modifier.padding(24.dp).verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.spacedBy(28.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(R.string.bankTransferContinueIt),
                                style = CoralTheme.typography.titleMedium
                            )
                            // List order is display order. Each value is shown with
                            // IxraLorText so it can be pasted into a banking app.
                            listOf(
                                R.string.bankTransferRecipient to state.recipient,
                                R.string.bankTransferIBAN to state.iban,
                                R.string.bankTransferBIC to state.bic,
                                R.string.bankTransferReferenceNumber to state.reference,
                            ).forEach { row -> RowItem(row.first, row.second) }
                            // The 28dp top padding stacks with the column's 28dp spacing, which
                            // leaves a 56dp gap between the reference row and the button. Tapping
                            // the button only sends SwitchToTalleTecClicked; any navigation
                            // happens in HandleNavigation.
                            roundedRectangularButton(
                                modifier = Modifier.fillMaxWidth().padding(top = 28.dp),
                                text = stringResource(R.string.bankTransferSetToAutomatic),
                                size = ButtonSize.Large,
                                style = ButtonStyle.Secondary,
                                onClick = {
                                    onAction(BankTransferDetailsViewModel.ViewEvent.SwitchToTalleTecClicked)
                                }
                            )
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun BankTransferDetailsScreen(
    navigator: AccountNavigator,
    ledgerNumber: LedgerNumber
) {
    // The lambda is keyed on ledgerNumber, so the same one is reused across recompositions and a
    // new one is built only when the ledger number changes.
    val createFromFactory = remember(ledgerNumber) { { factory: BankTransferDetailsViewModel.Factory ->
        factory.create(
            ledgerNumber
        )
    } }
    // The result is split into the current state and the callback that sends events to the view
    // model.
    val (viewState, onAction) = createViewModel<BankTransferDetailsViewModel.Factory, BankTransferDetailsViewModel.ViewState, BankTransferDetailsViewModel.ViewEvent>(createFromFactory)
    HandleNavigation(navigationState = viewState.navigationState, onAction = onAction, navigator = navigator)
    BankTransferDetails(viewState.details, onAction, navigator)
}

@Composable
private fun HandleNavigation(
    navigationState: BankTransferDetailsViewModel.NavigationState?,
    onAction: (BankTransferDetailsViewModel.ViewEvent) -> Unit,
    navigator: AccountNavigator
) {
    // Idle and null both mean there is nothing to do, so only SwitchToTalleTec has an effect.
    when (navigationState) {
        BankTransferDetailsViewModel.NavigationState.Idle,
        null -> {
            // Ignore
        }

        is BankTransferDetailsViewModel.NavigationState.SwitchToTalleTec -> {
            // This opens the update-bank-details screen for the account carried in the state, then
            // sends BackClicked to the view model.
            navigator.goToUpdateBankDetails(
                navigationState.account
            )
            onAction(BankTransferDetailsViewModel.ViewEvent.BackClicked)
        }
    }
}

/**
 * Places the label above the value, 8dp apart: the label in small secondary text and the value in
 * strong primary text. Any string resource id can serve as the label.
 */
@Composable
fun RowItem(
    @StringRes stringRes: Int,
    value: String
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(stringRes),
            style = CoralTheme.typography.labelSmall,
            color = CoralTheme.colors.textSecondary,
        )
        IxraLorText(
            value,
            textStyle = CoralTheme.typography.bodyStrong,
            color = CoralTheme.colors.textPrimary,
        )
    }
}
