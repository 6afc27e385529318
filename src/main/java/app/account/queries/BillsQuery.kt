/*
 * Describes, as Apollo compiled selections, the field tree of a query for one page of an account's
 * bills. The account is chosen by the accountNumber variable. The page holds up to ten bills after
 * the cursor variable, and each bill carries its type, params, dates and the temporary URL of its
 * first attachment. The lists are declared leaf-first, and each parent wraps the lists above it,
 * so the public accountSelections reaches every other list. Kotlin runs an object's property
 * initializers top to bottom, so each list must be declared before any list that uses it.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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
 * Holds immutable selection lists that are built once, when the object is first accessed, and
 * never change afterwards.
 */
object BillsQuerySelections {
    /**
     * Paging info for the bills connection: endCursor may be null, while hasNextPage is declared
     * non-null. endCursor is the kind of value that the cursor variable feeds into the bills after
     * argument below.
     */
    private val pageInfoFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("endCursor", StringType.type).build(),
            CompiledField.Builder("hasNextPage", BooleanType.type.notNull()).build()
        )

    /* Temporary URL Selections */
    private val temporaryUrlSelections: List<CompiledSelection> =
        listOf(CompiledField.Builder("temporaryUrl", StringType.type).build())

    /* Billing Attachment Selections */
    private val attachmentNodeSelections: List<CompiledSelection> =
        listOf(CompiledField.Builder("node", BillingAttachmentType.type).selections(temporaryUrlSelections).build())

    /**
     * list().notNull() makes the edges list itself non-null, while each element stays nullable, so
     * a response can hold null entries inside a present list.
     */
    private val attachmentEdgesSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("edges", BillingAttachmentConnectionTypeEdge.type.list().notNull())
                .selections(attachmentNodeSelections).build()
        )

    /* Bill Selections */
    private val billFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("billType", BillType.type).build(),
            CompiledField.Builder("params", JsonStringType.type).build(),
            CompiledField.Builder("id", IdType.type).build(),
            CompiledField.Builder("attachments", BillingAttachmentConnectionTypeConnection.type)
                .arguments(listOf(CompiledArgument.Builder(PreKrakenBill.firstArgument).value(1).build()))
                .selections(attachmentEdgesSelections)
                .build(),
            CompiledField.Builder("issuedDate", DateScalar.type).alias("firstIssued").build(),
            CompiledField.Builder("fromDate", DateScalar.type).build(),
            CompiledField.Builder("toDate", DateScalar.type).build()
        )

    /**
     * Bill nodes are typed as BillInterface, so the bill fields (type, params, id, dates,
     * attachments) apply only when __typename is PreKrakenBillType. Any other implementing type
     * yields only __typename. Inside those fields, attachments is asked with its first argument
     * set to 1, so each bill carries at most one attachment. issuedDate comes back under the
     * response key firstIssued instead of its schema name.
     */
    private val billTypeFragmentSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("PreKrakenBillType", listOf("PreKrakenBillType"))
                .selections(billFields)
                .build()
        )

    /**
     * Wraps the typename-and-fragment list as the selection set of each edge's node.
     */
    private val billNodeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("node", BillInterface.type)
                .selections(billTypeFragmentSelections)
                .build()
        )

    /**
     * pageInfo is declared before edges here, and both are non-null wrappers around their own
     * sub-selections.
     */
    private val billEdgesSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("pageInfo", PageInfo.type.notNull()).selections(pageInfoFields).build(),
            CompiledField.Builder("edges", BillConnectionTypeEdge.type.list().notNull())
                .selections(billNodeSelections)
                .build()
        )

    /**
     * The bills field takes after from the cursor variable and a fixed first of 10, so every
     * request returns at most ten bills. number and __typename are selected on the account beside
     * bills, not on each bill.
     */
    private val billsSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("bills", BillConnectionTypeOperation.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(AccountFields.afterBillsArgument).value(CompiledVariable("cursor")).build(),
                        CompiledArgument.Builder(AccountFields.firstBillsArgument).value(10).build()
                    )
                )
                .selections(billEdgesSelections)
                .build(),
            CompiledField.Builder("number", StringType.type).build(),
            CompiledField.Builder("__typename", StringType.type.notNull()).build()
        )

    /**
     * The only public list, and the root of this query's tree. The accountNumber variable picks
     * the account, and the account object's selections are the bills list above.
     */
    val accountSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("account", AccountFields.type)
                .arguments(listOf(CompiledArgument.Builder(QuerySchema.accountNumberArgument).value(CompiledVariable("accountNumber")).build()))
                .selections(billsSelections)
                .build()
        )
}
