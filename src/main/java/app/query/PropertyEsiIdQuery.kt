package app.query

/**
 * Same property → meterPoints path as PropertyLoadZoneQuery, selecting esiId instead of loadZone.
 * meterPoints has no argument, so the result holds one esiId entry per meter point returned.
 */
object PropertyEsiIdQuery {
    /**
     * These fields sit directly under meterPoints, not under a type condition.
     */
    private val electricityMeteringPointRetailEsiIdFragmentSelections: List<M4.z_2> =
        listOf<M4.z_2>(
            M4.t.a_2(
                "id",
                M4.v_2.b(app.energy.IdScalar.Companion.idScalar)
            )
                .c(),
            M4.t.a_2(
                "esiId",
                M4.v_2.b(app.energy.StringScalar.Companion.stringScalar)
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
            .e(electricityMeteringPointRetailEsiIdFragmentSelections)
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
