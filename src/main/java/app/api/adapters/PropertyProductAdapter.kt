package app.api.adapters

import app.electricity.query.GetPlanDetailsQuery.PlanAgreement
import app.electricity.query.GetPlanDetailsQuery.PlanProduct

internal object PropertyProductAdapter : M4.a_2<PlanAgreement> {
    private val RESPONSE_NAMES = listOf("product", "id", "__typename")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): PlanAgreement {
        var product: PlanProduct? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // product goes through SimpleIdAdapter, and writing must use the same wrappers.
                0 -> product = M4.b_2.b(M4.b_2.d(SimpleIdAdapter)).b(reader, customScalarAdapters)
                1 -> id = M4.b_2.a.b(reader, customScalarAdapters)
                2 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and __typename are checked after the loop; product never is, so a PlanAgreement may
        // carry a null product.
        if (id == null) M4.f_2.a(reader, "id")
        if (typename == null) M4.f_2.a(reader, "__typename")
        return PlanAgreement(
            product = product,
            id = id,
            typename = typename,
        )
    }

    /**
     * Write order follows RESPONSE_NAMES.
     */
    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: PlanAgreement) {
        writer.N("product")
        M4.b_2.b(M4.b_2.d(SimpleIdAdapter)).a(writer, customScalarAdapters, value.product)
        writer.N("id")
        M4.b_2.a.a(writer, customScalarAdapters, value.id)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
