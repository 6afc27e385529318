/*
 * Maps the top-level data of the electricity meter reading mutation, which has one optional field,
 * createElectricityMeterReading. fromJson loops over keys with selectName until it returns -1 and
 * passes the object to ReadingErrorsAdapter through a nullable obj wrapper. toJson writes the key
 * back through the same wrapper chain.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.CreateElectricityMeterReadingMutation
import app.graphql.api.Adapters

object CreateElectricityMeterReadingAdapter : Adapter<CreateElectricityMeterReadingMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("createElectricityMeterReading")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateElectricityMeterReadingMutation.Data {
        var _createElectricityMeterReading: CreateElectricityMeterReadingMutation.CreateElectricityMeterReading? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrapper order, nullable outside obj, is the same as in toJson, so both
                // directions treat the field alike.
                0    -> _createElectricityMeterReading = Adapters.nullable(Adapters.obj(ReadingErrorsAdapter)).fromJson(reader, customScalarAdapters)
                -1   -> break
                else -> break
            }
        }

        // Nothing is required here: an empty object {} still yields Data with
        // createElectricityMeterReading = null.
        return CreateElectricityMeterReadingMutation.Data(createElectricityMeterReading = _createElectricityMeterReading)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateElectricityMeterReadingMutation.Data) {
        writer.name("createElectricityMeterReading")
        Adapters.nullable(Adapters.obj(ReadingErrorsAdapter)).toJson(writer, customScalarAdapters, value.createElectricityMeterReading)
    }
}
