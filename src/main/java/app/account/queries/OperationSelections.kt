/*
 * Gives each operation's root selection list a fixed name by forwarding to a list declared
 * elsewhere in this package. Every member is a getter or function with no backing field, so each
 * access reads the referenced property again and returns whatever it holds then. The member names
 * differ from object to object (__data, __root, selections, root, BILLS, REFERRALS,
 * getSelections), so a caller must use the name its object declares.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledSelection

// The operations' root selections under the names their operation classes use; each one is the
// selection set written beside it in this package.

object GetAccountListSelections {
    val __data: List<CompiledSelection> get() = ViewerAccountsOperation.operation
}

object GetAccountPropertiesSelections {
    val __data: List<CompiledSelection> get() = PropertyOccupancyOperation.operation
}

object GetAccountBillingDetailsSelections {
    val __root: List<CompiledSelection> get() = AccountBillingDetailsOperation.operation
}

object GetActiveReferralSchemeSelections {
    val __data: List<CompiledSelection> get() = ActiveReferralSchemesOperation.operation
}

object GetCyvoNexSelections {
    val selections: List<CompiledSelection> get() = CyvoNexOperation.operation
}

object CyvoNexEventSelections {
    val __root: List<CompiledSelection> get() = CyvoNexEventOperation.operation
}

object GenerateLongLivedRefreshTokenSelections {
    val __root: List<CompiledSelection> get() = ObtainLongLivedRefreshTokenOperation.operation
}

object GetTalleTecInstructionsSelections {
    val selections: List<CompiledSelection> get() = DirectDebitInstructionsOperation.operation
}

object UpdateUserDetailsSelections {
    val __root: List<CompiledSelection> get() = UpdateUserOperation.operation
}

/**
 * BillsQuery and the objects after it forward to the accountSelections of a ...QuerySelections
 * object, not to an operation's operation list.
 */
object BillsQuery {
    val BILLS: List<CompiledSelection> get() = BillsQuerySelections.accountSelections
}

object PaymentSchedulesFilteredQuery {
    val selections: List<CompiledSelection> get() = PaymentSchedulesFilteredQuerySelections.accountSelections
}

object PaymentSchedulesQuery {
    val selections: List<CompiledSelection> get() = PaymentSchedulesQuerySelections.accountSelections
}

object PendingPaymentsQuery {
    val selections: List<CompiledSelection> get() = PendingPaymentsQuerySelections.accountSelections
}

object ReferralsQuery {
    val REFERRALS: List<CompiledSelection> get() = ReferralsQuerySelections.accountSelections
}

object RefundEligibilityQuery {
    /**
     * A function rather than a property here, so callers write getSelections(), as in
     * TransactionsQuery2.
     */
    fun getSelections(): List<CompiledSelection> = RefundEligibilityQuerySelections.accountSelections
}

object TransactionsQuery2 {
    fun getSelections(): List<CompiledSelection> = TransactionsQuerySelections.accountSelections
}

object ViewerQuery {
    /**
     * The only forwarder here that reads a viewer list instead of account selections.
     */
    val root: List<CompiledSelection> get() = ViewerQuerySelections.viewerSelections
}
