package app.account.queries

import app.banking.AccountFields
import app.banking.BooleanType
import app.banking.Consumption
import app.banking.ConsumptionUnit
import app.banking.DateScalar
import app.banking.DecimalScalar
import app.banking.IdType
import app.banking.IntType
import app.banking.PageInfo
import app.banking.QuerySchema
import app.banking.StringType
import app.banking.TransactionConnectionConnectionType
import app.banking.TransactionConnectionEdgeType
import app.banking.TransactionType
import graphql.selections.TransactionSelections

/**
 * Pages through transactions 10 at a time after the given cursor; edges come before pageInfo here,
 * unlike BillsQuerySelections.
 */
object TransactionsQuerySelections {
    /* Consumption Fields */
    private val consumptionFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("startDate", DateScalar.type).c(),
            M4.t.a_2("endDate", DateScalar.type).c(),
            M4.t.a_2("quantity", DecimalScalar.type).c(),
            M4.t.a_2("unit", ConsumptionUnit.type).c()
        )

    /**
     * Consumption is selected only through the Charge fragment, so Credit, Payment and Refund
     * nodes never carry it.
     */
    private val consumptionSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("consumption", Consumption.type)
                .e(consumptionFields).c()
        )

    /* Transaction Fields */
    private val transactionFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.t.a_2("id", IdType.type).c(),
            M4.t.a_2("postedDate", DateScalar.type).c(),
            M4.t.a_2("balanceCarriedForward", IntType.type).c(),
            M4.t.a_2("isHeld", BooleanType.type).c(),
            M4.t.a_2("title", StringType.type).c(),
            M4.u_2.a_2("TransactionType", listOf("Charge", "Credit", "Payment", "Refund"))
                .b(TransactionSelections.transactionFields)
                .a(),
            M4.u_2.a_2("Charge", listOf("Charge"))
                .b(consumptionSelections)
                .a()
        )

    /**
     * Shared fields for Charge, Credit, Payment and Refund come from TransactionSelections;
     * "__typename" comes first and shows which fragments applied to each node.
     */
    private val transactionNodeSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("node", TransactionType.type)
                .e(transactionFields).c()
        )

    /* Transactions Connection */
    private val pageInfoFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("endCursor", StringType.type).c(),
            M4.t.a_2("hasNextPage", M4.v_2.b(BooleanType.type)).c()
        )

    /**
     * hasNextPage false marks the last page; otherwise endCursor is sent back as cursor for the
     * next request.
     */
    private val transactionConnectionFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("edges", M4.v_2.b(M4.v_2.a(TransactionConnectionEdgeType.type)))
                .e(transactionNodeSelections).c(),
            M4.t.a_2("pageInfo", M4.v_2.b(PageInfo.type))
                .e(pageInfoFields).c()
        )

    /**
     * Account "number" and "__typename" are read next to transactions.
     */
    private val transactionsSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("transactions", TransactionConnectionConnectionType.type)
                .b(
                    listOf(
                        M4.p_2.a_2(AccountFields.afterTransactionsArgument).b(M4.B_2("cursor")).a(),
                        M4.p_2.a_2(AccountFields.firstTransactionsArgument).b(10).a()
                    )
                )
                .e(transactionConnectionFields).c(),
            M4.t.a_2("number", StringType.type).c(),
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
        )

    val accountSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("account", AccountFields.type)
                .b(listOf(M4.p_2.a_2(QuerySchema.accountNumberArgument).b(M4.B_2("accountNumber")).a()))
                .e(transactionsSelections).c()
        )
}
