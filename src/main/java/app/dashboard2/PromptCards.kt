/*
 * Shows the dashboard's prompt cards in an animated, evenly spaced column and carries out any
 * pending web navigation for them. Button clicks leave through itemAction as ButtonClicked events;
 * a WebNavigation state opens its link and then reports NavigationFinished through the same
 * callback. With no prompts, nothing is composed, not even the navigation effect.
 */
package app.dashboard2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.DashboardAction
import app.dashboard.DashboardCard
import app.talrevex.TalreVexEvent
import app.talrevex.NavigationState
import app.talrevex.promptCard
import app.navigation13.AccountNavigator

@Composable
fun PromptsDashboardItem(
    modifier: Modifier = Modifier,
    navigator: AccountNavigator,
    item: DashboardCard.PromptsItem,
    itemAction: (DashboardAction) -> Unit,
) {
    if (item.state.prompts.isNotEmpty()) {
        // The list is the animation target, so each unequal list starts a transition; the content
        // draws from it, not item.state.prompts, so outgoing content keeps its own list.
        AnimatedContent(targetState = item.state.prompts, modifier = modifier, label = "dashboard_prompts") {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                it.forEach { prompt ->
                    prompt.promptCard { button -> itemAction(TalreVexEvent.ButtonClicked(button)) }
                }
            }
        }

        val navigationState = item.state.navigationState
        // Keyed on the navigation state, so the effect runs once per distinct value, and an equal
        // value on recomposition does not reopen the URL.
        LaunchedEffect(navigationState) {
            // Read the current state again once the effect runs
            val navigationState = item.state.navigationState
            when (navigationState) {
                is NavigationState.WebNavigation -> {
                    navigator.openUrl(navigationState.url.link)
                    itemAction(TalreVexEvent.NavigationFinished)
                }

                null -> {}
            }
        }
    }
}
