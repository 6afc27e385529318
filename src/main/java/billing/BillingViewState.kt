/*
 * BillingViewState is the screen state that loadedState produces: Loading while inputs are
 * incomplete, or Loaded holding balances, quick-action settings, the payment option and
 * navigation. Loaded is a plain class with hand-written equality, hashing and string output
 * covering all four values.
 */
package billing

sealed interface BillingViewState {
    data object Loading : BillingViewState
    class Loaded(
        balanceViewStates: List<BalanceViewState>,
        quickActionsConfig: QuickActionsConfig,
        paymentScheduleViewState: PaymentOption?,
        navigationState: BillingNavigation
    ) : BillingViewState {
        /**
         * The constructor values are held privately, so only navigationState can be read from
         * outside, through getNavigationState.
         */
        private var balanceViewStates: List<BalanceViewState> = balanceViewStates
        private var quickActionsConfig: QuickActionsConfig = quickActionsConfig
        private val navigationState: BillingNavigation = navigationState
        private var paymentScheduleViewState: PaymentOption? = paymentScheduleViewState

        fun getNavigationState(): BillingNavigation {
            return this.navigationState
        }

        /**
         * Two Loaded instances are equal when all four values are equal, whether or not they are
         * the same instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loaded) return false
            if (this.balanceViewStates != other.balanceViewStates) return false
            if (this.quickActionsConfig != other.quickActionsConfig) return false
            if (this.paymentScheduleViewState != other.paymentScheduleViewState) return false
            if (this.navigationState != other.navigationState) return false
            return true
        }

        override fun hashCode(): Int {
            var result = this.balanceViewStates.hashCode()
            result = 31 * result + this.quickActionsConfig.hashCode()
            // A null payment option contributes 0, which keeps hashing consistent with equals
            // treating two nulls as equal.
            result = 31 * result + (this.paymentScheduleViewState?.hashCode() ?: 0)
            result = 31 * result + this.navigationState.hashCode()
            return result
        }

        override fun toString(): String {
            return "Loaded(balanceViewStates=" +
                    this.balanceViewStates +
                    ", quickActionsConfig=" +
                    this.quickActionsConfig +
                    ", paymentScheduleViewState=" +
                    this.paymentScheduleViewState +
                    ", navigationState=" +
                    this.navigationState +
                    ")"
        }
    }
}
