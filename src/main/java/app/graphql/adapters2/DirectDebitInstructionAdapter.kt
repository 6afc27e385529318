/*
 * Converts the Data of CreateTalleTecInstructionMutation, which holds one nullable
 * createDirectDebitInstruction object. DirectDebitAdapter reads and writes that object inside
 * obj() and nullable() wrappers. fromJson loops until selectName returns no known index, so an
 * absent key leaves the field null.
 */
package app.graphql.adapters2

import account.tariffcodes.CreateTalleTecInstructionMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DirectDebitInstructionAdapter : Adapter<CreateTalleTecInstructionMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTalleTecInstructionMutation.Data {
        var createDirectDebitInstruction: CreateTalleTecInstructionMutation.CreateDirectDebitInstruction? =
            null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> createDirectDebitInstruction =
                    DirectDebitAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CreateTalleTecInstructionMutation.Data(
            createDirectDebitInstruction = createDirectDebitInstruction,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateTalleTecInstructionMutation.Data) {
        writer.name("createDirectDebitInstruction")
        // Uses the same wrapper chain as fromJson, so a null field is written as JSON null and a
        // value as a full object with its braces.
        DirectDebitAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.createDirectDebitInstruction)
    }

    private val RESPONSE_NAMES = listOf("createDirectDebitInstruction")
}
