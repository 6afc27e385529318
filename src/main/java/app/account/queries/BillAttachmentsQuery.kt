/*
 * Describes a request that walks from an account to one bill, picked by the billType and billId
 * variables, and on to that bill's attachments connection. From each attachment node it reads only
 * the temporaryUrl. Lists are declared innermost first, and each becomes the child selections of
 * the field defined after it. accountNumber, billType and billId are the variables the operation
 * must supply.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.banking.AccountFields
import app.banking.BillInterface
import app.banking.BillingAttachmentConnectionTypeConnection
import app.banking.BillingAttachmentConnectionTypeEdge
import app.banking.BillingAttachmentType
import app.banking.QuerySchema
import app.banking.StringType

object BillAttachmentsQuery {

    /**
     * temporaryUrl is the only attachment field read, and it is nullable, so callers must handle a
     * node that has none.
     */
    private val temporaryUrlSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("temporaryUrl", StringType.type).build()
    )

    private val nodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", BillingAttachmentType.type).selections(temporaryUrlSelections).build()
    )

    private val edgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", BillingAttachmentConnectionTypeEdge.type.list().notNull())
            .selections(nodeSelections)
            .build()
    )

    /**
     * The attachments argument is the fixed literal 1, not a variable, so every request sends the
     * same value.
     */
    private val attachmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("attachments", BillingAttachmentConnectionTypeConnection.type)
            .arguments(listOf(CompiledArgument.Builder(BillInterface.firstField).value(1).build()))
            .selections(edgeSelections)
            .build()
    )

    /**
     * bill is typed by BillInterface.interfaceType and takes two variable-bound arguments. The
     * number and __typename fields sit beside it at account level, not inside the bill.
     */
    private val billSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("bill", BillInterface.interfaceType)
            .arguments(
                listOf(
                    CompiledArgument.Builder(AccountFields.billTypeArgument).value(CompiledVariable("billType")).build(),
                    CompiledArgument.Builder(AccountFields.idArgument).value(CompiledVariable("billId")).build(),
                )
            )
            .selections(attachmentSelections)
            .build(),
        CompiledField.Builder("number", StringType.type).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build()
    )

    private val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountFields.accountType)
            .arguments(listOf(CompiledArgument.Builder(QuerySchema.accountNumberArgument).value(CompiledVariable("accountNumber")).build()))
            .selections(billSelections)
            .build()
    )

    /**
     * Exposes the root account selection; the getter returns the same stored list on every call.
     */
    val selections: List<CompiledSelection>
        get() = accountSelections
}
