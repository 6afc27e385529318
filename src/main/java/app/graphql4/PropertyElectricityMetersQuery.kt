package app.graphql4

import app.energy.control.ElectricityMeterPointType
import app.energy.control.ElectricityMeterSchema
import app.energy.control.IdType
import app.energy.control.PropertyTypeQueries
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.query3.AccountMeterReadingsSelections

/**
 * Fetches a property's electricity meter points by the value bound to "propertyId".
 */
object PropertyElectricityMetersQuery {
    val selections: List<M4.z_2>
        get() = moduleList

    /**
     * The ElectricityMeterType branch reuses AccountMeterReadingsSelections from app.query3, so a
     * change there also changes this query's result. id and __typename stay selected here
     * regardless.
     */
    private val moduleList: List<M4.z_2> =
        listOf(
            M4.t.a_2("property", PropertyTypeQueries.schema)
                .b(listOf(M4.p_2.a_2(QueryFields.idAlt2).b(M4.B_2("propertyId")).a()))
                .e(listOf(
                    M4.t.a_2("electricityMeterPoints", M4.v_2.a(ElectricityMeterPointType.definition))
                        .e(listOf(
                            M4.t.a_2("meters", M4.v_2.a(ElectricityMeterSchema.electricityMeterType))
                                .e(listOf<M4.z_2>(
                                    M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
                                    M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
                                    M4.u_2.a_2("ElectricityMeterType", listOf("ElectricityMeterType"))
                                        .b(AccountMeterReadingsSelections.selections)
                                        .a()
                                ))
                                .c(),
                            M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
                            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
                        ))
                        .c(),
                    M4.t.a_2("id", StringType.type).c(),
                    M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
                ))
                .c()
        )
}
