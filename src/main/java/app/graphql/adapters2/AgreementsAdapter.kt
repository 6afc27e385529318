/*
 * Converts the gas meter point fragment of the agreements query between JSON and
 * OnGasMeterPointType, reading the agreements and id keys in whatever order they arrive. Each
 * agreement object is handed to AgreementAdapter2 through list and nullable wrappers. The id is
 * required, while agreements may be absent.
 */
package app.graphql.adapters2

import account.tariffcodes.GetGasAgreementsForMeterQuery.OnGasMeterPointType
import account.tariffcodes.GetGasAgreementsForMeterQuery.Agreement
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AgreementsAdapter : Adapter<OnGasMeterPointType> {
  private val RESPONSE_NAMES: List<String> = listOf("agreements", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnGasMeterPointType {
    var agreements: List<Agreement?>? = null
    var id: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The wrapper order gives a nullable list of nullable objects, so both a JSON null list
        // and null entries inside the list are accepted.
        0 -> agreements = AgreementAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A missing id cannot be defaulted, so missingField throws instead of building the object.
    if (id == null) {
      missingField(reader, "id")
    }

    // filterNotNull drops null entries, so [{...}, null] becomes a one-element list, while an
    // absent list stays null.
    return OnGasMeterPointType(
        agreements = agreements?.filterNotNull(),
        id = id
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnGasMeterPointType
  ) {
    writer.name("agreements")
    // Writing uses the same wrapper chain as reading, so a null agreements value is written as
    // JSON null.
    AgreementAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.agreements)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
