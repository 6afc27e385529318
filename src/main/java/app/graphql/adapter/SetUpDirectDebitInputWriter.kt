/*
 * Writes the variables of SetUpTalleTecInstructionMutation: one "input" object, serialised by
 * AccountInputAdapter through Adapters.obj. writeVariables passes its arguments straight to
 * toJson, so both entry points produce the same JSON.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.SetUpTalleTecInstructionMutation
import app.account.screens.PaymentInputAdapter
import app.account.screens.AccountInputAdapter
import app.graphql.api.Adapters

public object SetUpDirectDebitInputWriter {
  public fun toJson(
    writer: JsonWriter,
    value: SetUpTalleTecInstructionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    Adapters.obj(AccountInputAdapter).toJson(writer, customScalarAdapters, value.input)
  }

  /**
   * Takes the same parameters as toJson in the same order, so any change to toJson applies here as
   * well.
   */
  public fun writeVariables(
    writer: JsonWriter,
    value: SetUpTalleTecInstructionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = toJson(writer, value, customScalarAdapters, withDefaultValues)
}
