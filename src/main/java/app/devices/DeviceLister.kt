/*
 * Declares one way to load an account's devices as a Flow that can emit successive device lists.
 */
package app.devices

import account.model.Account
import app.property3.Property
import app.devices.Device
import ledger.model.LedgerNumber
import kotlinx.coroutines.flow.Flow

interface DeviceLister {
    /**
     * Ledger number and property may be null, so implementations must accept calls without them.
     */
    fun loadDevices(
        account: Account,
        ledgerNumber: LedgerNumber?,
        property: Property?,
        hasDevices: Boolean
    ): Flow<List<Device>>
}
