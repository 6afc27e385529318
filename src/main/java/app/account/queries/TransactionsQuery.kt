package app.account.queries

import graphql.selections.TransactionSelections
import app.banking.AccountFields
import app.banking.BooleanType
import app.banking.Consumption
import app.banking.DateScalar
import app.banking.DecimalScalar
import app.banking.IdType
import app.banking.IntType
import app.banking.LedgerType
import app.banking.PageInfo
import app.banking.QuerySchema
import app.banking.StringType
import app.banking.TransactionConnectionConnectionType
import app.banking.TransactionConnectionEdgeType
import app.banking.TransactionType

/**
 * Path: account(accountNumber) → ledgers(ledgerNumber) → transactions(cursor, 10) → edges.node.
 * The lists are declared innermost first so each is set before the list that nests it.
 */
object TransactionsQuery {

    private val consumptionFieldSelections: List<M4.z_2> = listOf(
        M4.t.a_2("startDate", DateScalar.type).c(),
        M4.t.a_2("endDate", DateScalar.type).c(),
        M4.t.a_2("quantity", DecimalScalar.type).c(),
    )

    private val consumptionSelections: List<M4.z_2> = listOf(
        M4.t.a_2("consumption", Consumption.type).e(consumptionFieldSelections).c(),
    )

    private val transactionSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
        M4.t.a_2("id", IdType.type).c(),
        M4.t.a_2("postedDate", DateScalar.type).c(),
        M4.t.a_2("balanceCarriedForward", IntType.type).c(),
        M4.t.a_2("isHeld", BooleanType.type).c(),
        M4.t.a_2("title", StringType.type).c(),
        M4.u_2.a_2("TransactionType", listOf("Charge", "Credit", "Payment", "Refund"))
            .b(TransactionSelections.transactionFields)
            .a(),
        M4.u_2.a_2("Charge", listOf("Charge")).b(consumptionSelections).a(),
    )

    private val nodeSelections: List<M4.z_2> = listOf(
        M4.t.a_2("node", TransactionType.type).e(transactionSelections).c(),
    )

    private val pageInfoSelections: List<M4.z_2> = listOf(
        M4.t.a_2("endCursor", StringType.type).c(),
        M4.t.a_2("hasNextPage", M4.v_2.b(BooleanType.type)).c()
    )

    private val edgeSelections: List<M4.z_2> = listOf(
        M4.t.a_2("edges", M4.v_2.b(M4.v_2.a(TransactionConnectionEdgeType.type))).e(nodeSelections).c(),
        M4.t.a_2("pageInfo", M4.v_2.b(PageInfo.type)).e(pageInfoSelections).c()
    )

    private val ledgerSelections: List<M4.z_2> = listOf(
        M4.t.a_2("name", StringType.type).c(),
        M4.t.a_2("ledgerType", StringType.type).c(),
        M4.t.a_2("balance", IntType.type).c(),
        M4.t.a_2("transactions", TransactionConnectionConnectionType.type)
            .b(
                listOf(
                    M4.p_2.a_2(LedgerType.afterFieldThree).b(M4.B_2("cursor")).a(),
                    M4.p_2.a_2(LedgerType.firstFieldThree).b(10).a(),
                )
            )
            .e(edgeSelections)
            .c(),
        M4.t.a_2("number", StringType.type).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
    )

    private val ledgerAccountSelections: List<M4.z_2> = listOf(
        M4.t.a_2("number", StringType.type).c(),
        M4.t.a_2("ledgers", M4.v_2.a(LedgerType.type))
            .b(listOf(M4.p_2.a_2(AccountFields.ledgerNumberFilter).b(M4.B_2("ledgerNumber")).a()))
            .e(ledgerSelections)
            .c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
    )

    private val accountSelections: List<M4.z_2> = listOf(
        M4.t.a_2("account", AccountFields.accountType)
            .b(listOf(M4.p_2.a_2(QuerySchema.accountNumberArgument).b(M4.B_2("accountNumber")).a()))
            .e(ledgerAccountSelections)
            .c()
    )

    val selections: List<M4.z_2> get() = accountSelections
}
