package app.account.queries

import app.banking.AccountFields
import app.banking.BillInterface
import app.banking.BillingAttachmentConnectionTypeConnection
import app.banking.BillingAttachmentConnectionTypeEdge
import app.banking.BillingAttachmentType
import app.banking.QuerySchema
import app.banking.StringType

/**
 * The lists are declared innermost first because object properties initialize from top to bottom.
 * A list that referenced one declared below it would still read null.
 */
object BillAttachmentsQuery {

    private val temporaryUrlSelections: List<M4.z_2> = listOf(
        M4.t.a_2("temporaryUrl", StringType.type).c()
    )

    private val nodeSelections: List<M4.z_2> = listOf(
        M4.t.a_2("node", BillingAttachmentType.type).e(temporaryUrlSelections).c()
    )

    private val edgeSelections: List<M4.z_2> = listOf(
        M4.t.a_2("edges", M4.v_2.b(M4.v_2.a(BillingAttachmentConnectionTypeEdge.type)))
            .e(nodeSelections)
            .c()
    )

    private val attachmentSelections: List<M4.z_2> = listOf(
        M4.t.a_2("attachments", BillingAttachmentConnectionTypeConnection.type)
            .b(listOf(M4.p_2.a_2(BillInterface.firstField).b(1).a()))
            .e(edgeSelections)
            .c()
    )

    /**
     * number and __typename sit beside bill, not inside it, so they describe the account rather
     * than the bill.
     */
    private val billSelections: List<M4.z_2> = listOf(
        M4.t.a_2("bill", BillInterface.interfaceType)
            .b(
                listOf(
                    M4.p_2.a_2(AccountFields.billTypeArgument).b(M4.B_2("billType")).a(),
                    M4.p_2.a_2(AccountFields.idArgument).b(M4.B_2("billId")).a(),
                )
            )
            .e(attachmentSelections)
            .c(),
        M4.t.a_2("number", StringType.type).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
    )

    private val accountSelections: List<M4.z_2> = listOf(
        M4.t.a_2("account", AccountFields.accountType)
            .b(listOf(M4.p_2.a_2(QuerySchema.accountNumberArgument).b(M4.B_2("accountNumber")).a()))
            .e(billSelections)
            .c()
    )

    val selections: List<M4.z_2>
        get() = accountSelections
}
