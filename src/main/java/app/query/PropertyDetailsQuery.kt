package app.query

/**
 * Selection tree for property(propertyId) → meterPoints(meterPointId) → agreements → product. Each
 * level is its own list, declared before the level that nests it. Object initializers run top to
 * bottom, so a list declared later would still be null when read.
 */
object PropertyDetailsQuery {
    /**
     * This is the innermost level. It selects the product fields plus id and __typename, which
     * GraphQL answers with the concrete type name.
     */
    private val displayNameSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "displayName",
            M4.v_2.b(app.energy.StringScalar.Companion.stringScalar)
        )
            .c(),
        M4.t.a_2(
            "fullName",
            M4.v_2.b(app.energy.StringScalar.Companion.stringScalar)
        )
            .c(),
        M4.t.a_2(
            "isWholesale",
            app.energy.BooleanScalar.Companion.booleanScalar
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
    private val exportingSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "isExportingGenerationReadings",
            app.energy.BooleanScalar.Companion.booleanScalar
        )
            .c(),
        M4.t.a_2(
            "validFrom",
            M4.v_2.b(app.energy.DateTimeScalar.Companion.dateTimeScalar)
        )
            .c(),
        M4.t.a_2("validTo", app.energy.DateTimeScalar.Companion.dateTimeScalar)
            .c(),
        M4.t.a_2("product", app.energy.ProductType.Companion.productType)
            .e(displayNameSelections)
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
     * includeFutureActiveAgreements is fixed to the literal false. The ids below are instead read
     * from named inputs.
     */
    private val agreementSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "agreements",
            M4.v_2.a(app.energy.AgreementType.Companion.agreementType)
        )
            .b(
                listOf<M4.p_2>(
                    M4.p_2.a_2(
                        app.energy.ElectricityMeterPointType.Companion.getIncludeFutureActiveAgreementsField()
                    )
                        .b(false)
                        .a()
                )
            )
            .e(exportingSelections)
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
     * meterPoints is narrowed by the name "meterPointId". The property's own id and __typename sit
     * beside it.
     */
    private val meterPointSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "meterPoints",
            M4.v_2.a(app.energy.ElectricityMeterPointType.Companion.electricityMeterPointType)
        )
            .b(
                listOf<M4.p_2>(
                    M4.p_2.a_2(
                        app.energy.PropertyType.Companion.getMeterPointIdField()
                    )
                        .b(M4.B_2("meterPointId"))
                        .a()
                )
            )
            .e(agreementSelections)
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

    /**
     * Returns only the outermost list; the nested lists are reached through it.
     */
    val selections: List<M4.z_2>
        get() {
            return propertySelections
        }
}
