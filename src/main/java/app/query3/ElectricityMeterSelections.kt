/*
 * Builds the compiled Apollo selection set for an electricity meter: its identity and dates, its
 * meter point, its smart import and export devices, and two readiness flags. Each smart device
 * field picks up the payment-mode fields from PaymentModeSelections through a fragment on
 * SmartMeterDeviceType, and that fragment matches on the __typename fetched next to it. The
 * private lists must stay declared above selections, because Kotlin initialises object properties
 * in order.
 */
package app.query3

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.energy.control.BooleanType
import app.energy.control.DateScalar
import app.energy.control.ElectricityMeterPointType
import app.energy.control.IdType
import app.energy.control.SmartMeterDeviceType
import app.energy.control.StringType

object ElectricityMeterSelections {
    /**
     * The meter point is a non-null field, and mpan is required within it.
     */
    private val meterPointSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.idType.notNull()).build(),
        CompiledField.Builder("mpan", StringType.stringType.notNull()).build(),
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build()
    )
    
    /**
     * The fragment applies only when __typename is SmartMeterDeviceType. deviceId is requested
     * both here and inside the fragment, and GraphQL merges fields that share a response key into
     * one value.
     */
    private val smartImportSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build(),
        CompiledFragment.Builder(
            "SmartMeterDeviceType",
            listOf("SmartMeterDeviceType")
        ).selections(PaymentModeSelections.selections).build(),
        CompiledField.Builder("deviceId", StringType.stringType.notNull()).build()
    )
    
    /**
     * This list has the same content as smartImportSelections but is a separate list, so an edit
     * to one does not reach the other.
     */
    private val smartExportSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build(),
        CompiledFragment.Builder(
            "SmartMeterDeviceType",
            listOf("SmartMeterDeviceType")
        ).selections(PaymentModeSelections.selections).build(),
        CompiledField.Builder("deviceId", StringType.stringType.notNull()).build()
    )
    
    /**
     * installationDate, consumptionUnits, activeTo, both smart device fields and both flags are
     * nullable. A meter with no smart export device therefore parses with that field null and does
     * not fail.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.idType.notNull()).build(),
        CompiledField.Builder("installationDate", DateScalar.type).build(),
        CompiledField.Builder("serialNumber", StringType.stringType.notNull()).build(),
        CompiledField.Builder("consumptionUnits", StringType.stringType).build(),
        CompiledField.Builder("activeFrom", DateScalar.type.notNull()).build(),
        CompiledField.Builder("activeTo", DateScalar.type).build(),
        CompiledField.Builder("meterPoint", ElectricityMeterPointType.definition.notNull()).selections(meterPointSelections).build(),
        CompiledField.Builder("smartImportElectricityMeter", SmartMeterDeviceType.smartMeterDeviceType).selections(smartImportSelections).build(),
        CompiledField.Builder("smartExportElectricityMeter", SmartMeterDeviceType.smartMeterDeviceType).selections(smartExportSelections).build(),
        CompiledField.Builder("hasAndAllowsHhReadings", BooleanType.booleanType).build(),
        CompiledField.Builder("isReadyForTopup", BooleanType.booleanType).build(),
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build()
    )
}
