package app.query

object EflsQuery {
    private val urlSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2("url", app.energy.StringScalar.Companion.stringScalar)
            .c()
    )
    /**
     * efls takes three arguments, each filled from a name: language, productId and
     * serviceProvider. Each entry selects url alone, with no id or __typename.
     */
    private val eflsSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2("efls", M4.v_2.a(app.energy.EflType.Companion.eflType))
            .b(
                listOf(
                    M4.p_2.a_2(app.energy.Query.Companion.getLanguageAlt())
                        .b(M4.B_2("language"))
                        .a(),
                    M4.p_2.a_2(app.energy.Query.Companion.getProductIdField())
                        .b(M4.B_2("productId"))
                        .a(),
                    M4.p_2.a_2(app.energy.Query.Companion.getServiceProviderField())
                        .b(M4.B_2("serviceProvider"))
                        .a()
                )
            )
            .e(urlSelections)
            .c()
    )

    val selections: List<M4.z_2>
        get() {
            return eflsSelections
        }
}
