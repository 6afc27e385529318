/*
 * Provides devices without looking at any argument: it emits a single empty list and then
 * completes, so consumers always receive no devices.
 */
package devices.quickaction

import account.model.Account
import app.devices.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ledger.model.LedgerNumber
import app.property3.Property

class EmptyQuickActionProvider : QuickActionProvider {
    override fun loadDevices(
        account: Account,
        ledgerNumber: LedgerNumber?,
        property: Property?,
        hasDevices: Boolean,
    ): Flow<List<Device>> {
        return flowOf(emptyList())
    }
}
