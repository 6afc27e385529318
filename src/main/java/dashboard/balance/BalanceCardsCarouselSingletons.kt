/*
 * Holds one empty composable lambda for carousel items, and getCarouselItem returns that same
 * instance on every call.
 */
package dashboard.balance

import androidx.compose.runtime.Composable
import app.dashboard.BalanceCards.BalanceItem

object BalanceCardsCarouselSingletons {
    private val carouselItemContent: @Composable (BalanceItem) -> Unit = {
    }

    fun getCarouselItem(): @Composable (BalanceItem) -> Unit {
        return carouselItemContent
    }
}
