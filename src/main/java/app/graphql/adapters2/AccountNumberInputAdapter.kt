package app.graphql.adapters2

import account.tariffcodes.MeterPreferenceQuery

object AccountNumberInputAdapter {
    /**
     * Writes the single accountNumber variable with the non-null string adapter.
     */
    fun write(
        writer: JsonWriter,
        value: MeterPreferenceQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("accountNumber")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }

}
