package app.account.queries

import app.banking.AccountFields
import app.banking.BillConnectionTypeEdge
import app.banking.BillConnectionTypeOperation
import app.banking.BillInterface
import app.banking.BillType
import app.banking.BillingAttachmentConnectionTypeConnection
import app.banking.BillingAttachmentConnectionTypeEdge
import app.banking.BillingAttachmentType
import app.banking.BooleanType
import app.banking.DateScalar
import app.banking.IdType
import app.banking.JsonStringType
import app.banking.PageInfo
import app.banking.PreKrakenBill
import app.banking.QuerySchema
import app.banking.StringType

/**
 * Pages through an account's bills 10 at a time, with "cursor" given for the after argument;
 * pageInfo says whether and where the next page starts.
 */
object BillsQuerySelections {
    private val pageInfoFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("endCursor", StringType.type).c(),
            M4.t.a_2("hasNextPage", M4.v_2.b(BooleanType.type)).c()
        )

    /* Temporary URL Selections */
    private val temporaryUrlSelections: List<M4.z_2> =
        listOf(M4.t.a_2("temporaryUrl", StringType.type).c())

    /* Billing Attachment Selections */
    private val attachmentNodeSelections: List<M4.z_2> =
        listOf(M4.t.a_2("node", BillingAttachmentType.type).e(temporaryUrlSelections).c())

    /**
     * Only the temporaryUrl of each attachment is read, and each bill asks for just its first
     * attachment (first 1).
     */
    private val attachmentEdgesSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("edges", M4.v_2.b(M4.v_2.a(BillingAttachmentConnectionTypeEdge.type)))
                .e(attachmentNodeSelections).c()
        )

    /* Bill Selections */
    private val billFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("billType", BillType.type).c(),
            M4.t.a_2("params", JsonStringType.type).c(),
            M4.t.a_2("id", IdType.type).c(),
            M4.t.a_2("attachments", BillingAttachmentConnectionTypeConnection.type)
                .b(listOf(M4.p_2.a_2(PreKrakenBill.firstArgument).b(1).a()))
                .e(attachmentEdgesSelections)
                .c(),
            M4.t.a_2("issuedDate", DateScalar.type).a("firstIssued").c(),
            M4.t.a_2("fromDate", DateScalar.type).c(),
            M4.t.a_2("toDate", DateScalar.type).c()
        )

    /**
     * Bill fields are selected only inside the PreKrakenBillType fragment, so nodes of any other
     * bill type come back with nothing but "__typename".
     */
    private val billTypeFragmentSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("PreKrakenBillType", listOf("PreKrakenBillType"))
                .b(billFields)
                .a()
        )

    private val billNodeSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("node", BillInterface.type)
                .e(billTypeFragmentSelections)
                .c()
        )

    /**
     * pageInfo comes before edges here; hasNextPage false marks the last page, and endCursor is
     * the value to send as the next cursor.
     */
    private val billEdgesSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("pageInfo", M4.v_2.b(PageInfo.type)).e(pageInfoFields).c(),
            M4.t.a_2("edges", M4.v_2.b(M4.v_2.a(BillConnectionTypeEdge.type)))
                .e(billNodeSelections)
                .c()
        )

    /**
     * Account "number" and "__typename" are read alongside bills at the same level.
     */
    private val billsSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("bills", BillConnectionTypeOperation.type)
                .b(
                    listOf(
                        M4.p_2.a_2(AccountFields.afterBillsArgument).b(M4.B_2("cursor")).a(),
                        M4.p_2.a_2(AccountFields.firstBillsArgument).b(10).a()
                    )
                )
                .e(billEdgesSelections)
                .c(),
            M4.t.a_2("number", StringType.type).c(),
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
        )

    val accountSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("account", AccountFields.type)
                .b(listOf(M4.p_2.a_2(QuerySchema.accountNumberArgument).b(M4.B_2("accountNumber")).a()))
                .e(billsSelections)
                .c()
        )
}
