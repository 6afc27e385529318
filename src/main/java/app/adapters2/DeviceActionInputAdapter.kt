package app.adapters2

import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.UpdateBoostChargeInput

object DeviceActionInputAdapter : Adapter<UpdateBoostChargeInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateBoostChargeInput {
        // Input types are only ever written; any attempt to decode one fails immediately.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateBoostChargeInput
    ) {
        val adapterContext = customScalarAdapters
        // A key must precede its value; moving these pairs apart breaks the name-value pairing.
        writer.N("deviceId")
        Adapters.a.toJson(writer, adapterContext, value.deviceId)
        writer.N("action")
        ActionAdapter.toJson(writer, adapterContext, value.action)
    }
}
