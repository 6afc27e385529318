/*
 * Renders the dashboard screen from a DashboardState2 value. While loading it shows a placeholder;
 * once loaded it shows a pull-to-refresh, vertically scrolling column with a welcome card and one
 * entry per item. Every interaction becomes a DashboardEvent passed to onAction, so the caller
 * owns all state changes and this code only reads state. Known section types go to their own
 * composables, while balance cards and unmatched items go to the client-supplied lambdas. Two
 * effects handle side work: one forwards a pending navigation and then reports it done, and the
 * other copies toolbar items into the caller's list.
 */
package dashboard

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.dashboard.BalanceAction
import app.dashboard.BalanceCards.BalanceItem
import app.dashboard.DashboardAction
import app.dashboard.DashboardEvent
import app.dashboard.DashboardState as DashboardSection
import app.dashboard.DashboardState2 as DashboardState
import app.dashboard.DashboardState2.LoadedState
import app.dashboard.DashboardState2.LoadingState
import app.dashboard.Refreshable
import app.dashboard.UserState
import app.navigation13.AccountNavigator
import app.navigation3.Screen
import app.modifiers.replaceAll
import app.ixralor.IxraLorText
import coral.theme.CoralTheme
import dashboard.balance.BalanceCardsItem
import dashboard.dynamic.DynamicSectionItem as DynamicCard
import dashboard.latestnews.LatestNewsItem as LatestNewsCard
import dashboard.noticeboard.NoticeBoardItemContent.NoticeBoardItem
import mobile.kraken.dashboard.quickactions.QuickActionsItem as QuickActions
import app.contactus.ContactUsDashboardItem as ContactUsItem
import coral.ui.AnimatedNullability
import coral.ui.OctoSwipeRefresh

/**
 * Applied as bottom padding to the welcome card and to every rendered section, so the gap also
 * follows the last item.
 */
private val itemSpacing = 18.dp

/**
 * In this file, DashboardState means the DashboardState2 type through its import alias, and the
 * per-section type is aliased as DashboardSection.
 */
@Composable
fun DashboardScreenContent(
    navigator: AccountNavigator,
    state: DashboardState,
    clientSpecificToolbarItems: SnapshotStateList<Screen>,
    clientBalanceCard: @Composable (BalanceItem, (BalanceAction) -> Unit) -> Unit,
    clientDashboardItem: @Composable (Refreshable, (DashboardAction) -> Unit) -> Unit,
    onAction: (DashboardEvent) -> Unit,
    onNavigation: (DashboardState.NavigationEvent) -> Unit
) {
    // Remembered here rather than inside DashboardContent, so the scroll position survives while
    // the loaded branch leaves composition and comes back.
    val scrollState = rememberScrollState()
    Box(
        modifier = Modifier.testTag("dashboard_screen")
    ) {
        when (state) {
            // LoadingState is matched as a single value by equality, while LoadedState is matched
            // by type and smart-cast for DashboardContent.
            LoadingState -> DashboardPlaceholder()
            is LoadedState -> DashboardContent(navigator, state, scrollState, clientBalanceCard, clientDashboardItem, { onAction(it) })
        }
    }

    // Hands a pending navigation to the caller, then reports it as handled.
    LaunchedEffect(state.navigationState) {
        // The effect restarts only when navigationState changes, so an unchanged pending value is
        // not delivered twice, and null does nothing.
        state.navigationState?.let { navigation ->
            onNavigation(navigation)
            // Sent only after onNavigation returns, so the caller has acted on the navigation
            // before it is marked finished.
            onAction(DashboardEvent.NavigationFinished)
        }
    }

    LaunchedEffect(clientSpecificToolbarItems, state.toolbarItems) {
        // Re-runs when either the list instance or state.toolbarItems changes, so the caller's
        // snapshot list follows the state's toolbar items.
        clientSpecificToolbarItems.replaceAll(state.toolbarItems)
    }
}

/**
 * Every section composable's action is wrapped in ItemActionInvoked. Balance also gets a per-card
 * renderer that forwards to clientBalanceCard.
 */
@Composable
private fun DashboardContent(
    navigator: AccountNavigator,
    state: LoadedState,
    scrollState: ScrollState,
    clientBalanceCard: @Composable (BalanceItem, (BalanceAction) -> Unit) -> Unit,
    clientDashboardItem: @Composable (Refreshable, (DashboardAction) -> Unit) -> Unit,
    onAction: (DashboardEvent) -> Unit
) {
    // The indicator follows state.isRefreshing only, so after Refresh is sent it keeps spinning
    // until the caller supplies a state with isRefreshing false.
    OctoSwipeRefresh(
        refreshing = state.isRefreshing,
        onRefresh = { onAction(DashboardEvent.Refresh) }
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(state = scrollState)
                .padding(horizontal = CoralTheme.dimensions.screenPadding)
        ) {
            // Always drawn first, above the items list.
            AccountWelcomeItem(state.userState, Modifier.padding(bottom = itemSpacing))

            // Items render in list order. The as? cast yields null for an item that is not a
            // DashboardSection, and null matches no is branch. Such an item, or a section subtype
            // not listed, lands in else unchanged. A DynamicCards section expands into one card
            // per nested section, and those cards report CardClicked and CardViewed instead of
            // ItemActionInvoked.
            state.items.forEach { item ->
                when (val section = item as? DashboardSection) {
                    is DashboardSection.Balance -> BalanceCardsItem(
                        Modifier.padding(bottom = itemSpacing),
                        navigator,
                        section,
                        { onAction(DashboardEvent.ItemActionInvoked(it)) }
                    ) { card ->
                        clientBalanceCard(card) { onAction(DashboardEvent.ItemActionInvoked(it)) }
                    }
                    is DashboardSection.NoticeBoard -> NoticeBoardItem(
                        Modifier.padding(bottom = itemSpacing),
                        navigator,
                        section,
                        { onAction(DashboardEvent.ItemActionInvoked(it)) }
                    )
                    is DashboardSection.LatestNews -> LatestNewsCard(
                        Modifier.padding(bottom = itemSpacing),
                        navigator,
                        section,
                        { onAction(DashboardEvent.ItemActionInvoked(it)) }
                    )
                    is DashboardSection.ContactUs -> ContactUsItem(
                        Modifier.padding(bottom = itemSpacing),
                        navigator,
                        section,
                        { onAction(DashboardEvent.ItemActionInvoked(it)) }
                    )
                    is DashboardSection.DynamicCards -> section.sections.forEach { dynamicSection ->
                        DynamicCard(
                            dynamicSection,
                            Modifier.padding(bottom = itemSpacing),
                            { onAction(DashboardEvent.CardClicked(it)) },
                            { onAction(DashboardEvent.CardViewed(it)) }
                        )
                    }
                    is DashboardSection.QuickActions -> QuickActions(
                        Modifier.padding(bottom = itemSpacing),
                        navigator,
                        section,
                        { onAction(DashboardEvent.ItemActionInvoked(it)) }
                    )
                    // Items that are not shared sections are drawn by the client app.
                    else -> clientDashboardItem(item) { onAction(DashboardEvent.ItemActionInvoked(it)) }
                }
            }
        }
    }
}

@Composable
private fun AccountWelcomeItem(userState: UserState?, modifier: Modifier = Modifier) {
    // The lambda receives the state as non-null, so the card body below needs no null checks.
    AnimatedNullability(userState) { nonNullState ->
        DashboardCard(modifier) {
            // Puts 4dp between the greeting heading and the account number line.
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The user name fills the account_welcome resource's format argument, and heading
                // semantics marks the greeting as a heading for accessibility services.
                Text(
                    text = stringResource(R.string.account_welcome, nonNullState.userName),
                    modifier = Modifier.semantics { heading() }.testTag("accountWelcomeText"),
                    color = CoralTheme.colors.textPrimary,
                    style = CoralTheme.typography.headingMedium
                )
                // Read once and used twice: first on its own, then inside a second string built as
                // the account_number resource text, a space, and the number, for example "<label>
                // A-123".
                val accountNumber = nonNullState.accountNumber
                IxraLorText(
                    accountNumber,
                    stringResource(R.string.account_number) + " " + accountNumber,
                    CoralTheme.typography.bodyMedium,
                    CoralTheme.colors.textSecondary
                )
            }
        }
    }
}
