/*
 * Describes, as Apollo compiled selections, a paged query for an account's referrals. Unlike the
 * fixed page sizes in the other account queries, both the cursor and the page size come from
 * variables, cursor and limit. Each referral node carries its id, scheme type, the referred user's
 * name and join date, and a payment status. The pageInfo fields endCursor and hasNextPage are
 * selected beside the edges. The lists are declared leaf-first so each parent finds its children
 * already initialized.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.banking.AccountFields
import app.banking.BooleanType
import app.banking.DateTimeScalar
import app.banking.IdType
import app.banking.PageInfo
import app.banking.QuerySchema
import app.banking.ReferralConnectionTypeConnectionSchema
import app.banking.ReferralConnectionTypeEdgeSchema
import app.banking.ReferralRewardType
import app.banking.ReferralTypeSchema
import app.banking.StringType

/**
 * Immutable selection lists, built once on first access in declaration order.
 */
object ReferralsQuerySelections {
    /**
     * endCursor may be null, and hasNextPage is declared non-null.
     */
    private val pageInfoFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("endCursor", StringType.type).build(),
            CompiledField.Builder("hasNextPage", BooleanType.type.notNull()).build()
        )

    /**
     * Only id is declared non-null. The scheme type, name, join date (a date-time scalar, not a
     * plain date) and payment status may each come back null.
     */
    private val referralNodeFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdType.type.notNull()).build(),
            CompiledField.Builder("schemeType", ReferralRewardType.type).build(),
            CompiledField.Builder("referredUserName", StringType.type).build(),
            CompiledField.Builder("referredUserJoinDate", DateTimeScalar.type).build(),
            CompiledField.Builder("paymentStatus", StringType.type).build()
        )

    /**
     * The selection set placed inside each edge: a single node field typed ReferralTypeSchema
     * carrying the referral fields above.
     */
    private val referralEdgesSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("node", ReferralTypeSchema.type).selections(referralNodeFields).build()
        )

    /**
     * pageInfo and edges are both declared non-null on the connection. The edges list's own items
     * stay nullable.
     */
    private val referralConnectionFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("pageInfo", PageInfo.type.notNull()).selections(pageInfoFields).build(),
            CompiledField.Builder("edges", ReferralConnectionTypeEdgeSchema.type.list().notNull()).selections(referralEdgesSelections).build()
        )

    /**
     * The cursor argument is bound to the cursor variable and the limit argument to the limit
     * variable, so the operation must declare both. The page size is whatever the caller passes
     * for limit.
     */
    private val referralsSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("referrals", ReferralConnectionTypeConnectionSchema.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(AccountFields.referralCursorArgument).value(CompiledVariable("cursor")).build(),
                        CompiledArgument.Builder(AccountFields.referralLimitArgument).value(CompiledVariable("limit")).build()
                    )
                )
                .selections(referralConnectionFields)
                .build(),
            CompiledField.Builder("number", StringType.type).build(),
            CompiledField.Builder("__typename", StringType.type.notNull()).build()
        )

    /**
     * Public root: account by accountNumber, then the referrals selection above.
     */
    val accountSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("account", AccountFields.type)
                .arguments(listOf(CompiledArgument.Builder(QuerySchema.accountNumberArgument).value(CompiledVariable("accountNumber")).build()))
                .selections(referralsSelections)
                .build()
        )
}
