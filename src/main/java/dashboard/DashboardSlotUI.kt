/*
 * Defines the two composable hooks the dashboard calls to draw client-supplied balance cards and
 * dashboard items. Each hook gets the item and a callback for the actions that item raises.
 */
package dashboard

import androidx.compose.runtime.Composable
import app.dashboard.BalanceAction
import app.dashboard.BalanceCards
import app.dashboard.DashboardAction
import app.dashboard.Refreshable

/** Slot in dashboard where client apps provide their own custom UI */
interface DashboardSlotUI {
    @Composable
    fun BalanceCard(
        card: BalanceCards.BalanceItem,
        onAction: (BalanceAction) -> Unit
    )

    @Composable
    fun DashboardItem(
        item: Refreshable,
        itemAction: (DashboardAction) -> Unit
    )

    companion object {
        // This default throws IllegalArgumentException naming the card or item. Any dashboard
        // using it fails during composition as soon as a balance card or item reaches the slot.
        val NotProvided: DashboardSlotUI = object : DashboardSlotUI {
            @Composable
            override fun BalanceCard(
                card: BalanceCards.BalanceItem,
                onAction: (BalanceAction) -> Unit
            ) {
                throw IllegalArgumentException("Balance card $card not supported")
            }

            @Composable
            override fun DashboardItem(
                item: Refreshable,
                itemAction: (DashboardAction) -> Unit
            ) {
                throw IllegalArgumentException("Unrecognised DashboardItemState: $item")
            }
        }
    }
}
