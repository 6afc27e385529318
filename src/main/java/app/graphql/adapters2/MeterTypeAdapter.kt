/*
 * Converts the Meter object of GetSmartMeterInstallationEligibilityForPropertyQuery to and from
 * JSON. It holds an optional meterType enum read through SensorKindAdapter, a required id and a
 * required __typename. Keys are matched by their position in RESPONSE_KEYS. Both required fields
 * are checked once the object has been fully read.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetSmartMeterInstallationEligibilityForPropertyQuery.Meter
import adapters4.SensorKindAdapter
import app.energy.control.PropertiesElectricityMeterMeterType
import app.graphql.api.Adapters
import app.graphql.runtime.GraphQlApi.FieldErrors

object MeterTypeAdapter : Adapter<Meter> {
    private val RESPONSE_KEYS = listOf("meterType", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Meter {
        var meterType: PropertiesElectricityMeterMeterType? = null
        var resultId: String? = null
        var resultTypename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // A JSON null here gives a null meterType, because the nullable wrapper handles
                // null before SensorKindAdapter is used.
                0 -> meterType = Adapters.nullable(SensorKindAdapter).fromJson(reader, customScalarAdapters)

                1 -> resultId = StringAdapter.fromJson(reader, customScalarAdapters)

                2 -> resultTypename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // id is non-null in this shape, so an object without it is reported through
        // FieldErrors.missingField, just like __typename.
        if (resultId == null) {
            FieldErrors.missingField(reader, "id")
        }
        if (resultTypename == null) {
            FieldErrors.missingField(reader, "__typename")
        }

        return Meter(meterType, resultId, resultTypename)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Meter) {
        // Fields are written in the list's order, with meterType written through the same nullable
        // wrapper used for reading.
        writer.name("meterType")
        Adapters.nullable(SensorKindAdapter).toJson(writer, customScalarAdapters, value.meterType)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
