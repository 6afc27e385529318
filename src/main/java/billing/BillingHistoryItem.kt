package billing

import kotlinx.datetime.LocalDate
import utility.consumption.UtilityResource

/**
 * One row of the billing history: a date header, a bill, a transaction, a top-up, or the pending
 * transactions card.
 */
sealed class BillingHistoryItem {

    /** Heads the transactions of one day; a null date shows an empty header. */
    data class TransactionDateHeader(val date: LocalDate?) : BillingHistoryItem()

    /** A bill; pressing it opens the bill document of [pdfUrl]'s type. */
    data class BillItem(
        val id: String,
        val date: BillDateFilter,
        val pdfUrl: BillType,
    ) : BillingHistoryItem()

    /** The dates a bill shows: the day it was issued, or the period it covers. */
    sealed class BillDateFilter {
        data class IssuedDate(val date: LocalDate) : BillDateFilter()
        data class DateRange(val from: LocalDate, val to: LocalDate) : BillDateFilter()
    }

    /** A transaction on the ledger, with its amount and the balance after it, already formatted. */
    data class PaymentItem(
        val icon: billing.TransactionType,
        val type: TransactionType,
        val title: TransactionTitle,
        val description: String,
        val amount: String,
        val balance: Balance,
    ) : BillingHistoryItem() {

        enum class TransactionType {
            PAYMENT,
            CREDIT,
            CHARGE,
            REFUND,
            UNKNOWN,
        }

        sealed class Balance {
            data class Amount(val value: String) : Balance()
            data object None : Balance()
        }

        sealed class TransactionTitle {
            data class Statement(val reference: String) : TransactionTitle()
            data object DirectDebit : TransactionTitle()
            data object CardPayment : TransactionTitle()
            data object BankTransfer : TransactionTitle()
            data object Cheque : TransactionTitle()
            data object Credit : TransactionTitle()
            data object AccountCredit : TransactionTitle()
            data object Goodwill : TransactionTitle()
            data object Referral : TransactionTitle()
            data object Reward : TransactionTitle()
            data object BalanceTransfer : TransactionTitle()
            data object Compensation : TransactionTitle()
            data object Adjustment : TransactionTitle()
            data object WriteOff : TransactionTitle()
            data object Discount : TransactionTitle()
            data object Fee : TransactionTitle()
            data object Interest : TransactionTitle()
            data object ElectricityCharge : TransactionTitle()
            data object GasCharge : TransactionTitle()
            data object StandingCharge : TransactionTitle()
            data class Other(val text: String) : TransactionTitle()
        }
    }

    /** A prepay top-up of one meter. */
    data class TopUpPaymentItem(
        val title: TopUpTitle,
        val subtitle: TopUpSubtitle,
        val amount: String,
        val fuelType: UtilityResource,
    ) : BillingHistoryItem() {

        sealed class TopUpTitle {
            data class TopUpElectricityTitle(val serialNumber: String) : TopUpTitle()
            data class TopUpGasTitle(val serialNumber: String) : TopUpTitle()
        }

        sealed class TopUpSubtitle {
            data object EmptyTopUpSubtitle : TopUpSubtitle()
            data class TopUpUtrnSubtitle(val utrn: String) : TopUpSubtitle()
        }
    }

    /** Transactions not yet settled, shown together in one card. */
    data class PendingTransactions(
        val pendingTransactionsTitle: PendingTransactionsTitle,
        val transactions: List<PendingTransaction>,
    ) : BillingHistoryItem() {

        data class PendingTransaction(val amount: String, val date: LocalDate?)

        sealed class PendingTransactionsTitle {
            data class PendingCountTitle(val pendingPaymentsSize: Int) : PendingTransactionsTitle()
            data object EmptyPendingTitle : PendingTransactionsTitle()
        }
    }
}
