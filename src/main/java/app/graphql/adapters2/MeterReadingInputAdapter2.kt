/*
 * Writes the four variables of CreateElectricityMeterReadingMutation in a fixed order: mpxn,
 * readAt, readings and serialNumber. The strings use the shared string adapter, and readAt goes
 * through DateAdapter. readings is a list whose elements may be null, and each non-null element is
 * written by RegisterReadingInputAdapter.
 */
package app.graphql.adapters2

import app.graphql.api.DateAdapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.CreateElectricityMeterReadingMutation
import adapters4.RegisterReadingInputAdapter

object MeterReadingInputAdapter2 {
    fun write(
        writer: JsonWriter,
        value: CreateElectricityMeterReadingMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("mpxn")
        Adapters.StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.mpxn
        )
        writer.name("readAt")
        DateAdapter.toJson(
            writer,
            customScalarAdapters,
            value.readAt
        )
        writer.name("readings")
        // Only the list elements are wrapped in nullable; the list itself is not.
        Adapters.list(
            Adapters.nullable(
                Adapters.obj(
                    RegisterReadingInputAdapter
                )
            )
        ).toJson(writer, customScalarAdapters, value.readings)
        writer.name("serialNumber")
        Adapters.StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.serialNumber
        )
    }

}
