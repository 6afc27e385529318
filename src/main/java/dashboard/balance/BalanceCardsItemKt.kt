/*
 * Renders the dashboard balance section: a category toggle when there is more than one category,
 * then an animated carousel of the selected category's cards. BalanceCardsItem wraps the private
 * BalanceCards and runs a side effect keyed on navigationState. That effect performs the requested
 * navigation through AccountNavigator and then reports NavigationFinished. Category changes leave
 * as SelectBalanceCardCategory actions and come back through DashboardState.Balance, so the shown
 * selection follows the state rather than local memory.
 */
package dashboard.balance

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dashboard.BalanceAction
import app.dashboard.BalanceCards.BalanceCategory
import app.dashboard.BalanceCards.BalanceItem
import app.dashboard.DashboardAction
import app.dashboard.DashboardState
import app.dashboard.DashboardState.Balance.BalanceLink
import app.dashboard.DashboardState.Balance.BalanceNavigation
import app.modifiers.ignoreHorizontalPadding
import app.navigation13.AccountNavigator
import coral.theme.CoralTheme
import coral.ui.DimmedToggleItemSelector
import coral.ui.ToggleItem
import dashboard.DashboardItem
import dashboard.R

/**
 * Shows nothing inside the column when balance.cards is null; the content default draws nothing for
 * each card.
 */
@Composable
private fun BalanceCards(
    modifier: Modifier,
    balance: DashboardState.Balance,
    content: @Composable (BalanceItem) -> Unit = BalanceCardsItemSingletons.getCardLambda(),
    onAction: (BalanceAction) -> Unit,
) {
    DashboardItem(
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            balance.cards?.let { cardBalance ->
                val categoryOptions = cardBalance.categoriesOptions
                val categories = categoryOptions.items
                // The selected category drives both the toggle's highlighted index and which card
                // list is displayed below.
                val selectedCategory = categoryOptions.selected

                // With a single category no selector is drawn, but that category's cards are still
                // shown.
                if (categoryOptions.hasMultipleItems) {
                    // Labels are built in the same order as categories, which is what lets
                    // categories[index] in onSelected map the tapped toggle back to its category.
                    val items = categories.map {
                        ToggleItem(
                            text = stringResource(it.cardTitleRes()),
                        )
                    }
                    val selectedIndex = categories.indexOf(selectedCategory)
                    DimmedToggleItemSelector(
                        items = items,
                        selectedIndex = selectedIndex,
                        onSelected = { index ->
                            onAction(
                                BalanceAction.SelectBalanceCardCategory(
                                    category = categories[index],
                                ),
                            )
                        },
                    )
                }

                // The when is exhaustive over BalanceCategory, so a new category needs a branch
                // here and in cardTitleRes.
                val targetBalanceCards = when (selectedCategory) {
                    BalanceCategory.ACCOUNT_BALANCE -> {
                        cardBalance.accountCards
                    }
                    BalanceCategory.PAY_AS_YOU_GO -> {
                        cardBalance.payAsYouGoCards
                    }
                }
                // The list itself is the animation target, so switching between the account and
                // pay-as-you-go lists (a target that is not equal to the previous one) plays the
                // transition.
                AnimatedContent(targetState = targetBalanceCards, label = "Balance cards animation") { targetCards ->
                    BalanceCardsCarousel(
                        cards = targetCards,
                        modifier = Modifier.ignoreHorizontalPadding(CoralTheme.dimensions.horizontalPadding),
                        itemContent = content,
                    ) {
                        // Carousel actions are forwarded unchanged to the caller.
                        onAction(it)
                    }
                }
            }
        }
    }
}

/**
 * Its content default comes from getItemLambda and is always passed explicitly, so BalanceCards'
 * own getCardLambda default is not used by this caller.
 */
@Composable
fun BalanceCardsItem(
    modifier: Modifier = Modifier,
    navigator: AccountNavigator,
    balanceCards: DashboardState.Balance,
    onAction: (DashboardAction) -> Unit,
    content: @Composable (BalanceItem) -> Unit = BalanceCardsItemSingletons.getItemLambda(),
) {
    // The lambda accepts a BalanceAction and passes it to a DashboardAction callback, which
    // type-checks only because BalanceAction is a DashboardAction.
    BalanceCards(
        modifier = modifier,
        balance = balanceCards,
        content = content,
        onAction = {
            onAction(it)
        },
    )

    // The context is read during composition because the LaunchedEffect body is not composable,
    // yet actionLabel needs it.
    val context = LocalContext.current
    // Each non-null branch sends NavigationFinished right after navigating, and an unchanged state
    // value does not relaunch the effect, so recomposition does not repeat a navigation.
    LaunchedEffect(balanceCards.navigationState) { // Restart the effect if navigationState changes
        when (val state = balanceCards.navigationState) {
            is BalanceNavigation.Barcode -> {
                navigator.openDeviceDetails(state.deviceId)
                onAction(BalanceAction.NavigationFinished)
            }
            is BalanceNavigation.CyvoNex -> {
                // Passes the screen id and params through as given.
                navigator.navigateToScreen(
                    state.id,
                    state.params,
                    true,
                )
                onAction(BalanceAction.NavigationFinished)
            }
            is BalanceNavigation.Link -> {
                navigator.openInWebView(
                    link = state.balanceLink.link,
                    title = state.balanceLink.actionLabel(context),
                )
                onAction(BalanceAction.NavigationFinished)
            }
            is BalanceNavigation.TopUp -> {
                navigator.openMeterLedger(
                    meter = state.meter,
                    ledgerNumber = state.ledgerNumber,
                )
                onAction(BalanceAction.NavigationFinished)
            }

            // Null means no pending navigation, so nothing runs.
            null -> Unit
        }
    }
}

/**
 * Every BalanceLink case maps to a web view title, and Cagnotte takes its title from a string
 * resource.
 */
private fun BalanceLink.actionLabel(context: Context) = when (this) {
    is BalanceLink.Cagnotte -> context.getString(R.string.balance_cards_pool_link_title)
}

/**
 * Maps each category to the string resource used as its toggle label.
 */
@StringRes
private fun BalanceCategory.cardTitleRes() = when (this) {
    BalanceCategory.ACCOUNT_BALANCE -> R.string.balance_cards_account_balance
    BalanceCategory.PAY_AS_YOU_GO -> R.string.balance_cards_pay_as_you_go
}
