/*
 * Holds two separate empty composable lambdas, one for items and one for cards, and each getter
 * returns its own instance on every call.
 */
package dashboard.balance

import androidx.compose.runtime.Composable
import app.dashboard.BalanceCards.BalanceItem

object BalanceCardsItemSingletons {
    private val itemContent: @Composable (BalanceItem) -> Unit = {
    }

    private val cardsContent: @Composable (BalanceItem) -> Unit = {
    }

    fun getItemLambda(): @Composable (BalanceItem) -> Unit {
        return itemContent
    }

    fun getCardLambda(): @Composable (BalanceItem) -> Unit {
        return cardsContent
    }
}
