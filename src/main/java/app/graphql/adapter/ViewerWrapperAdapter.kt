/*
 * Handles the top-level data of GetCampaignsQuery, whose only key is "viewer". The viewer object
 * is passed to AccountsListAdapter for both reading and writing, wrapped as nullable.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetCampaignsQuery

object ViewerWrapperAdapter : Adapter<GetCampaignsQuery.Data> {
  private val responseKeys: List<String> = listOf("viewer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCampaignsQuery.Data {
    var _viewer: GetCampaignsQuery.Viewer? = null
    while (true) {
      // Any selectName result other than 0 ends the loop.
      when (reader.selectName(responseKeys)) {
        0 -> {
          _viewer = Adapters.nullable(Adapters.obj(AccountsListAdapter)).fromJson(reader,
              customScalarAdapters)
        }
        else -> break
      }
    }

    // With no required field, an empty JSON object produces data whose viewer is null rather than
    // an error.
    return GetCampaignsQuery.Data(
    viewer = _viewer
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetCampaignsQuery.Data,
  ) {
    writer.name("viewer")
    Adapters.nullable(Adapters.obj(AccountsListAdapter)).toJson(writer, customScalarAdapters,
        value.viewer)
  }
}
