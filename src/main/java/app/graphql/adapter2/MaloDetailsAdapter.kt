/*
 * Maps the property object of GetEstimatedAnnualConsumptionQuery, combining lists of gas and
 * electricity malos with an id and a __typename. The gas list goes through GasAgreementsAdapter
 * and the electricity list through ElectricityAgreementsAdapter, and each of those passes its
 * agreements to its own element adapter. Only __typename is mandatory; the other three fields stay
 * null when absent.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetEstimatedAnnualConsumptionQuery.ElectricityMalo
import app.energy.graphql.GetEstimatedAnnualConsumptionQuery.GasMalo
import app.energy.graphql.GetEstimatedAnnualConsumptionQuery.Property

internal object MaloDetailsAdapter : Adapter<Property> {
  /**
   * Each name's position is the index selectName returns and the branch it selects; for example, a
   * key named id returns 2 and fills id.
   */
  private val RESPONSE_NAMES: List<String> =
      listOf("gasMalos", "electricityMalos", "id", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Property {
    var gasMalos: List<GasMalo?>? = null
    var electricityMalos: List<ElectricityMalo?>? = null
    var id: String? = null
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> gasMalos =
            GasAgreementsAdapter.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        1 -> electricityMalos =
            ElectricityAgreementsAdapter.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        2 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // StringAdapter rather than NullableStringAdapter is used here, so __typename is read as a
        // non-null string.
        3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField fails the parse when __typename never appeared, so a Property cannot be built
    // without it.
    return Property(
      gasMalos = gasMalos,
      electricityMalos = electricityMalos,
      id = id,
      __typename = __typename ?: missingField(reader, "__typename")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Property,
  ) {
    writer.name("gasMalos")
    GasAgreementsAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.gasMalos)

    writer.name("electricityMalos")
    ElectricityAgreementsAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.electricityMalos)

    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
