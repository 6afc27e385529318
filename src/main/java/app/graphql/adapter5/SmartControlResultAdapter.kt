/*
 * Converts the result of the smart-control update mutation, an object holding only a required id.
 * It reads no inline fragment and never rewinds, so UpdateDeviceSmartControlAdapter can wrap it in
 * an unbuffered obj().
 */
package app.graphql.adapter5

import app.flex.graphql.UpdateDeviceSmartControlMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

data object SmartControlResultAdapter : Adapter<UpdateDeviceSmartControlMutation.UpdateDeviceSmartControl> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeviceSmartControlMutation.UpdateDeviceSmartControl {
        var `id`: String? = null

        fields@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    `id` = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> break@fields
            }
        }

        // An object without id fails here. missingField does not return, so the !! below never
        // meets null and every result carries an id.
        if (`id` == null) {
            missingField(reader, "id")
        }

        return UpdateDeviceSmartControlMutation.UpdateDeviceSmartControl(`id`!!)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeviceSmartControlMutation.UpdateDeviceSmartControl) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.`id`)
    }
}
