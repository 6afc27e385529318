package app.account.queries

import app.banking.AccountFields
import app.banking.BillConnectionTypeEdge
import app.banking.BillConnectionTypeOperation
import app.banking.BillInterface
import schema.BillType
import app.banking.BooleanType
import app.banking.DateScalar
import app.banking.IdType
import app.banking.PageInfo
import app.banking.QuerySchema
import app.banking.StringType

/**
 * Path: account(accountNumber) → bills(cursor, first) → edges.node plus pageInfo. The lists are
 * declared innermost first because object properties initialize in order.
 */
object BillsPageQuery {

    private val billFieldSelections: List<M4.z_2> = listOf(
        M4.t.a_2("id", IdType.type).c(),
        M4.t.a_2("billType", BillType.type).c(),
        M4.t.a_2("fromDate", DateScalar.type).c(),
        M4.t.a_2("toDate", DateScalar.type).c(),
        M4.t.a_2("issuedDate", DateScalar.type).c(),
    )

    private val nodeSelections: List<M4.z_2> = listOf(
        M4.t.a_2("node", BillInterface.interfaceType).e(billFieldSelections).c()
    )

    /**
     * endCursor is the value to pass back as cursor for the next page. Paging stops once
     * hasNextPage is false.
     */
    private val pageInfoSelections: List<M4.z_2> = listOf(
        M4.t.a_2("endCursor", StringType.type).c(),
        M4.t.a_2("hasNextPage", M4.v_2.b(BooleanType.type)).c())

    private val edgeSelections: List<M4.z_2> = listOf(
        M4.t.a_2("edges", M4.v_2.b(M4.v_2.a(BillConnectionTypeEdge.type))).e(nodeSelections).c(),
        M4.t.a_2("pageInfo", M4.v_2.b(PageInfo.type)).e(pageInfoSelections).c()
    )

    private val billsSelections: List<M4.z_2> = listOf(
        M4.t.a_2("bills", BillConnectionTypeOperation.type)
            .b(
                listOf(
                    M4.p_2.a_2(AccountFields.afterDocumentsArgument).b(M4.B_2("cursor")).a(),
                    M4.p_2.a_2(AccountFields.firstDocumentsArgument).b(M4.B_2("first")).a(),
                    M4.p_2.a_2(AccountFields.includeBillsWithoutPdfArgument).b(false).a(),
                )
            )
            .e(edgeSelections)
            .c(),
        M4.t.a_2("number", StringType.type).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
    )

    private val accountSelections: List<M4.z_2> = listOf(
        M4.t.a_2("account", AccountFields.accountType)
            .b(listOf(M4.p_2.a_2(QuerySchema.accountNumberArgument).b(M4.B_2("accountNumber")).a()))
            .e(billsSelections)
            .c(),
    )

    val selections: List<M4.z_2> get() = accountSelections
}
