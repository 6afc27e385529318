package app.graphql.adapters2

import account.tariffcodes.GetSmartMeterInstallationInterestForPropertyQuery

/**
 * Writes accountNumber, then propertyId, both through M4.b_2.a.
 */
object AccountPropertyInputAdapter {
    fun write(
        writer: Q4.g_2,
        value: GetSmartMeterInstallationInterestForPropertyQuery,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean,
    ) {
        writer.N("accountNumber")
        M4.b_2.a.a(writer, customScalarAdapters, value.accountNumber)
        writer.N("propertyId")
        M4.b_2.a.a(writer, customScalarAdapters, value.propertyId)
    }
}
