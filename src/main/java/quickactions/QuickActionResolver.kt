/*
 * Maps a clicked device, with the account, an optional property and an optional ledger number, to
 * an optional NavigationState.
 */
package quickactions

import account.model.Account
import app.analytics4.AnalyticsProvider
import app.devices.Device
import app.property3.Property
import ledger.model.LedgerNumber

interface QuickActionResolver {
    fun resolve(
        account: Account,
        property: Property?,
        action: Device,
        analyticsProvider: AnalyticsProvider,
        ledgerNumber: LedgerNumber?,
    ): NavigationState?
}
