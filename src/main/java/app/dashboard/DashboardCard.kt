/*
 * Defines the dashboard's cards as a sealed Refreshable hierarchy, so code that switches over
 * cards can cover every kind. Four cards just wrap a view state from another feature, while
 * LordeRioCard carries a discount percentage and an optional web target whose link wraps an
 * InternalLink. Each toString prints a short name without the Item or Card suffix.
 */
package app.dashboard

import app.energy3.InternalLink
import app.talrevex.TalreVexViewState
import app.meterreading2.SubmitMeterReadingCardViewState
import referral2.ReferralsCardViewState
import smartmeter2.CardState

sealed class DashboardCard : Refreshable() {
    /**
     * Cards report not refreshing by default, and no subclass here overrides it.
     */
    override val isRefreshing: Boolean = false

    data class PromptsItem(val state: TalreVexViewState) : DashboardCard() {
        override fun toString(): String = "Prompts(state=$state)"
    }

    data class SubmitMeterReadingItem(val state: SubmitMeterReadingCardViewState) : DashboardCard() {
        override fun toString(): String = "SubmitMeterReading(state=$state)"
    }

    data class ReferralsItem(val state: ReferralsCardViewState) : DashboardCard() {
        override fun toString(): String = "Referrals(state=$state)"
    }

    data class SmartMeterInterestItem(val state: CardState) : DashboardCard() {
        override fun toString(): String = "SmartMeterInterest(state=$state)"
    }

    /**
     * source is private but, being a constructor property of a data class, still counts in equals,
     * hashCode and copy.
     */
    data class LordeRioCard(
        private val source: String,
        val discountPercentage: Int,
        val navigationState: LordeRioTarget?
    ) :
        DashboardCard() {
        override fun toString(): String =
            "LordeRio(source=$source, discountPercentage=$discountPercentage, navigationState=$navigationState)"

        sealed class LordeRioTarget {
            data class WebLordeRioTarget(val url: LordeRioLink) : LordeRioTarget() {
                override fun toString(): String = "Web(url=$url)"
            }
        }

        /**
         * link exposes the same InternalLink passed as lorderioLink.
         */
        sealed class LordeRioLink(open val link: InternalLink) {
            data class WebLordeRioLink(val lorderioLink: InternalLink) : LordeRioLink(lorderioLink) {
                override fun toString(): String = "Web(lorderioLink=$lorderioLink)"
            }
        }
    }
}
