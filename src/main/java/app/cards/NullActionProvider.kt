/*
 * Implements StatusProvider with a resolve that ignores every argument it receives.
 */
package app.cards

import app.devices.Device
import account.model.Account
import app.analytics4.AnalyticsProvider
import app.property3.Property
import ledger.model.LedgerNumber
import quickactions.NavigationState

// Resolves no navigation state for any action.
class NullActionProvider : StatusProvider {
    /**
     * Returning null leaves the caller with no NavigationState for this device, account or ledger
     * number.
     */
    override fun resolve(
            account: Account,
            property: Property?,
            action: Device,
            analyticsProvider: AnalyticsProvider,
            ledgerNumber: LedgerNumber?,
    ): NavigationState? = null
}
