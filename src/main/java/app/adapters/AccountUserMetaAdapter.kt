/*
 * Converts the viewer object of the user name metadata query between JSON and its model, which
 * holds one optional accountUserMeta field. NameKanaAdapter reads and writes the nested object;
 * obj() wraps it for the object's boundaries, and nullable() maps a JSON null to null.
 */
package app.adapters

import app.graphql.operations.GetUserNameMetadataQuery.AccountUserMeta
import app.graphql.operations.GetUserNameMetadataQuery.Viewer
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AccountUserMetaAdapter : Adapter<Viewer> {
    private val RESPONSE_KEYS: List<String> = listOf("accountUserMeta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Viewer {
          var accountUserMeta: AccountUserMeta? = null
          while(true) {
            // Only index 0 ("accountUserMeta") is read. A missing field is not an error and yields
            // a viewer with null metadata.
            when (reader.selectName(RESPONSE_KEYS)) {
              0 -> accountUserMeta = NameKanaAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return Viewer(
            accountUserMeta = accountUserMeta
          )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Viewer) {
          writer.name("accountUserMeta")
      NameKanaAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.accountUserMeta)
      }

  }
