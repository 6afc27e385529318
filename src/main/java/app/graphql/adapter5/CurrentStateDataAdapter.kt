/*
 * Converts the status object of the device-state query between JSON and its Kotlin form. The
 * object holds one optional current-state value, which is read and written through HoldTypeAdapter
 * wrapped in nullable().
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.adapters2.HoldTypeAdapter
import app.energy2.FentaNiaDeviceState
import app.flex.graphql.GetFentaNiaDeviceStateQuery

object CurrentStateDataAdapter : Adapter<GetFentaNiaDeviceStateQuery.Status> {
    private val RESPONSE_KEYS = listOf("currentState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaDeviceStateQuery.Status {
        var currentState: FentaNiaDeviceState? = null

        // Keys may arrive in any order, and a repeated key overwrites the earlier value. Any other
        // result from selectName ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> currentState = HoldTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears or holds JSON null, the status is built with a null current
        // state rather than failing.
        return GetFentaNiaDeviceStateQuery.Status(currentState)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaDeviceStateQuery.Status) {
        writer.name("currentState")
        HoldTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.currentState)
    }
}
