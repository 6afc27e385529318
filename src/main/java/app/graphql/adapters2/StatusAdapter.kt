/*
 * Converts the DirectDebitInstruction of CreateTalleTecInstructionMutation, which is a single
 * required status string. fromJson reads it and fails if it is absent; toJson writes it back.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.StringAdapter
import account.tariffcodes.CreateTalleTecInstructionMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object StatusAdapter : Adapter<CreateTalleTecInstructionMutation.DirectDebitInstruction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTalleTecInstructionMutation.DirectDebitInstruction {
        // Null until the key is found. StringAdapter rejects a JSON null, so after the loop null
        // means the key was missing.
        var status: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object like {} makes missingField throw, so every DirectDebitInstruction built here
        // carries a status.
        require(status != null) {
            missingField(reader, "status")
        }

        return CreateTalleTecInstructionMutation.DirectDebitInstruction(
            status = status,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateTalleTecInstructionMutation.DirectDebitInstruction,
    ) {
        writer.name("status")
        StringAdapter.toJson(writer, customScalarAdapters, value.status)
    }

    private val RESPONSE_NAMES = listOf("status")
}
