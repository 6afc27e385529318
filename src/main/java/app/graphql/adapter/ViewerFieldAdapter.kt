/*
 * Converts the top-level data of GetAccountListQuery, whose one field, "viewer", is a nullable
 * object handled by AccountsFieldAdapter. Together with AccountsFieldAdapter and
 * AccountSummaryAdapter2, it forms the chain from viewer to accounts list to account entry.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetAccountListQuery
import app.graphql.api.Adapters

object ViewerFieldAdapter : Adapter<GetAccountListQuery.Data> {
  private val responseKeys = listOf("viewer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAccountListQuery.Data {
    var _viewer: GetAccountListQuery.Viewer? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> _viewer = Adapters.nullable(Adapters.obj(AccountsFieldAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing viewer key gives Data with viewer null, because no field here is required.
    return GetAccountListQuery.Data(
        viewer = _viewer
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAccountListQuery.Data) {
    writer.name("viewer")
    Adapters.nullable(Adapters.obj(AccountsFieldAdapter)).toJson(writer, customScalarAdapters, value.viewer)
  }
}
