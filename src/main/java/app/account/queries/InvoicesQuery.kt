package app.account.queries

import app.banking.AccountFields
import app.banking.AnnulmentBillingDocumentType
import app.banking.BooleanType
import app.banking.DateTimeScalar
import app.banking.IntType
import app.banking.InvoiceBillingDocumentConnectionConnection
import app.banking.InvoiceBillingDocumentConnectionEdge
import app.banking.InvoiceBillingDocumentType
import app.banking.LedgerType
import app.banking.PageInfo
import app.banking.QuerySchema
import app.banking.StringType

/**
 * Path: account(accountNumber) → ledgers(ledgerNumber) → invoices(cursor, first) → edges.node.
 * Declarations run innermost first because object properties initialize in order.
 */
object InvoicesQuery {

    private val pageInfoSelections: List<M4.z_2> = listOf(
        M4.t.a_2("endCursor", StringType.type).c(),
        M4.t.a_2("hasNextPage", M4.v_2.b(BooleanType.type)).c(),
    )

    /**
     * annulledBy asks for the same id and firstIssued pair as the invoice node itself.
     */
    private val annulledByFieldSelections: List<M4.z_2> = listOf(
        M4.t.a_2("id", M4.v_2.b(IntType.type)).c(),
        M4.t.a_2("firstIssued", DateTimeScalar.type).c(),
    )

    private val invoiceSelections: List<M4.z_2> = listOf(
        M4.t.a_2("id", IntType.type).c(),
        M4.t.a_2("firstIssued", DateTimeScalar.type).c(),
        M4.t.a_2("annulledBy", AnnulmentBillingDocumentType.type).e(annulledByFieldSelections).c(),
    )

    private val nodeSelections: List<M4.z_2> = listOf(
        M4.t.a_2("node", InvoiceBillingDocumentType.type).e(invoiceSelections).c(),
    )

    /**
     * endCursor is the value to pass back as cursor for the following page. When hasNextPage is
     * false, no further page is requested.
     */
    private val connectionSelections: List<M4.z_2> = listOf(
        M4.t.a_2("pageInfo", M4.v_2.b(PageInfo.type)).e(pageInfoSelections).c(),
        M4.t.a_2("edges", M4.v_2.b(M4.v_2.a(InvoiceBillingDocumentConnectionEdge.type))).e(nodeSelections).c(),
    )

    private val ledgerSelections: List<M4.z_2> = listOf(
        M4.t.a_2("number", StringType.type).c(),
        M4.t.a_2("invoices", InvoiceBillingDocumentConnectionConnection.type)
            .b(
                listOf(
                    M4.p_2.a_2(LedgerType.afterFieldTwo).b(M4.B_2("cursor")).a(),
                    M4.p_2.a_2(LedgerType.firstFieldTwo).b(M4.B_2("first")).a(),
                )
            )
            .e(connectionSelections)
            .c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
    )

    private val accountLedgerSelections: List<M4.z_2> = listOf(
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
            .e(accountLedgerSelections)
            .c()
    )

    val selections: List<M4.z_2> get() = accountSelections
}
