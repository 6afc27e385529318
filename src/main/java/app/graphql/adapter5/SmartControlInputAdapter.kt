/*
 * Writes the single input variable of the smart-control update mutation into a variables object
 * the caller has already opened.
 */
package app.graphql.adapter5

import app.adapters2.DeviceActionRequestAdapter
import app.flex.graphql.UpdateDeviceSmartControlMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data object SmartControlInputAdapter {

    fun writeSmartControlInput(
        writer: JsonWriter,
        value: UpdateDeviceSmartControlMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("input")
        // obj() wraps the fields written by DeviceActionRequestAdapter in their own JSON object
        // under the input key.
        DeviceActionRequestAdapter.obj().toJson(writer, customScalarAdapters,value.input)

    }
}
