/*
 * Describes the variable-free caredForAccounts GraphQL query for the Apollo runtime. document()
 * supplies the query text, and adapter() turns a response into Data holding a non-null list of
 * strings. rootField() exposes the selection tree against the query type so the runtime can map
 * response fields onto that Data.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.QueryFields
import app.graphql.adapters2.CaredForAccountsAdapter
import app.graphql4.CaredForAccountsQuery as CaredForAccountsSelections

class CaredForAccountsQuery : Query<CaredForAccountsQuery.Data> {

    override fun adapter(): Adapter<Data> = CaredForAccountsAdapter.obj()

    override fun id(): String = "006ea54cc232d8163f23bee26e891e66a8296f8f4d21ef97ee4b63915ae20ae5"

    override fun document(): String = Companion.document()

    /**
     * Writes nothing, because the query text declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = Unit

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFields.queryType)
        .selections(CaredForAccountsSelections.selections)
        .build()

    override fun name(): String = "CaredForAccounts"

    /**
     * The class holds no state, so any two instances are equal, and hashCode returns the class's
     * hash to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == CaredForAccountsQuery::class.java

    override fun hashCode(): Int = CaredForAccountsQuery::class.hashCode()

    data class Data(
        val caredForAccounts: List<String>
    ) : Query.Data

    companion object {
        fun document(): String = "query CaredForAccounts { caredForAccounts }"
    }
}
