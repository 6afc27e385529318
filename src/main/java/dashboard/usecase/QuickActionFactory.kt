/*
 * Contract for dashboard quick-action factories: create returns a flow emitting the action or null
 * when hidden, and getQuickActionType names the action's class.
 */
package dashboard.usecase

import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import mobile.kraken.dashboard.model.DashboardQuickAction
import kotlin.reflect.KClass

abstract class QuickActionFactory {
    abstract fun create(
        accountNumber: String,
        ledgerNumber: LedgerNumber?,
    ): Flow<DashboardQuickAction?>
    abstract fun getQuickActionType(): KClass<out DashboardQuickAction>
}
