package app.adapters2

import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.ClimateControlStateInput

object AccountStateInputAdapter : Adapter<ClimateControlStateInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ClimateControlStateInput {
        // Only encoding is supported; decoding this input type always throws
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ClimateControlStateInput
    ) {
        val adapterContext = customScalarAdapters
        // accountNumber is written before state, and each name is followed directly by its value.
        writer.N("accountNumber")
        Adapters.a.toJson(writer, adapterContext, value.accountNumber)
        writer.N("state")
        Adapters.f.toJson(writer, adapterContext, value.state)
    }
}
