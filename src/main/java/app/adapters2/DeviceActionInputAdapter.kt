/*
 * Writes an UpdateBoostChargeInput as two GraphQL input fields: deviceId as a string and action as
 * its raw enum text. Only the field pairs are emitted, inside an object the caller has opened, and
 * reading is rejected.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.UpdateBoostChargeInput

object DeviceActionInputAdapter : Adapter<UpdateBoostChargeInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateBoostChargeInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateBoostChargeInput
    ) {
        val adapterContext = customScalarAdapters
        writer.name("deviceId")
        StringAdapter.toJson(writer, adapterContext, value.deviceId)
        writer.name("action")
        // Delegating to ActionAdapter keeps the action's wire text identical to its rawValue.
        ActionAdapter.toJson(writer, adapterContext, value.action)
    }
}
