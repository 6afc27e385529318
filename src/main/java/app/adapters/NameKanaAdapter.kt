/*
 * Converts a user's kana name metadata between JSON and a model with two optional strings, the
 * family name and the given name.
 */
package app.adapters

import app.graphql.operations.GetUserNameMetadataQuery.AccountUserMeta
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object NameKanaAdapter : Adapter<AccountUserMeta> {
    /**
     * The order of these keys sets the indexes used in fromJson: 0 is the family name and 1 the
     * given name. Reordering the list means reordering the branches too.
     */
    private val RESPONSE_KEYS: List<String> = listOf("kanaFamilyName", "kanaGivenName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountUserMeta {

          var kanaFamilyName: String? = null
          var kanaGivenName: String? = null

          while(true) {
            when (reader.selectName(RESPONSE_KEYS)) {
              0 -> kanaFamilyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> kanaGivenName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return AccountUserMeta(
            kanaFamilyName = kanaFamilyName,
            kanaGivenName = kanaGivenName
          )
      }

    /**
     * Null values are written as JSON null under their names rather than left out, so the output
     * always has both keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountUserMeta) {
          writer.name("kanaFamilyName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.kanaFamilyName)

          writer.name("kanaGivenName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.kanaGivenName)
      }

  }
