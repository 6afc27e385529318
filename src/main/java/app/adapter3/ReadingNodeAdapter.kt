package app.adapter3

import Q4.JsonReader
import Q4.JsonWriter

object ReadingNodeAdapter : M4.Adapter<GasRegisters.Register> {
    private val RESPONSE_NAMES = listOf("id", "identifier", "name", "expectedReadingRanges")
    override fun fromJson(reader: JsonReader, customScalarAdapters: M4.CustomScalarAdapters): GasRegisters.Register {
        var id: String? = null
        var identifier: String? = null
        var name: String? = null
        var expectedReadingRanges: List<List<Int?>?>? = null

        while (true) {
            // Branch indices follow RESPONSE_NAMES order, and any other result ends the loop, so
            // the list and the branches must change together.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = M4.Adapters.a.fromJson(reader, customScalarAdapters)
                1 -> identifier = M4.Adapters.i.fromJson(reader, customScalarAdapters)
                2 -> name = M4.Adapters.i.fromJson(reader, customScalarAdapters)
                3 -> expectedReadingRanges = M4.Adapters.b(M4.Adapters.a(M4.Adapters.b(M4.Adapters.a(M4.Adapters.k)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id has a fallback when absent; identifier, name and expectedReadingRanges stay
        // null.
        return GasRegisters.Register(
            id = id ?: M4.f_2.a(reader, "id"),
            identifier = identifier,
            name = name,
            expectedReadingRanges = expectedReadingRanges
        )
    }

    /**
     * Writes the same four keys with the same adapter chains as fromJson, so keep the two in step.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: M4.CustomScalarAdapters, value: GasRegisters.Register) {
        writer.N("id")
        M4.Adapters.a.toJson(writer, customScalarAdapters, value.id)
        writer.N("identifier")
        M4.Adapters.i.toJson(writer, customScalarAdapters, value.identifier)
        writer.N("name")
        M4.Adapters.i.toJson(writer, customScalarAdapters, value.name)
        writer.N("expectedReadingRanges")
        M4.Adapters.b(M4.Adapters.a(M4.Adapters.b(M4.Adapters.a(M4.Adapters.k))))
            .toJson(writer, customScalarAdapters, value.expectedReadingRanges)
    }
}
