package app.energy4

import app.meterreadings.GetMetersForPropertyQuery

object PropertyAdapter : M4.a_2<GetMetersForPropertyQuery.Data> {
    private val RESPONSE_NAMES = listOf("property")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetMetersForPropertyQuery.Data {
        var property: GetMetersForPropertyQuery.Property? = null
        // Only a result of 0 continues this loop. If it is never 0, property stays null.
        while (reader.c3(RESPONSE_NAMES) == 0) {
            // This wrapper chain matches the one used in a, so reading and writing use the same
            // shape.
            property = M4.b_2.b(M4.b_2.d(PropertyFieldsAdapter, false))
                .b(reader, customScalarAdapters)
        }
        return GetMetersForPropertyQuery.Data(property)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetMetersForPropertyQuery.Data
    ) {
        writer.N("property")
        M4.b_2.b(M4.b_2.d(PropertyFieldsAdapter, false))
            .a(writer, customScalarAdapters, value.property)
    }
}
