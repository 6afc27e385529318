/*
 * Navigates to payment destinations on the account navigator's current state. A device id opens a
 * barcode screen, a meter and ledger open a top-up payment route, and openPayments opens the
 * payment settings graph.
 */
package app.navigation6

import app.destinations.BarcodeScreenDestination
import app.destinations.TopUpPaymentScreenDestination
import app.navigation11.PaymentSettingsNavigator
import app.navigation13.AccountNavigator
import energy.octopus.prirelin.android.navgraphs.OctopusPaymentSettingsNavGraph
import ledger.model.LedgerNumber
import topup.TopupMeter

/**
 * The superclass receives currentState once, at construction. The overrides here read
 * navigator.currentState again on every call.
 */
internal class SettingsNavigator(private val navigator: AccountNavigator) :
    PaymentSettingsNavigator(navigator.currentState) {
    override fun openDeviceDetails(deviceId: String) = navigator.currentState.navigate(
        BarcodeScreenDestination.createRoute(deviceId)
    )

    override fun openMeterLedger(meter: TopupMeter, ledgerNumber: LedgerNumber) =
        navigator.currentState.navigate(
            TopUpPaymentScreenDestination.buildRoute(
                meter = meter,
                ledgerNumber = ledgerNumber
            )
        )

    override fun openPayments() {
        navigator.currentState.navigate(OctopusPaymentSettingsNavGraph)
    }
}
