/*
 * Defines an Apollo GraphQL query with no variables that fetches the viewer's kana family and
 * given names from the account user metadata. Apollo calls document(), adapter() and rootField()
 * to send the operation, to parse the JSON reply into Data, Viewer and AccountUserMeta, and to
 * describe the response shape. Every level of the reply is nullable except the __typename strings.
 */
package energy.octopus.prirelin.graphql.generated.oejp

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.QueryRootType
import unnamed.ViewerQueryAdapter
import unnamed.ViewerSelections

public class GetUserNameMetadataQuery : Query<GetUserNameMetadataQuery.Data> {
  /**
   * The document declares no variables, so nothing is written to the JSON writer.
   */
  override fun `serializeVariables`(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit = Unit

  override fun id(): String = "57ba7abc03c46b636a7d2567bc3c240452798500b9fa3eeb42fee238e613517c"

  override fun name(): String = "GetUserNameMetadataQuery"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun `rootField`(): CompiledField = ROOT_FIELD

  /**
   * With no variables, any two instances request the same thing, so equality depends on the class
   * alone and hashCode is a constant taken from the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == GetUserNameMetadataQuery::class.java

  override fun hashCode(): Int = GetUserNameMetadataQuery::class.hashCode()

  public data class Data(
    public val viewer: Viewer?,
  ) : Query.Data

  public data class Viewer(
    public val __typename: String,
    public val accountUserMeta: AccountUserMeta?,
  )

  public data class AccountUserMeta(
    public val __typename: String,
    public val kanaFamilyName: String?,
    public val kanaGivenName: String?,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String
      get() = "query GetUserNameMetadataQuery { viewer { __typename accountUserMeta { __typename kanaFamilyName kanaGivenName } } }"

    private val ADAPTER: Adapter<Data> = ViewerQueryAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryRootType.notNull())
        .selections(ViewerSelections.selections()).build()
  }
}
