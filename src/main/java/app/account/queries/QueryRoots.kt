package app.account.queries

import com.apollographql.apollo.api.CompiledSelection

/** Root selections of the bills page query. */
object BillsQuery {
    val BILLS: List<CompiledSelection> get() = BillsQuerySelections.accountSelections
}

/** Root selections of the payment schedules query filtered by ledger. */
object PaymentSchedulesFilteredQuery {
    val selections: List<CompiledSelection> get() = PaymentSchedulesFilteredQuerySelections.accountSelections
}

/** Root selections of the payment schedules query. */
object PaymentSchedulesQuery {
    val selections: List<CompiledSelection> get() = PaymentSchedulesQuerySelections.accountSelections
}

/** Root selections of the pending payments query. */
object PendingPaymentsQuery {
    val selections: List<CompiledSelection> get() = PendingPaymentsQuerySelections.accountSelections
}

/** Root selections of the referrals query. */
object ReferralsQuery {
    val REFERRALS: List<CompiledSelection> get() = ReferralsQuerySelections.accountSelections
}

/** Root selections of the refund eligibility query. */
object RefundEligibilityQuery {
    fun getSelections(): List<CompiledSelection> = RefundEligibilityQuerySelections.accountSelections
}

/** Root selections of the transaction history query. */
object TransactionsQuery2 {
    fun getSelections(): List<CompiledSelection> = TransactionsQuerySelections.accountSelections
}

/** Root selections of the viewer query. */
object ViewerQuery {
    val root: List<CompiledSelection> get() = ViewerQuerySelections.viewerSelections
}
