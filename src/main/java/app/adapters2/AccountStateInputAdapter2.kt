package app.adapters2

import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.HotWaterStateInput

object AccountStateInputAdapter2 : Adapter<HotWaterStateInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HotWaterStateInput {
        // Decoding is not supported for this input type; the call always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HotWaterStateInput
    ) {
        val adapterContext = customScalarAdapters
        // accountNumber precedes state, and each name is written directly before its value.
        writer.N("accountNumber")
        Adapters.a.toJson(writer, adapterContext, value.accountNumber)
        writer.N("state")
        Adapters.f.toJson(writer, adapterContext, value.state)
    }
}
