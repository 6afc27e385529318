package app.graphql.adapter4

import M4.C_2
import M4.b_2
import app.energy.meters.UpdatePaymentDetailsMutation
import app.graphql.input.BankDetailsInputAdapter

object InputVariablesAdapter {
  fun serializeVariables(
    writer: Q4.g_2,
    `value`: UpdatePaymentDetailsMutation,
    customScalarAdapters: C_2,
    withDefaultValues: Boolean,
  ) {
    // The whole input object is written under the key input through BankDetailsInputAdapter, as
    // one nested object.
    writer.N("input")
    b_2.d(BankDetailsInputAdapter, false, 1, null).a(writer, customScalarAdapters, value.input)

  }
}
