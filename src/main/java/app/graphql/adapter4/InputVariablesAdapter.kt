/*
 * Writes the "input" variable of UpdatePaymentDetailsMutation by passing value.input to
 * BankDetailsInputAdapter wrapped with obj(). That wrapper opens and closes the nested object
 * inside the variables object the caller has already opened.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.meters.UpdatePaymentDetailsMutation
import app.graphql.input.BankDetailsInputAdapter

object InputVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: UpdatePaymentDetailsMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    BankDetailsInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)

  }
}
