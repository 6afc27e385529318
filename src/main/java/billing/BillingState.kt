/*
 * Models the billing screen as either loading or a loaded snapshot that combines account billing,
 * pay-as-you-go history, refresh and transient error flags, any open option sheet, ledger view
 * state and payment navigation.
 */
package billing

import app.ledger.LedgerState

sealed class BillingState {

    data object Loading : BillingState()

    data class Loaded(
        val interactOnWeb: Boolean,
        val paymentModeOptions: BillingOptionState<AccountType>?,
        val accountBilling: AccountBilling,
        val payAsYouGoBilling: PayAsYouGoBilling,
        val isRefreshing: Boolean,
        val transientError: PdfError?,
        val billOptionSheetState: BillOptionSheetState?,
        val dorroNixViewState: LedgerState?,
        val navigationState: PaymentNavigation,
    ) : BillingState() {

        /**
         * Account-level part of the loaded state, where the summary may be null while the tab
         * options, bill and transaction lists are always present.
         */
        data class AccountBilling(
            val summary: BillingSummaryViewState?,
            val billingTypeOptions: BillingOptionState<BillingTab>,
            val billingList: BillingList,
            val transactionList: TransactionsList,
            val showsCalculations: Boolean,
        )
    }
}
