package app.query

/**
 * Path: account(accountNumber) → agreements(agreementId) → totalApplicableRate.
 */
object AccountBillingQuery {
    /**
     * totalApplicableRate is requested with subscription fees included. The flag is fixed to true
     * rather than taken from a named input.
     */
    private val rateSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "totalApplicableRate",
            app.energy.DecimalScalar.Companion.decimalScalar
        )
            .b(
                listOf<M4.p_2>(
                    M4.p_2.a_2(
                        app.energy.AgreementType.Companion.getIncludeSubscriptionFeesField()
                    )
                        .b(true)
                        .a()
                )
            )
            .c(),
        M4.t.a_2(
            "id",
            M4.v_2.b(app.energy.IdScalar.Companion.idScalar)
        )
            .c(),
        M4.t.a_2(
            "__typename",
            M4.v_2.b(app.energy.StringScalar.Companion.stringScalar)
        )
            .c()
    )
    /**
     * agreements is filtered by the name "agreementId". number and __typename are read on the
     * account itself, beside agreements.
     */
    private val agreementSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "agreements",
            M4.v_2.a(app.energy.AgreementType.Companion.agreementType)
        )
            .b(
                listOf<M4.p_2>(
                    M4.p_2.a_2(
                        app.energy.AccountType.Companion.getIdField()
                    )
                        .b(M4.B_2("agreementId"))
                        .a()
                )
            )
            .e(rateSelections)
            .c(),
        M4.t.a_2(
            "number",
            app.energy.StringScalar.Companion.stringScalar
        )
            .c(),
        M4.t.a_2(
            "__typename",
            M4.v_2.b(app.energy.StringScalar.Companion.stringScalar)
        )
            .c()
    )
    private val accountSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2("account", app.energy.AccountType.Companion.accountType)
            .b(
                listOf<M4.p_2>(
                    M4.p_2.a_2(
                        app.energy.Query.Companion.getAccountNumberSecond()
                    )
                        .b(M4.B_2("accountNumber"))
                        .a()
                )
            )
            .e(agreementSelections)
            .c()
    )

    val selections: List<M4.z_2>
        get() {
            return accountSelections
        }
}
