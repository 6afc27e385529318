package app.graphql.adapter2

import app.energy.graphql.GetGasAgreementsForPropertyQuery

object PropertyIdInputAdapter {
    /**
     * Writes propertyId as the only variable; withDefaultValues has no effect here.
     */
    fun serializeVariables(writer: Q4.g_2, value: GetGasAgreementsForPropertyQuery, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
        writer.N("propertyId")
        M4.b_2.a.a(writer, customScalarAdapters, value.propertyId)
    }
}
