package app.query

object LegalDocumentsQuery {
    private val urlSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2("url", app.energy.StringScalar.Companion.stringScalar)
            .c()
    )
    private val termsOfServiceUrlSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2("url", app.energy.StringScalar.Companion.stringScalar)
            .c()
    )
    private val termsOfUseUrlSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2("url", app.energy.StringScalar.Companion.stringScalar)
            .c()
    )
    private val customerRightsUrlSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2("url", app.energy.StringScalar.Companion.stringScalar)
            .c()
    )
    /**
     * Each of the four Link fields selects url alone. The four url lists have equal content but
     * are separate values, so editing one changes only its own field.
     */
    private val prepaidDisclosureSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "prepaidDisclosureStatement",
            app.energy.Link.Companion.link
        )
            .e(urlSelections)
            .c(),
        M4.t.a_2("termsOfService", app.energy.Link.Companion.link)
            .e(termsOfServiceUrlSelections)
            .c(),
        M4.t.a_2("termsOfUse", app.energy.Link.Companion.link)
            .e(termsOfUseUrlSelections)
            .c(),
        M4.t.a_2("yourRightsAsACustomer", app.energy.Link.Companion.link)
            .e(customerRightsUrlSelections)
            .c()
    )
    /**
     * legalDocuments takes language from the name "language". The lists above must be declared
     * first, because object initializers run in order.
     */
    private val legalDocumentSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "legalDocuments",
            app.energy.LegalDocumentsOutput.Companion.legalDocumentsOutput
        )
            .b(
                listOf<M4.p_2>(
                    M4.p_2.a_2(
                        app.energy.Query.Companion.getLanguageField()
                    )
                        .b(M4.B_2("language"))
                        .a()
                )
            )
            .e(prepaidDisclosureSelections)
            .c()
    )

    val selections: List<M4.z_2>
        get() {
            return legalDocumentSelections
        }
}
