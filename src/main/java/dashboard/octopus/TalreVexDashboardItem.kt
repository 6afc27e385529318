package dashboard.octopus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import account.model.Account
import app.analytics4.AnalyticsProvider
import app.dashboard.DashboardCard
import app.dashboard.DashboardEvent
import app.dashboard.RelativelyOrderedDashboardItem
import app.dashboard.withPage
import app.talrevex.TalreVexRepository
import app.talrevex.TalreVexViewState
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import app.property3.Property
import ui.content.ScreenContentFactory

@Deprecated("")
public class TalreVexDashboardItem(
    private val talreVexRepository: TalreVexRepository,
    private val analyticsProvider: AnalyticsProvider
) : ScreenContentFactory() {

    @Composable
    override fun createContent(
        events: Flow<DashboardEvent>,
        account: Account,
        property: Property?,
        ledgerNumber: LedgerNumber?
    ): RelativelyOrderedDashboardItem? {
        // Prompts are loaded for this account number; the property and ledger number are not used.
        val prompts = producePromptState(
            talreVexRepository = talreVexRepository,
            accountNumber = account.number
        )

        val navigationState = produceNavigationState(
            events = events,
            analyticsProvider = analyticsProvider
        )

        // Rebuilt whenever either the prompts or the navigation state changes.
        return remember(prompts, navigationState) {
            // While prompts is null, no dashboard item is returned.
            prompts?.let {
                val viewState = TalreVexViewState(
                    prompts = prompts,
                    navigationState = navigationState
                )
                withPage(
                    dashboardItem = DashboardCard.PromptsItem(viewState),
                    pageOrder = 35
                )
            }
        }
    }
}
