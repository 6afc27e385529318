/*
 * Implements PaymentNavigation on top of a DestinationsNavigator, sending ledger details to the
 * one-off payment screen for that ledger and payments to the payment settings nav graph.
 */
package app.navigation11

import app.destinations2.OneOffPaymentScreenDestination
import app.navigation13.PaymentNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import ledger.model.LedgerNumber
import mobile.kraken.payment.android.navgraphs.PaymentSettingsNavGraph
import topup.TopupMeter

open class PaymentSettingsNavigator(
    private val navigator: DestinationsNavigator,
) : PaymentNavigation {

    override fun openDeviceDetails(deviceId: String) {
        TODO("Not yet clientised")
    }

    override fun openLedgerDetails(ledgerNumber: LedgerNumber) {
        // launchSingleTop stops a second copy of the one-off payment screen being pushed when that
        // screen is already on top of the back stack.
        navigator.navigate(OneOffPaymentScreenDestination.buildRoute(ledgerNumber)) { launchSingleTop = true }
    }

    override fun openMeterLedger(
        meter: TopupMeter,
        ledgerNumber: LedgerNumber,
    ) {
        TODO("Not yet clientised")
    }

    override fun openPayments() {
        navigator.navigate(PaymentSettingsNavGraph)
    }
}
