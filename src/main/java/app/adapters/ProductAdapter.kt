package app.adapters

import app.graphql.operations.GetProductAgreementsForPropertyQuery

/**
 * Reads __typename first, then reads the product fields only for the two listed product typenames.
 */
object ProductAdapter : M4.a_2<GetProductAgreementsForPropertyQuery.Product> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetProductAgreementsForPropertyQuery.Product {
        var typename: String? = null
        var onProductInterface: GetProductAgreementsForPropertyQuery.OnProductInterface? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws IllegalStateException when no __typename was read, because the type test below
        // depends on it.
        check(typename != null) {
            "__typename was not found"
        }
        // The product fields are read only when the typename matches one of the product types.
        if (M4.n_2.b(
                M4.n_2.f("ElectricitySingleStepProduct", "ElectricitySteppedProduct"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            // reader.L() runs right before ProductDetailsAdapter.b, which reads the remaining
            // fields from this same reader.
            reader.L()
            onProductInterface = ProductDetailsAdapter.b(reader, customScalarAdapters)
        }

        return GetProductAgreementsForPropertyQuery.Product(
            typename = typename,
            onProductInterface = onProductInterface,
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetProductAgreementsForPropertyQuery.Product
    ) {
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
        // The product fields are written only when present, so a typename that does not match
        // produces only __typename.
        if (value.onProductInterface != null) {
            ProductDetailsAdapter.a(writer, customScalarAdapters, value.onProductInterface)
        }
    }
}
