/*
 * Maps the payload of the electricity meter reading mutation, an optional list of reading errors
 * whose entries FieldErrorsAdapterL reads. fromJson reads until selectName returns -1 and then
 * removes null entries. toJson writes the list back through the same nullable wrappers. No key is
 * required, so an object without readingErrors parses to a payload whose list is null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.CreateElectricityMeterReadingMutation
import app.graphql.api.Adapters

object ReadingErrorsAdapter : Adapter<CreateElectricityMeterReadingMutation.CreateElectricityMeterReading> {
    private val RESPONSE_NAMES: List<String> = listOf("readingErrors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateElectricityMeterReadingMutation.CreateElectricityMeterReading {
        var _readingErrors: List<CreateElectricityMeterReadingMutation.ReadingError?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The outer nullable lets the list itself be null; the inner one lets single
                // entries be null before filterNotNull removes them.
                0    -> _readingErrors = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(FieldErrorsAdapterL)))).fromJson(reader, customScalarAdapters)
                -1   -> break
                else -> break
            }
        }

        // filterNotNull runs only when the list is present: [err1, null] becomes [err1], null
        // stays null, and [null] becomes an empty list, so an empty list and null remain distinct
        // results.
        return CreateElectricityMeterReadingMutation.CreateElectricityMeterReading(readingErrors = _readingErrors?.filterNotNull())
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateElectricityMeterReadingMutation.CreateElectricityMeterReading,
    ) {
        writer.name("readingErrors")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(FieldErrorsAdapterL)))).toJson(writer, customScalarAdapters, value.readingErrors)
    }
}
