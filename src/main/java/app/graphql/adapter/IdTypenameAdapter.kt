/*
 * Reads and writes the OnIdentifiableInterface fragment of GetTelnoNixQuery, which has nullable id
 * and typename values and a required __typename. Keys may arrive in any order. fromJson stores
 * each key in its own variable and checks only __typename at the end.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.GetTelnoNixQuery
import app.graphql.api.Adapters

object IdTypenameAdapter : Adapter<GetTelnoNixQuery.OnIdentifiableInterface> {
  /**
   * "typename" and "__typename" are separate response keys, at indexes 1 and 2, and each is stored
   * in its own variable.
   */
  private val responseKeys = listOf("id", "typename", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTelnoNixQuery.OnIdentifiableInterface {
    var _id: String? = null
    var _typename: String? = null
    // Holds "__typename", kept apart from _typename, which receives the plain "typename" field.
    var _metaTypename: String? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _typename = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _metaTypename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "__typename" never arrived, missingField throws; a missing "typename" or "id" just leaves
    // that value null.
    if (_metaTypename == null) {
      missingField(reader, "__typename")
    }

    return GetTelnoNixQuery.OnIdentifiableInterface(
        id = _id,
        typename = _typename,
        __typename = _metaTypename
    )
  }

  /**
   * Writes all three pairs in list order, with __typename last and always through the non-null
   * string adapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTelnoNixQuery.OnIdentifiableInterface) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("typename")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
