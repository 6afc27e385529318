package dashboard.octopus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.dashboard.DashboardEvent
import app.talrevex.TalreVexRepository
import app.talrevex.NavigationState
import app.talrevex.Prompt
import kotlinx.coroutines.flow.Flow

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
    // Survives recomposition. Null means no navigation is pending, and the caller gets null until
    // a link button is clicked.
    val navigationState = remember { mutableStateOf<NavigationState?>(null) }

    // Keyed on events, so a new events flow cancels the old collection and starts a fresh one. The
    // state itself is kept.
    LaunchedEffect(events) {
        NavigationStateFlow(events).collect(NavigationStateCollector(navigationState, analyticsProvider))
    }

    return navigationState.value
}

@Composable
private fun buildPromptState(
    repository: TalreVexRepository,
    dashboardId: String,
): List<Prompt>? {
    // Rebuilt only when repository changes; dashboardId is read at that build. The value is null
    // until the first emission.
    val prompts = remember(repository) { repository.dashboardPrompts(dashboardId) }.collectAsState(initial = null).value
    // Not yet loaded and an empty list both give null, so callers check only one case.
    return if (prompts.isNullOrEmpty()) null else prompts
}
