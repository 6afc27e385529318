/*
 * Describes the GetUser GraphQL query, which takes no variables and fetches the viewer's id,
 * names, email, mobile and pronouns. Apollo reads the operation id, name and document text from
 * the companion object. It parses the response through ViewerAdapter wrapped by obj(). It builds
 * the root field from the ViewerQuery.root selections on the schema's query type.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.ViewerQuery
import app.banking.QuerySchema
import app.graphql.adapter.ViewerAdapter

class GetUserQuery : Query<GetUserQuery.Data> {
    /**
     * viewer is nullable, so a response with no viewer still yields Data.
     */
    data class Data(
      val viewer: Viewer?
    ) : Query.Data

    data class Viewer(
      val id: String,
      val preferredName: String?,
      val givenName: String,
      val familyName: String,
      val email: String,
      val mobile: String,
      val pronouns: String?
    )

    override fun id(): String =
        OPERATION_ID

    override fun name(): String =
        OPERATION_NAME

    override fun document(): String =
        QUERY_DOCUMENT

    override fun adapter(): Adapter<Data> = ViewerAdapter.obj()

    /**
     * The query has no variables, so nothing is written.
     */
    override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean
    ) {
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.holder.getQueryType()).selections(ViewerQuery.root).build()

    /**
     * Every GetUserQuery equals every other, since the query holds no state; hashCode agrees by
     * using the class's hash.
     */
    override fun equals(other: Any?): Boolean {
        if(other === null || other::class != GetUserQuery::class) return false
        return true
    }

    override fun hashCode():Int = this::class.hashCode()

    companion object {
        val OPERATION_ID: String = "3efe5a5157d755ed0d73982c8b8e3e703e999966ff90bdf0400a3b47b1073f0b"
        val OPERATION_NAME: String = "GetUser"
        val QUERY_DOCUMENT: String
            get() = """query GetUser { viewer { id preferredName givenName familyName email mobile pronouns } }"""
    }
}
