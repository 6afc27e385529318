package app.query

/**
 * Reads loadZone for each meter point of property(propertyId). Unlike PropertyDetailsQuery,
 * meterPoints is selected here without a meterPointId argument.
 */
object PropertyLoadZoneQuery {
    /**
     * id and __typename are selected alongside loadZone on each meter point.
     */
    private val loadZoneSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "loadZone",
            M4.v_2.b(app.energy.LoadZoneChoices.Companion.type)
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
    private val meterPointSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "meterPoints",
            M4.v_2.a(app.energy.ElectricityMeterPointType.Companion.electricityMeterPointType)
        )
            .e(loadZoneSelections)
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
