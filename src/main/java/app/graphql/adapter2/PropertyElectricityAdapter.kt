/*
 * Converts the property object of GetElectricityAgreementsForPropertyQuery: a nullable list of
 * malos read through MaloAdapter, a nullable id and the required __typename. fromJson collects
 * fields in whatever order they arrive, insists only on __typename, and builds the Property;
 * toJson writes the three keys in list order.
 */
package app.graphql.adapter2

import app.energy.graphql.GetElectricityAgreementsForPropertyQuery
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

/**
 * Property.
 */
object PropertyElectricityAdapter : Adapter<GetElectricityAgreementsForPropertyQuery.Property> {

  /**
   * The position of each name fixes the index selectName reports, matched by the when branches
   * below.
   */
  private val RESPONSE_NAMES = listOf("electricityMalos", "id", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityAgreementsForPropertyQuery.Property {
    var electricityMalos: List<GetElectricityAgreementsForPropertyQuery.ElectricityMalo?>? = null
    var id: String? = null
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both the array and each malo in it may be null.
        0 -> electricityMalos = MaloAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // __typename goes through the non-null StringAdapter, unlike id, so a JSON null typename
        // is rejected when read.
        2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response that omits __typename fails here even if it has malos and an id.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return GetElectricityAgreementsForPropertyQuery.Property(
      electricityMalos = electricityMalos,
      id = id,
      __typename = typename
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityAgreementsForPropertyQuery.Property) {
    writer.name("electricityMalos")
    MaloAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.electricityMalos)
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
