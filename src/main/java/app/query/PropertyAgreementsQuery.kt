package app.query

/**
 * Path: property(propertyId) → meterPoints → serviceProvider and agreements → product. Products
 * select only id and __typename, so no product names come back from this query.
 */
object PropertyAgreementsQuery {
    private val productSelections: List<M4.z_2> = listOf<M4.z_2>(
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
     * Each agreement selects product, id and __typename.
     */
    private val agreementSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2("product", app.energy.ProductType.Companion.productType)
            .e(productSelections)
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
     * agreements takes no argument here, while PropertyDetailsQuery passes
     * includeFutureActiveAgreements as false. serviceProvider is read on the meter point, beside
     * agreements.
     */
    private val serviceProviderSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "serviceProvider",
            M4.v_2.b(app.energy.ServiceProviderChoices.Companion.type)
        )
            .c(),
        M4.t.a_2(
            "agreements",
            M4.v_2.a(app.energy.AgreementType.Companion.agreementType)
        )
            .e(agreementSelections)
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
    private val meterPointSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "meterPoints",
            M4.v_2.a(app.energy.ElectricityMeterPointType.Companion.electricityMeterPointType)
        )
            .e(serviceProviderSelections)
            .c(),
        M4.t.a_2(
            "id",
            app.energy.StringScalar.Companion.stringScalar
        )
            .c(),
        M4.t.a_2(
            "__typename",
            M4.v_2.b(app.energy.StringScalar.Companion.stringScalar)
        )
            .c()
    )
    private val propertySelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2("property", app.energy.PropertyType.Companion.propertyType)
            .b(
                listOf<M4.p_2>(
                    M4.p_2.a_2(
                        app.energy.Query.Companion.getPropertyIdField()
                    )
                        .b(M4.B_2("propertyId"))
                        .a()
                )
            )
            .e(meterPointSelections)
            .c()
    )

    val selections: List<M4.z_2>
        get() {
            return propertySelections
        }
}
