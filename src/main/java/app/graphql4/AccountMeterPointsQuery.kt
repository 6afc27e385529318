package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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
    val selections: List<CompiledSelection>
        get() = moduleList

    /**
     * agreements gets fixed true and false for its two arguments rather than variables, so callers
     * cannot change them. Changing which agreements appear means editing here.
     */
    private val moduleList: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("meterPoints", MeterPointInterfaceHolder.meterPointInterface)
                .arguments(listOf(CompiledArgument.Builder(QueryFields.mpan).value(CompiledVariable("mpan")).build()))
                .selections(listOf<CompiledSelection>(
                    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
                    CompiledFragment.Builder("GasMeterPointType", listOf("GasMeterPointType")).selections(listOf(
                        CompiledField.Builder("id", IdType.type.notNull()).build()
                    )).build(),
                    CompiledFragment.Builder("ElectricityMeterPointType", listOf("ElectricityMeterPointType")).selections(listOf(
                        CompiledField.Builder("meters", ElectricityMeterSchema.electricityMeterType.list())
                            .selections(listOf(
                                CompiledField.Builder("id", IdType.type.notNull()).build(),
                                CompiledField.Builder("smartExportElectricityMeter", SmartMeterDeviceType.smartMeterDeviceType)
                                    .selections(listOf(
                                        CompiledField.Builder("id", IdType.type.notNull()).build(),
                                        CompiledField.Builder("deviceId", StringType.type.notNull()).build(),
                                        CompiledField.Builder("__typename", StringType.type.notNull()).build()
                                    ))
                                    .c(),
                                CompiledField.Builder("__typename", StringType.type.notNull()).build()
                            ))
                            .c(),
                        CompiledField.Builder("agreements", ElectricityAgreementType.definition.list())
                            .arguments(listOf(
                                CompiledArgument.Builder(ElectricityMeterPointType.excludeFutureArg).value(true).build(),
                                CompiledArgument.Builder(ElectricityMeterPointType.includeInactiveArgCopy).value(false).build()
                            ))
                            .e(listOf(
                                CompiledField.Builder("id", IntType.type).build(),
                                CompiledField.Builder("validFrom", DateTimeScalar.type).build(),
                                CompiledField.Builder("validTo", DateTimeScalar.type).build(),
                                CompiledField.Builder("tariff", ElectricityTariffType.electricityTariffType)
                                    .selections(listOf<CompiledSelection>(
                                        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
                                        CompiledFragment.Builder(
                                            "TariffType",
                                            listOf("StandardTariff", "DayNightTariff", "ThreeRateTariff", "HalfHourlyTariff", "PrepayTariff", "GasTariffType")
                                        ).selections(listOf(
                                            CompiledField.Builder("displayName", StringType.type).build(),
                                            CompiledField.Builder("fullName", StringType.type).build()
                                        )).a()
                                    ))
                                    .c()
                            ))
                            .c(),
                        CompiledField.Builder("id", IdType.type.notNull()).build()
                    )).build()
                ))
                .build()
        )
}
