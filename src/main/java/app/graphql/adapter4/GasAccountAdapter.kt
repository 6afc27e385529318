/*
 * Converts the gas supply point object of the meter agreements query between JSON and its model.
 * fromJson reads fields by name in any order and hands the nested active agreement to
 * GasNodeAdapter. toJson writes the three fields in a fixed order. The surrounding braces come
 * from the obj() wrapper applied by the caller, so neither method opens or closes the object.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.meters.GasAgreementsForMeterQuery

object GasAccountAdapter : Adapter<GasAgreementsForMeterQuery.GasSupplyPoint> {
    /**
     * selectName returns the position of the matched name, so the when branches below depend on
     * this exact order.
     */
    private val RESPONSE_NAMES = listOf(
        "activeAgreement",
        "id",
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasAgreementsForMeterQuery.GasSupplyPoint {
        var activeAgreement: GasAgreementsForMeterQuery.ActiveAgreement? = null
        var id: String? = null
        var typeName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so GasNodeAdapter can rewind it; nullable()
                // maps a JSON null to a null agreement.
                0 -> activeAgreement = GasNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null id stays null, while a missing __typename makes missingField throw.
        return GasAgreementsForMeterQuery.GasSupplyPoint(
            activeAgreement = activeAgreement,
            id = id,
            __typename = typeName ?: missingField(reader, "__typename"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasAgreementsForMeterQuery.GasSupplyPoint) {
        writer.name("activeAgreement")
        GasNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.activeAgreement)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
