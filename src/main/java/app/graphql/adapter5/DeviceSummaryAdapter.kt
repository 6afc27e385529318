/*
 * Converts one device of the inverter telemetry query: __typename, id and an optional inverter
 * fragment. fromJson first reads the two plain fields. When the type matches, it rewinds and
 * rereads the same object through TelemetryAdapter, which is why DevicesAdapter passes each
 * element through obj(true). toJson writes __typename and id, and lets TelemetryAdapter add its
 * keys to the same object when the fragment is present.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaInverterTelemetryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

/**
 * Holds an inverter-query Device with one inline fragment. TelemetryAdapter fills it only when
 * __typename is FentaNiaInverter.
 */
data object DeviceSummaryAdapter : Adapter<GetFentaNiaInverterTelemetryQuery.Device> {
    private val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaInverterTelemetryQuery.Device {
        var __typename: String? = null
        var `id`: String? = null

        var onFentaNiaInverter: GetFentaNiaInverterTelemetryQuery.OnFentaNiaInverter? = null

        fields@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    `id` = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> break@fields
            }
        }

        // __typename is checked first because the type test below needs it. Its absence raises
        // IllegalStateException rather than the missingField error used for id.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Re-read the object for the inline fragment when the type matches
        if (possibleTypes("FentaNiaInverter").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFentaNiaInverter = TelemetryAdapter.fromJson(reader, customScalarAdapters)
        }

        // id is checked only after the fragment pass, so a device without id still fails.
        // missingField does not return, which makes the !! on id below hold.
        if (`id` == null) {
            missingField(reader, "id")
        }

        return GetFentaNiaInverterTelemetryQuery.Device(__typename!!, `id`!!, onFentaNiaInverter)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaInverterTelemetryQuery.Device) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.`id`)
        if (value.onFentaNiaInverter != null) {
            TelemetryAdapter.toJson(writer, customScalarAdapters, value.onFentaNiaInverter)
        }
    }
}

private val GetFentaNiaInverterTelemetryQuery.Device.typename: String get() = __typename
