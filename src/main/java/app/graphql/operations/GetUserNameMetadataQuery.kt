/*
 * Defines an Apollo query with no variables that fetches the viewer's kana family and given names.
 * The request text comes from QUERY_DOCUMENT. Responses are parsed by ViewerAdapter, wrapped by
 * obj(). The root field's selections come from ViewerNameQuery. Data, Viewer and AccountUserMeta
 * mirror the nested response, and every level is nullable.
 */
package app.graphql.operations

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapters.ViewerAdapter
import app.graphql.schema.QueryType
import app.queries.ViewerNameQuery

class GetUserNameMetadataQuery : Query<GetUserNameMetadataQuery.Data> {

    data class AccountUserMeta(
        val kanaFamilyName: String?,
        val kanaGivenName: String?,
    )

    data class Viewer(
        val accountUserMeta: AccountUserMeta?,
    )

    data class Data(
        val viewer: Viewer?,
    ) : Query.Data

    override fun id(): String = OPERATION_ID

    override fun name(): String = "GetUserNameMetadataQuery"

    override fun document(): String = QUERY_DOCUMENT

    // The query has no variables, so nothing is written.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = Unit

    override fun adapter(): Adapter<Data> = ViewerAdapter.obj()

    /**
     * The query carries no state, so any two instances are equal; null or any other class is not.
     */
    override fun equals(other: Any?): Boolean = other?.let { it::class == GetUserNameMetadataQuery::class } ?: false

    /**
     * The hash comes from the class alone, so it stays consistent with equals for every instance.
     */
    override fun hashCode(): Int = GetUserNameMetadataQuery::class.hashCode()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(ViewerNameQuery.viewerSelections)
        .build()

    companion object {
        private val OPERATION_ID: String =
            "8ff8ec3bf56faeaf25740dc3dc8679ad740827c607d6ec15894021d2cbf44d6c"
        val QUERY_DOCUMENT: String =
            "query GetUserNameMetadataQuery { viewer { accountUserMeta { kanaFamilyName kanaGivenName } } }"
    }
}
