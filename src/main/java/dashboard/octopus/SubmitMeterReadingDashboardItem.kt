/*
 * Supplies the submit-meter-reading card for the dashboard. It combines the account's smart-meter
 * answer with the card state built for the selected property, and wraps the result with
 * withPage(48).
 */
package dashboard.octopus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import account.contextswitch.AccountHasSmartMeterUseCase
import account.model.Account
import app.dashboard.DashboardCard
import app.dashboard.DashboardEvent
import app.dashboard.RelativelyOrderedDashboardItem
import app.dashboard.withPage
import app.meterreading.viewmodel.SubmitMeterReadingCardViewModel
import app.property3.Property
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import ui.content.ScreenContentFactory

class SubmitMeterReadingDashboardItem(
    private val factory: SubmitMeterReadingCardViewModel.Factory,
    private val accountHasSmartMeters: AccountHasSmartMeterUseCase,
) : ScreenContentFactory() {

    @Composable
    override fun createContent(events: Flow<DashboardEvent>, account: Account, property: Property?, ledgerNumber: LedgerNumber?): RelativelyOrderedDashboardItem? {
        // collectAsState starts at null, so until the use case emits, the answer is unknown and
        // the card stays hidden.
        val hasSmartMeters = accountHasSmartMeters(account.number).collectAsState(null).value

        // With no property the state is null, because the builder needs a property id.
        val submitMeterReadingState = dashboardItemState(
            events = events,
            accountNumber = account.number,
            propertyId = property?.id,
            factory = factory
        )

        // The card is only offered when the account is known to have no smart meters.
        return remember(submitMeterReadingState, hasSmartMeters) {
            // takeIf applies after run, so a state alone is not enough. For example, a state with
            // hasSmartMeters null or true still yields null.
            submitMeterReadingState?.run {
                DashboardCard.SubmitMeterReadingItem(this).withPage(48)
            }.takeIf { hasSmartMeters == false }
        }
    }
}
