/*
 * Converts the top-level data of the user name metadata query, whose one optional field is viewer.
 * The viewer object goes to AccountUserMetaAdapter, which in turn hands accountUserMeta to
 * NameKanaAdapter, so this adapter is the entry point of that three-level chain.
 */
package app.adapters

import app.graphql.operations.GetUserNameMetadataQuery.Data
import app.graphql.operations.GetUserNameMetadataQuery.Viewer
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ViewerAdapter : Adapter<Data> {
    private val RESPONSE_KEYS: List<String> = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
          var viewer: Viewer? = null
          while(true) {
            // A missing or null viewer leaves Data with a null viewer rather than failing.
            when (reader.selectName(RESPONSE_KEYS)) {
              0 -> viewer = AccountUserMetaAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return Data(
            viewer = viewer
          )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
          writer.name("viewer")
      AccountUserMetaAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
      }

  }
