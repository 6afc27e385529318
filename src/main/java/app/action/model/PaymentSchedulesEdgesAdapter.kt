package app.action.model

import M4.Adapter
import M4.CustomScalarAdapters
import M4.list
import M4.missingField
import M4.nullable
import M4.obj
import Q4.JsonReader
import Q4.JsonWriter

object PaymentSchedulesEdgesAdapter : Adapter<PaymentSchedulesEdges> {
    private val NAMES = listOf("edges")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentSchedulesEdges {
        var edges: List<PaymentSchedulesEdges.Edge?>? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                // Entries go through nullable(), so a null edge stays a null entry in the list.
                0 -> edges = EdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing edges key goes to missingField; it is never defaulted to null.
        return PaymentSchedulesEdges(
            edges = edges ?: missingField(reader, "edges"),
        )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentSchedulesEdges) {
        writer.name("edges"); EdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
