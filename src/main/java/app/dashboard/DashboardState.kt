/*
 * Models each dashboard card's state as a DashboardState subclass, and every one is Refreshable.
 * The cards are balance, quick actions, latest news, notice board, contact-us and dynamic
 * sections. Balance and QuickActions also carry a nullable navigation target along with the data
 * it needs. Only Balance sets its own refreshing flag; every other state reports false through the
 * base class.
 */
package app.dashboard

import app.energy.meter.MeterPointId
import app.energy3.InternalLink
import app.news.state.LatestNewsViewState
import app.support.contact.ContactUsCardViewState
import garrevia.domain.CyvoNexParam
import telnonix.DynamicSection
import ledger.model.LedgerNumber
import app.devices.Device
import quickactions.NavigationState
import topup.TopupMeter

sealed class DashboardState : Refreshable() {
    /**
     * This is the default for every subclass. An override stays open, so Balance can replace it
     * with its constructor value.
     */
    override val isRefreshing: Boolean = false

    data class Balance(
        val cards: BalanceCards?,
        override val isRefreshing: Boolean,
        val navigationState: Balance.BalanceNavigation?,
    ) : DashboardState() {

        /**
         * Places a balance card can lead to, each holding the data that place needs, such as the
         * device id for Barcode.
         */
        sealed class BalanceNavigation {

            data class Barcode(val deviceId: String) : BalanceNavigation()

            data class TopUp(
                val meter: TopupMeter,
                val ledgerNumber: LedgerNumber,
            ) : BalanceNavigation()

            data class CyvoNex(
                val id: String,
                val params: List<CyvoNexParam>,
            ) : BalanceNavigation()

            data class Link(
                val balanceLink: BalanceLink,
            ) : BalanceNavigation()
        }

        /**
         * Cagnotte passes its private parameter up to this base, so the link can be read only
         * through BalanceLink.link.
         */
        sealed class BalanceLink(val link: InternalLink) {
            data class Cagnotte(private val balanceLink: InternalLink) : BalanceLink(balanceLink)
        }
    }

    data class QuickActions(
        val items: List<Device>,
        val navigationState: NavigationState?,
    ) : DashboardState() {

        /**
         * These extend NavigationState, so any of them can be stored in
         * QuickActions.navigationState next to other NavigationState values.
         */
        sealed class QuickAction : NavigationState() {
            data class Tariffs(private val accountNumber: String) : QuickAction()
            data class Link(val quickActionLink: QuickActionsMarker) : QuickAction()
            data class Refund(val ledgerNumber: LedgerNumber) : QuickAction()
            data object MeterSelection : QuickAction()
            data class MakePayment(val ledgerNumber: LedgerNumber) : QuickAction()
            data class Bill(val billId: String) : QuickAction()
            data class SubmitMeterReading(
                val propertyId: String,
                val meterId: MeterPointId,
            ) : QuickAction()
        }

        abstract class QuickActionsMarker
    }

    data class LatestNews(
        val state: LatestNewsViewState,
    ) : DashboardState()

    data class NoticeBoard(
        val state: NoticeBoardViewState,
    ) : DashboardState()

    data class ContactUs(val state: ContactUsCardViewState) : DashboardState()

    /**
     * dashboardId is private, but as a data class constructor property it still counts in equals,
     * hashCode and toString.
     */
    data class DynamicCards(private val dashboardId: String, val sections: List<DynamicSection>) : DashboardState()

    /**
     * This is not a DashboardState but a generic selection holder nested here, pairing the chosen
     * item with the list it comes from.
     */
    data class OptionsState<T>(
        val selected: T,
        val items: List<T>,
    ) {
        /**
         * True only with two or more items: a list of size 1 or 0 gives false.
         */
        val hasMultipleItems: Boolean get() = items.size > 1
    }
}
