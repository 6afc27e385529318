package app.graphql4

import app.energy.control.DateTimeScalar
import app.energy.control.ElectricityAgreementType
import app.energy.control.ElectricityMeterPointType
import app.energy.control.ElectricityMeterSchema
import app.energy.control.ElectricityTariffType
import app.energy.control.IdType
import app.energy.control.IntType
import app.energy.control.MeterPointInterfaceHolder
import app.energy.control.QueryFields
import app.energy.control.SmartMeterDeviceType
import app.energy.control.StringType

/**
 * Looks up meter points by the value bound to "mpan". Gas points select only id, and all meter,
 * device and agreement detail comes from the electricity branch alone.
 */
object AccountMeterPointsQuery {
    val selections: List<M4.z_2>
        get() = moduleList

    /**
     * agreements gets fixed true and false for its two arguments rather than variables, so callers
     * cannot change them. Changing which agreements appear means editing here.
     */
    private val moduleList: List<M4.z_2> =
        listOf(
            M4.t.a_2("meterPoints", MeterPointInterfaceHolder.meterPointInterface)
                .b(listOf(M4.p_2.a_2(QueryFields.mpan).b(M4.B_2("mpan")).a()))
                .e(listOf<M4.z_2>(
                    M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
                    M4.u_2.a_2("GasMeterPointType", listOf("GasMeterPointType")).b(listOf(
                        M4.t.a_2("id", M4.v_2.b(IdType.type)).c()
                    )).a(),
                    M4.u_2.a_2("ElectricityMeterPointType", listOf("ElectricityMeterPointType")).b(listOf(
                        M4.t.a_2("meters", M4.v_2.a(ElectricityMeterSchema.electricityMeterType))
                            .e(listOf(
                                M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
                                M4.t.a_2("smartExportElectricityMeter", SmartMeterDeviceType.smartMeterDeviceType)
                                    .e(listOf(
                                        M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
                                        M4.t.a_2("deviceId", M4.v_2.b(StringType.type)).c(),
                                        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
                                    ))
                                    .c(),
                                M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
                            ))
                            .c(),
                        M4.t.a_2("agreements", M4.v_2.a(ElectricityAgreementType.definition))
                            .b(listOf(
                                M4.p_2.a_2(ElectricityMeterPointType.excludeFutureArg).b(true).a(),
                                M4.p_2.a_2(ElectricityMeterPointType.includeInactiveArgCopy).b(false).a()
                            ))
                            .e(listOf(
                                M4.t.a_2("id", IntType.type).c(),
                                M4.t.a_2("validFrom", DateTimeScalar.type).c(),
                                M4.t.a_2("validTo", DateTimeScalar.type).c(),
                                M4.t.a_2("tariff", ElectricityTariffType.electricityTariffType)
                                    .e(listOf<M4.z_2>(
                                        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
                                        M4.u_2.a_2(
                                            "TariffType",
                                            listOf("StandardTariff", "DayNightTariff", "ThreeRateTariff", "HalfHourlyTariff", "PrepayTariff", "GasTariffType")
                                        ).b(listOf(
                                            M4.t.a_2("displayName", StringType.type).c(),
                                            M4.t.a_2("fullName", StringType.type).c()
                                        )).a()
                                    ))
                                    .c()
                            ))
                            .c(),
                        M4.t.a_2("id", M4.v_2.b(IdType.type)).c()
                    )).a()
                ))
                .c()
        )
}
