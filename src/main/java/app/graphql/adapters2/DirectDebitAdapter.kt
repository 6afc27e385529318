/*
 * Parses and writes the result object of CreateTalleTecInstructionMutation's direct-debit field,
 * whose only member is an optional directDebitInstruction. The nested instruction is handed to
 * StatusAdapter in both directions.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.nullable
import account.tariffcodes.CreateTalleTecInstructionMutation

object DirectDebitAdapter : Adapter<CreateTalleTecInstructionMutation.CreateDirectDebitInstruction> {
    private val RESPONSE_FIELDS = listOf("directDebitInstruction")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTalleTecInstructionMutation.CreateDirectDebitInstruction {
        var directDebitInstruction: CreateTalleTecInstructionMutation.DirectDebitInstruction? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // A JSON null and a response that leaves the field out both produce a null
                // directDebitInstruction.
                0 -> directDebitInstruction = nullable(notNull(StatusAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No required-field check runs here, so an empty JSON object yields a result with a null
        // instruction.
        return CreateTalleTecInstructionMutation.CreateDirectDebitInstruction(
                directDebitInstruction = directDebitInstruction
        )
    }

    /**
     * The field name is written even when the instruction is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateTalleTecInstructionMutation.CreateDirectDebitInstruction) {
        writer.name("directDebitInstruction")
        nullable(notNull(StatusAdapter)).toJson(writer, customScalarAdapters, value.directDebitInstruction)
    }
}
