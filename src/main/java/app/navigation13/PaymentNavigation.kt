/*
 * Payment-related navigation calls, each of which throws NotImplementedError unless it is
 * overridden.
 */
package app.navigation13

import ledger.model.LedgerNumber
import topup.TopupMeter

interface PaymentNavigation {
    fun openPayments() {
        TODO("not implemented for this client")
    }

    /**
     * AccountNavigator.openLedger forwards here, so overriding this also changes that call.
     */
    fun openLedgerDetails(ledgerNumber: LedgerNumber) {
        TODO("not implemented for this client")
    }

    fun openMeterLedger(meter: TopupMeter, ledgerNumber: LedgerNumber) {
        TODO("not implemented for this client")
    }

    fun openDeviceDetails(deviceId: String) {
        TODO("not implemented for this client")
    }
}
