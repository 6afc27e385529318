package app.graphql.adapter4

import M4.C_2
import M4.b_2
import app.energy.meters.GetWelvaRiaForBrisaTecQuery

object AgreementIdVariablesAdapter {
  fun serializeVariables(
    writer: Q4.g_2,
    `value`: GetWelvaRiaForBrisaTecQuery,
    customScalarAdapters: C_2,
    withDefaultValues: Boolean,
  ) {
    // Writes the one variable agreementId from the query object. No other variable is written.
    writer.N("agreementId")
    b_2.a.a(writer, customScalarAdapters, value.agreementId)

  }
}
