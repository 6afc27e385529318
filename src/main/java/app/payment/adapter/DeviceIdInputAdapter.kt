/*
 * Serializes a SmartMeterDeviceInput as a GraphQL input object, writing accountNumber and deviceId
 * as strings; reading this type is refused by throwing.
 */
package app.payment.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import graphql.types.SmartMeterDeviceInput

object DeviceIdInputAdapter : Adapter<SmartMeterDeviceInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SmartMeterDeviceInput {
        // An input type is only written into requests, so any attempt to read one fails with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SmartMeterDeviceInput
    ) {
        // Each key is named before its value; both fields are required strings, so both are always
        // written, accountNumber first.
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.accountNumber
        )
        writer.name("deviceId")
        StringAdapter.toJson(writer, customScalarAdapters,
            value.deviceId
        )
    }
}
