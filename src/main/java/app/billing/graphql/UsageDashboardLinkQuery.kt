/*
 * Builds an Apollo query for the signed-in viewer's accounts and each account's usage dashboard
 * URL, and it takes no variables. document() returns the text from queryText, rootField supplies
 * the compiled selections taken from ViewerAccountsQuery, and adapter parses the reply into
 * UsageDashboardData. The Viewer, Account, OnAccountType and Urls classes follow the nesting of
 * the selection set.
 */
package app.billing.graphql

import app.directdebit.adapter.ViewerAdapter
import app.graphql.ViewerAccountsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import schema.QuerySchema

/**
 * Get the usage dashboard URL for the authenticated user.
 *
 * ```graphql
 * query GetUsageDashboardLink {
 *     viewer {
 *         id
 *         accounts {
 *             __typename
 *             number
 *             ... on AccountType {
 *                 urls {
 *                     __typename
 *                     usageDashboard
 *                 }
 *             }
 *         }
 *     }
 * }
 * ```
 */
class UsageDashboardLinkQuery : Query<UsageDashboardLinkQuery.UsageDashboardData> {
    override fun adapter(): Adapter<UsageDashboardData> = ViewerAdapter.obj()

    override fun id(): String = "42287bbe6749681859f1eb67c8fd3b5058ddae4ab05ff301e2219db6c8648fd8"

    override fun document(): String = queryText()

    /**
     * The body is empty because the operation declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}

    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", QuerySchema.queryType)
            .selections(ViewerAccountsQuery.selections)
            .build()

    /**
     * Instances hold no state, so any two are equal, and hashCode hashes the class so that it
     * agrees with this.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    override fun name(): String = "GetUsageDashboardLink"

    override fun hashCode(): Int = this::class.java.hashCode()

    data class UsageDashboardData(val viewer: Viewer?) : Query.Data {
        override fun toString(): String = "Data(viewer=$viewer)"
    }

    data class Viewer(
        val id: String,
        val accounts: List<Account?>?,
    )

    data class Account(
        val __typename: String,
        val number: String?,
        val onAccountType: OnAccountType?,
    )

    /**
     * Holds the field selected through the AccountType inline fragment, kept apart from the fields
     * Account has on its own.
     */
    data class OnAccountType(val urls: Urls?)

    data class Urls(
        val __typename: String,
        val usageDashboard: String?,
    )

    companion object {
        fun queryText(): String =
            buildString {
                // The pieces are joined with no separator, so the spaces inside them keep tokens
                // apart; for example, the trailing space in "number " followed by "... on" gives
                // "number ... on AccountType".
                append("query GetUsageDashboardLink ")
                append("{ viewer { id accounts { __typename number ")
                append("... on AccountType { urls { __typename usageDashboard } } } } }")
            }
    }
}
