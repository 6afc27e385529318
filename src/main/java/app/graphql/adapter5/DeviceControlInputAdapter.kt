/*
 * Emits accountNumber and deviceID into a variables object that the caller has already opened,
 * because no object is begun here. Both keys are written on every call, so a null deviceID still
 * appears as an explicit JSON null.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaHeatPumpTelemetryQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the variables of GetFentaNiaHeatPumpTelemetryQuery.
 */
data object DeviceControlInputAdapter {
    fun writeDeviceControl(
        writer: JsonWriter,
        value: GetFentaNiaHeatPumpTelemetryQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("deviceID")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceID)
    }
}
