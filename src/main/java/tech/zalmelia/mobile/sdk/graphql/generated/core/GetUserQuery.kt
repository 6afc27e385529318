/*
 * Describes a GraphQL query with no variables that reads the current viewer's profile fields, so
 * the Apollo runtime can send and parse it. The runtime takes the text from document() and the
 * name from name(), writes no variables, and parses the response through adapter() into Data,
 * which holds an optional Viewer. The text, the adapter and the root field are built once in the
 * companion and shared by every instance.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.GetUserDataAdapter
import unnamed.QueryObjectTypes
import unnamed.ViewerSelections

class GetUserQuery : Query<GetUserQuery.Data> {
    override fun document(): String = DOCUMENT_TEXT

    override fun name(): String = "GetUser"

    override fun id(): String = "bb04e01590a501b4f9108dbaa0677edc97342c7581ff1b45c868c18fcdb9a435"

    // The query takes no variables, so there is nothing to write.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit = Unit

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    // Without variables every instance describes the same query.
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == GetUserQuery::class.java

    /**
     * Returns one value for every instance, which keeps it consistent with equals, since equals
     * treats all instances as equal.
     */
    override fun hashCode(): Int = GetUserQuery::class.hashCode()

    /**
     * viewer is declared nullable, so callers must handle a Data that carries no Viewer before
     * reading profile fields.
     */
    data class Data(val viewer: Viewer?) : Query.Data

    data class Viewer(
        val __typename: String,
        val id: String,
        val preferredName: String?,
        val givenName: String,
        val familyName: String,
        val email: String,
        val mobile: String,
        val pronouns: String?,
    )

    companion object {
        val DOCUMENT_TEXT: String = "query GetUser { viewer { __typename id preferredName givenName familyName email mobile pronouns } }"

        val ADAPTER: Adapter<Data> = GetUserDataAdapter.obj()

        val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", QueryObjectTypes.Query.type()).selections(ViewerSelections.selections()).build()

    }
}
