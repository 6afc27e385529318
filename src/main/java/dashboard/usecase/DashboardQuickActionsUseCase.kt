package dashboard.usecase

import account.model.Account
import app.devices.DeviceLister
import app.property3.Property
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import mobile.kraken.dashboard.model.DashboardQuickAction

/**
 * The dashboard's quick actions for an account: the quick-action row loads them as its items ([DeviceLister]).
 */
interface DashboardQuickActionsUseCase : DeviceLister {
    operator fun invoke(
        account: Account,
        ledgerNumber: LedgerNumber?,
        property: Property?,
        hasDevices: Boolean,
    ): Flow<List<DashboardQuickAction>>

    override fun loadDevices(
        account: Account,
        ledgerNumber: LedgerNumber?,
        property: Property?,
        hasDevices: Boolean,
    ): Flow<List<DashboardQuickAction>> = invoke(account, ledgerNumber, property, hasDevices)
}
