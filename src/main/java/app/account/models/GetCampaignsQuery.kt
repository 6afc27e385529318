/*
 * Describes a GraphQL query with no variables that lists the viewer's accounts together with each
 * account's campaigns (name, slug and expiry date). `ViewerWrapperAdapter` parses the response
 * into `Data` → `Viewer` → `Account` → `Campaign`. The class holds no state, so `equals` and
 * `hashCode` make every instance equal to every other.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.CampaignsQuery
import app.banking.QuerySchema
import app.graphql.adapter.ViewerWrapperAdapter
import kotlinx.datetime.LocalDate

class GetCampaignsQuery : Query<GetCampaignsQuery.Data> {

    companion object {
        fun document(): String {
            return "query GetCampaigns { viewer { accounts { number campaigns { name slug expiryDate } __typename } } }"
        }
    }

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = ViewerWrapperAdapter.obj()

    override fun name(): String = "GetCampaigns"

    override fun id(): String =
        "6846e7c34d3e2367b163c72ffc01037b7147b403627905c87ae16ccfc59a8816"

    /**
     * The selections come from `CampaignsQuery` and must match the fields listed in `document()`.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", type = QuerySchema.QUERY_TYPE).selections(selections = CampaignsQuery.selections).build()
    }

    /**
     * Nothing is written, so the request carries no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // This query takes no variables.
    }

    /**
     * Compares only the runtime class, so any two `GetCampaignsQuery` instances are equal. Because
     * the class is final, only instances of this class can match.
     */
    override fun equals(other: Any?) = other != null && other::class == GetCampaignsQuery::class

    /**
     * Returns the class's hash, so all instances share one hash code, in line with `equals`.
     */
    override fun hashCode() = GetCampaignsQuery::class.hashCode()

    data class Data(
        val viewer: Viewer?
    ) : Query.Data

    data class Viewer(
        val accounts: List<Account?>?,
    )

    data class Account(
        val number: String?,
        val campaigns: List<Campaign?>?,
        val __typename: String
    )

    data class Campaign(val name: String?, val slug: String?, val expiryDate: LocalDate?)
}
