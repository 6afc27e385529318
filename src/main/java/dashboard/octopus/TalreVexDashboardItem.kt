/*
 * Builds the prompts dashboard card from two separate states. One is the prompt list that
 * TalreVexRepository gives for the account. The other is a navigation state made by collecting the
 * dashboard events. The card is a PromptsItem with page order 35 and appears only when there is at
 * least one prompt, while its navigation state may still be null. The public produce functions
 * only forward to the private builders.
 */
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import app.talrevex.NavigationState
import app.talrevex.Prompt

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
        val prompts = producePromptState(
            repository = talreVexRepository,
            dashboardId = account.number
        )

        val navigationState = produceNavigationState(
            events = events,
            analyticsProvider = analyticsProvider
        )

        // This is recomputed only when prompts or navigation state change, and a null prompt list
        // gives a null item, which hides the card.
        return remember(prompts, navigationState) {
            prompts?.let {
                val viewState = TalreVexViewState(
                    data = prompts,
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

@Composable
fun produceNavigationState(
    events: Flow<DashboardEvent>,
    analyticsProvider: AnalyticsProvider,
): NavigationState? = buildNavigationState(events, analyticsProvider)

@Composable
fun producePromptState(
    repository: TalreVexRepository,
    dashboardId: String,
): List<Prompt>? = buildPromptState(repository, dashboardId)

@Composable
private fun buildNavigationState(
    events: Flow<DashboardEvent>,
    analyticsProvider: AnalyticsProvider,
): NavigationState? {
    // The remember call has no keys, so the holder keeps its value across recompositions and is
    // not reset when events changes.
    val navigationState = remember { mutableStateOf<NavigationState?>(null) }

    // Keyed on events: a new flow instance cancels the running collection and starts a fresh one.
    LaunchedEffect(events) {
        NavigationStateFlow(events).collect(NavigationStateCollector(navigationState, analyticsProvider))
    }

    // Reading value here makes this composable recompose whenever the holder's value changes.
    return navigationState.value
}

@Composable
private fun buildPromptState(
    repository: TalreVexRepository,
    dashboardId: String,
): List<Prompt>? {
    // Rebuilt when repository or dashboardId changes. The value is null
    // until the first emission.
    val prompts = remember(repository, dashboardId) { repository.dashboardPrompts(dashboardId) }.collectAsState(initial = null).value
    // An empty list is handled like missing data, so the card is hidden instead of being shown
    // empty.
    return if (prompts.isNullOrEmpty()) null else prompts
}
