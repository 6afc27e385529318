/*
 * Wraps a ClientNavigator, forwarding every call it does not override, and replaces five methods
 * so each pushes a payment screen onto currentState. Two routes embed a LedgerNumber, and the
 * ledger-settings and card-details routes also trim the back stack first.
 */
package app.paymentsettings

import app.destinations.BankTransferDetailsScreenDestination
import app.destinations.SelectPaymentMethodScreenDestination
import app.destinations.SetUpKonbiniPaymentScreenDestination
import app.destinations.UpdateCardDetailsDestination
import app.details.destinations.MyAccountScreenDestination
import app.destinations2.UpdateDirectDebitScreenDestination
import app.navigation11.ClientNavigator
import ledger.model.LedgerNumber

class PaymentSettingsNavigatorDelegate(
    paymentSettingsNavigator: ClientNavigator
) : ClientNavigator by paymentSettingsNavigator {

    override fun openLedgerSettings(ledgerNumber: LedgerNumber) {
        // popUpTo clears screens above MyAccountScreenDestination before pushing, so back from the
        // method picker lands on the account screen.
        currentState.navigate(SelectPaymentMethodScreenDestination.buildRoute(ledgerNumber)) {
            popUpTo(MyAccountScreenDestination)
        }
    }

    override fun openDashboard2() {
        // Without popUpTo, the Konbini setup screen stacks on whatever is showing.
        currentState.navigate(SetUpKonbiniPaymentScreenDestination)
    }

    override fun openSettings() {
        currentState.navigate(UpdateCardDetailsDestination) {
            popUpTo(MyAccountScreenDestination)
        }
    }

    override fun openDirectDebitSettings() {
        currentState.navigate(UpdateDirectDebitScreenDestination)
    }

    override fun openLedger(ledgerNumber: LedgerNumber) {
        currentState.navigate(
            BankTransferDetailsScreenDestination.createRoute(ledgerNumber)
        )
    }
}
