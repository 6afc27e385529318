/*
 * Maps the top-level data of the electricity readings query, whose only field is the optional
 * electricityMeterReadings connection handled by ConnectionAdapter4. fromJson reads keys until
 * selectName returns -1. toJson writes the key and its value through the same nullable obj wrapper
 * that fromJson uses.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetElectricityReadingsQuery
import app.graphql.api.Adapters

object ElectricityMeterReadingsAdapter2 : Adapter<GetElectricityReadingsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("electricityMeterReadings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityReadingsQuery.Data {
        var _electricityMeterReadings: GetElectricityReadingsQuery.ElectricityMeterReadings? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0    -> _electricityMeterReadings = Adapters.nullable(Adapters.obj(ConnectionAdapter4)).fromJson(reader, customScalarAdapters)
                -1   -> break
                else -> break
            }
        }

        // No key is required, so an empty object {} gives Data(electricityMeterReadings = null)
        // rather than an error.
        return GetElectricityReadingsQuery.Data(electricityMeterReadings = _electricityMeterReadings)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityReadingsQuery.Data) {
        writer.name("electricityMeterReadings")
        Adapters.nullable(Adapters.obj(ConnectionAdapter4)).toJson(writer, customScalarAdapters, value.electricityMeterReadings)
    }
}
