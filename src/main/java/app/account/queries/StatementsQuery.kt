package app.account.queries

import app.banking.AccountFields
import app.banking.AnnulmentBillingDocumentType
import app.banking.BooleanType
import app.banking.DateTimeScalar
import app.banking.IntType
import app.banking.LedgerType
import app.banking.PageInfo
import app.banking.QuerySchema
import app.banking.StatementBillingDocumentConnectionConnection
import app.banking.StatementBillingDocumentConnectionEdge
import app.banking.StatementBillingDocumentType
import app.banking.StringType

/**
 * Path: account(accountNumber) → ledgers(ledgerNumber) → statements(cursor, first) → edges.node.
 * Declarations run innermost first because object properties initialize in order.
 */
object StatementsQuery {

    private val pageInfoSelections: List<M4.z_2> = listOf(
        M4.t.a_2("endCursor", StringType.type).c(),
        M4.t.a_2("hasNextPage", M4.v_2.b(BooleanType.type)).c(),
    )

    private val annulledByFieldSelections: List<M4.z_2> = listOf(
        M4.t.a_2("id", M4.v_2.b(IntType.type)).c(),
        M4.t.a_2("firstIssued", DateTimeScalar.type).c(),
    )

    /**
     * A statement is read by its startAt and endAt, whereas an invoice is read by firstIssued.
     * annulledBy keeps the same id and firstIssued pair in both queries.
     */
    private val statementSelections: List<M4.z_2> = listOf(
        M4.t.a_2("id", IntType.type).c(),
        M4.t.a_2("startAt", M4.v_2.b(DateTimeScalar.type)).c(),
        M4.t.a_2("endAt", M4.v_2.b(DateTimeScalar.type)).c(),
        M4.t.a_2("annulledBy", AnnulmentBillingDocumentType.type).e(annulledByFieldSelections).c(),
    )

    private val nodeSelections: List<M4.z_2> = listOf(
        M4.t.a_2("node", StatementBillingDocumentType.type).e(statementSelections).c()
    )

    /**
     * endCursor is the value to pass back as cursor for the following page. When hasNextPage is
     * false, no further page is requested.
     */
    private val connectionSelections: List<M4.z_2> = listOf(
        M4.t.a_2("pageInfo", M4.v_2.b(PageInfo.type)).e(pageInfoSelections).c(),
        M4.t.a_2("edges", M4.v_2.b(M4.v_2.a(StatementBillingDocumentConnectionEdge.type))).e(nodeSelections).c(),
    )

    private val ledgerSelections: List<M4.z_2> = listOf(
        M4.t.a_2("number", StringType.type).c(),
        M4.t.a_2("statements", StatementBillingDocumentConnectionConnection.type)
            .b(
                listOf(
                    M4.p_2.a_2(LedgerType.afterFieldOne).b(M4.B_2("cursor")).a(),
                    M4.p_2.a_2(LedgerType.firstFieldOne).b(M4.B_2("first")).a(),
                )
            )
            .e(connectionSelections)
            .c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
    )

    private val ledgerAccountSelections: List<M4.z_2> = listOf(
        M4.t.a_2("ledgers", M4.v_2.a(LedgerType.type))
            .b(listOf(M4.p_2.a_2(AccountFields.ledgerNumberFilter).b(M4.B_2("ledgerNumber")).a()))
            .e(ledgerSelections)
            .c(),
        M4.t.a_2("number", StringType.type).c(),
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
