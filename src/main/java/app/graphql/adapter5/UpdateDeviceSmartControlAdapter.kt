/*
 * Converts the Data of the smart-control update mutation. Its one field, updateDeviceSmartControl,
 * is an optional result object read and written by SmartControlResultAdapter. A missing or null
 * field gives Data(null), and toJson writes the key every time, as JSON null in that case.
 */
package app.graphql.adapter5

import app.flex.graphql.UpdateDeviceSmartControlMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

data object UpdateDeviceSmartControlAdapter : Adapter<UpdateDeviceSmartControlMutation.Data> {
    private val RESPONSE_NAMES = listOf("updateDeviceSmartControl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeviceSmartControlMutation.Data {
        var updateDeviceSmartControl: UpdateDeviceSmartControlMutation.UpdateDeviceSmartControl? = null

        fields@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // obj() opens the nested object without buffering, which is enough because
                    // SmartControlResultAdapter reads its fields in a single pass; nullable()
                    // accepts a JSON null.
                    updateDeviceSmartControl = SmartControlResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }

                else -> break@fields
            }
        }

        return UpdateDeviceSmartControlMutation.Data(updateDeviceSmartControl)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeviceSmartControlMutation.Data) {
        writer.name("updateDeviceSmartControl")
        SmartControlResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.updateDeviceSmartControl)
    }
}
