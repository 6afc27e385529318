package app.adapter3

import app.adapter3.ElectricityRegisters.Node
import app.adapter3.ElectricityRegisters.RegisterValue
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NodeAdapter : Adapter<Node> {
    /**
     * Both keys are optional. If neither is present, the Node has both fields null and no
     * missingField check is made.
     */
    private val RESPONSE_NAMES = listOf("readAt", "registers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var readAt: kotlin.time.Instant? = null
        var registers: List<RegisterValue?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> readAt = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
                // Both the list and each element may be null.
                1 -> registers = RegisterValueAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Node(
            readAt = readAt,
            registers = registers
        )
    }

    /**
     * readAt and registers are written even when null, so the output always has both keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("readAt")
        J4.a_2.nullable().toJson(writer, customScalarAdapters, value.readAt)
        writer.name("registers")
        RegisterValueAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.registers)
    }
}
