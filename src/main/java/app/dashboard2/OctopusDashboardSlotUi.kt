/*
 * Renders the parts of the shared dashboard that are left to the app: balance cards and
 * app-specific dashboard items. Each override switches on the card's concrete type and hands it to
 * a dedicated composable. Taps become BalanceAction or DashboardAction values sent up through the
 * given callback, and the item composables also receive the navigator. A type with no branch
 * throws IllegalArgumentException while composing.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import app.dashboard.BalanceAction
import app.dashboard.BalanceCards
import app.dashboard.DashboardAction
import app.dashboard.DashboardCard
import app.dashboard.DashboardState
import app.dashboard.Refreshable
import app.dashboard.balance.CagnotteBalanceCard
import app.dashboard.balance.SmartPrePayMeterCard
import app.dashboard.balance.SolarWalletBalanceCard
import app.navigation13.AccountNavigator
import dashboard.DashboardSlotUI

/**
 * The app's dashboard slot: its balance cards and its own dashboard cards. Clicks are sent as the
 * dashboard's actions; the cards navigate through [navigator].
 */
class OctopusDashboardSlotUi(
    private val navigator: AccountNavigator,
) : DashboardSlotUI {

    /**
     * Cagnotte taps become LinkClicked with a Cagnotte link. Prepay barcode and top-up taps carry
     * the device id, and the top-up tap also carries the fuel type. Solar Wallet takes no
     * callback.
     */
    @Composable
    override fun BalanceCard(
        card: BalanceCards.BalanceItem,
        onAction: (BalanceAction) -> Unit
    ) {
        // A new BalanceItem subtype needs its own branch here, or composing it throws.
        when (card) {
            is BalanceCards.BalanceItem.Cagnotte -> CagnotteBalanceCard(state = card) {
                // A card without a link does nothing on a tap.
                card.link?.let { onAction(BalanceAction.LinkClicked(DashboardState.Balance.BalanceLink.Cagnotte(it))) }
            }

            is BalanceCards.BalanceItem.SolarWallet -> SolarWalletBalanceCard(state = card)

            is BalanceCards.BalanceItem.Prepay -> SmartPrePayMeterCard(
                state = card,
                onBarcodeClick = { deviceId -> onAction(BalanceAction.ShowPanClicked(deviceId)) },
                onTopUpClick = { deviceId, fuelType -> onAction(BalanceAction.TopUpClicked(deviceId, fuelType)) },
            )

            else -> throw IllegalArgumentException("Balance card $card not supported")
        }
    }

    /**
     * SmartMeterInterestItem is passed as state, while the other cards are passed as item. Every
     * card gets the same navigator and itemAction.
     */
    @Composable
    override fun DashboardItem(
        item: Refreshable,
        itemAction: (DashboardAction) -> Unit
    ) {
        // Any other Refreshable throws, including DashboardCard types that are not listed here.
        when (item) {
            is DashboardCard.PromptsItem -> PromptsDashboardItem(navigator = navigator, item = item, itemAction = itemAction)
            is DashboardCard.SubmitMeterReadingItem -> SubmitMeterReadingDashboardItem(navigator = navigator, item = item, itemAction = itemAction)
            is DashboardCard.ReferralsItem -> ReferralItem(navigator = navigator, item = item, itemAction = itemAction)
            is DashboardCard.SmartMeterInterestItem -> SmartMeterInterestDashboardItem(navigator = navigator, state = item, itemAction = itemAction)
            else -> throw IllegalArgumentException("Unrecognised DashboardItemState: $item")
        }
    }
}
