/*
 * Writes the single instruction variable of the instruction mutation as a named field whose value
 * DirectDebitAdapter serialises through obj; the enclosing JSON object must already be open.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.CreateTalleTecInstructionMutation
import adapters4.DirectDebitAdapter
import app.graphql.api.Adapters

object InstructionSerializer {
    fun writeInstruction(writer: JsonWriter, value: CreateTalleTecInstructionMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("instruction")
        Adapters.obj(DirectDebitAdapter).toJson(writer, customScalarAdapters, value.instruction)
    }
}
