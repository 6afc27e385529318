/*
 * Models the balance section's cards as an options state of BalanceCategory values plus two
 * separate card lists, one for the account category and one for pay-as-you-go. Each card is a
 * BalanceItem subtype. Main, Cagnotte and SolarWallet carry a formatted balance string with an
 * optional IntRange, while Prepay carries per-meter credit, debt, timestamp and error data. Every
 * subtype overrides equals and hashCode over exactly its constructor properties, so two cards are
 * equal whenever those values match.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.dashboard

import time.Instant
import app.energy3.InternalLink
import uk.ExpectedReadingRange
import utility.consumption.UtilityResource

/**
 * Both card lists are held side by side, whatever category categoriesOptions currently has
 * selected.
 */
data class BalanceCards(
    val categoriesOptions: DashboardState.OptionsState<BalanceCategory>,
    val accountCards: List<BalanceItem>,
    val payAsYouGoCards: List<BalanceItem>,
) {
    sealed class BalanceItem {

        data class Main(
            val balance: String = "...",
            val balanceHighlightRange: IntRange? = null,
            val showExplanationMessage: Boolean = false,
            val isInCredit: Boolean = false,
            val showSeasonalBackground: Boolean = false,
        ) : BalanceItem() {
            /**
             * Compares the five constructor properties in declaration order and returns false at
             * the first mismatch.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Main) return false

                if (balance != other.balance) return false
                if (balanceHighlightRange != other.balanceHighlightRange) return false
                if (showExplanationMessage != other.showExplanationMessage) return false
                if (isInCredit != other.isInCredit) return false
                if (showSeasonalBackground != other.showSeasonalBackground) return false

                return true
            }

            /**
             * Folds each property into the result with the multiply-by-31 step, and a null
             * balanceHighlightRange adds 0. Because it uses the same fields as equals, equal cards
             * always get equal hashes.
             */
            override fun hashCode(): Int {
                var result = balance.hashCode()
                result = 31 * result + (balanceHighlightRange?.hashCode() ?: 0)
                result = 31 * result + showExplanationMessage.hashCode()
                result = 31 * result + isInCredit.hashCode()
                result = 31 * result + showSeasonalBackground.hashCode()
                return result
            }
        }

        /**
         * Unlike Main and SolarWallet, this card has no defaults, so every property must be
         * supplied, although the range and the link may be null.
         */
        data class Cagnotte(
            val balance: String,
            val balanceHighlightRange: IntRange?,
            val link: InternalLink?,
        ) : BalanceItem() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Cagnotte) return false

                if (balance != other.balance) return false
                if (balanceHighlightRange != other.balanceHighlightRange) return false
                if (link != other.link) return false

                return true
            }

            override fun hashCode(): Int {
                var result = balance.hashCode()
                // With a null range and a null link, the result is 31 * (31 * balance.hashCode() +
                // 0) + 0.
                result = 31 * result + (balanceHighlightRange?.hashCode() ?: 0)
                result = 31 * result + (link?.hashCode() ?: 0)
                return result
            }

        }

        data class SolarWallet(
            val balance: String = "...",
            val balanceHighlightRange: IntRange? = null,
        ) : BalanceItem() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SolarWallet) return false

                if (balance != other.balance) return false
                if (balanceHighlightRange != other.balanceHighlightRange) return false

                return true
            }

            /**
             * For a null range this reduces to 31 * balance.hashCode().
             */
            override fun hashCode(): Int {
                var result = balance.hashCode()
                result = 31 * result + (balanceHighlightRange?.hashCode() ?: 0)
                return result
            }
        }

        /**
         * Each card stands for one meter, and smartDeviceId and fuelType match the arguments that
         * TopUpClicked and ShowPanClicked take. Credit and debt are kept as separate preformatted
         * strings.
         */
        data class Prepay(
            val identifier: String,
            val smartDeviceId: String,
            val fuelType: UtilityResource,
            val creditBalance: String,
            val debtBalance: String,
            val balanceTimestamp: Instant?,
            val isReadyForTopUp: Boolean,
            val errorMessage: BalanceError?,
        ) : BalanceItem() {
            /** The card shows the meter's identifier as its id. */
            val id: String get() = identifier


            /**
             * These are the only two error kinds, and a null errorMessage means neither applies.
             */
            enum class BalanceError {
                Stale, FetchFailed
            }

            /**
             * Checks all eight constructor properties. The derived id is not compared separately
             * because it always equals identifier.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Prepay) return false

                if (identifier != other.identifier) return false
                if (smartDeviceId != other.smartDeviceId) return false
                if (fuelType != other.fuelType) return false
                if (creditBalance != other.creditBalance) return false
                if (debtBalance != other.debtBalance) return false
                if (balanceTimestamp != other.balanceTimestamp) return false
                if (isReadyForTopUp != other.isReadyForTopUp) return false
                if (errorMessage != other.errorMessage) return false

                return true
            }

            /**
             * Combines the same eight properties as equals, and a null timestamp or a null
             * errorMessage each adds 0.
             */
            override fun hashCode(): Int {
                var result = identifier.hashCode()
                result = 31 * result + smartDeviceId.hashCode()
                result = 31 * result + fuelType.hashCode()
                result = 31 * result + creditBalance.hashCode()
                result = 31 * result + debtBalance.hashCode()
                result = 31 * result + (balanceTimestamp?.hashCode() ?: 0)
                result = 31 * result + isReadyForTopUp.hashCode()
                result = 31 * result + (errorMessage?.hashCode() ?: 0)
                return result
            }
        }
    }

    /**
     * ACCOUNT_BALANCE has sortOrder 1 and PAY_AS_YOU_GO has 2, so an ascending sort by sortOrder
     * puts the account category first.
     */
    enum class BalanceCategory(val sortOrder: Int) {
        ACCOUNT_BALANCE(1), PAY_AS_YOU_GO(2)
    }
}
