/*
 * Base for composable factories that turn dashboard events, an account and an optional property
 * and ledger number into a dashboard item, or null.
 */
package ui.content

import account.model.Account
import androidx.compose.runtime.Composable
import app.dashboard.DashboardEvent
import app.dashboard.RelativelyOrderedDashboardItem
import app.property3.Property
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber

abstract class ScreenContentFactory() {

    @Composable
    abstract fun createContent(
        screenActions: Flow<DashboardEvent>,
        account: Account,
        property: Property?,
        ledgerNumber: LedgerNumber?,
    ): RelativelyOrderedDashboardItem?
}
