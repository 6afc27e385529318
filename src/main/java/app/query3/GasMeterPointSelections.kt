/*
 * Builds the compiled Apollo selection set for a gas meter: its identity and dates, its meter
 * point with the mprn, its smart gas device, and a top-up readiness flag. The smart device fields
 * come from PaymentModeSelections through a fragment on SmartMeterDeviceType, which is chosen by
 * the __typename requested beside it. Nested lists are declared first because Kotlin initialises
 * object properties in declaration order.
 */
package app.query3

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.energy.control.BooleanType
import app.energy.control.DateScalar
import app.energy.control.GasMeterPointFilters
import app.energy.control.IdType
import app.energy.control.SmartMeterDeviceType
import app.energy.control.StringType

object GasMeterPointSelections {
    /**
     * mprn is nullable here, unlike mpan on the electricity side, so a meter point without one
     * still parses.
     */
    private val meterPointSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.idType.notNull()).build(),
        CompiledField.Builder("mprn", StringType.stringType).build(),
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build()
    )
    
    /**
     * deviceId appears both directly and within the fragment. GraphQL merges same-named fields, so
     * the response holds a single deviceId.
     */
    private val smartGasSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build(),
        CompiledFragment.Builder(
            "SmartMeterDeviceType",
            listOf("SmartMeterDeviceType")
        ).selections(PaymentModeSelections.selections).build(),
        CompiledField.Builder("deviceId", StringType.stringType.notNull()).build()
    )
    
    /**
     * meterPoint is notNull(), so a gas meter whose response has no meter point fails to parse
     * instead of yielding null.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.idType.notNull()).build(),
        CompiledField.Builder("installationDate", DateScalar.type).build(),
        CompiledField.Builder("serialNumber", StringType.stringType.notNull()).build(),
        CompiledField.Builder("consumptionUnits", StringType.stringType).build(),
        CompiledField.Builder("activeFrom", DateScalar.type.notNull()).build(),
        CompiledField.Builder("activeTo", DateScalar.type).build(),
        CompiledField.Builder("meterPoint", GasMeterPointFilters.schema.notNull()).selections(meterPointSelections).build(),
        CompiledField.Builder("smartGasMeter", SmartMeterDeviceType.smartMeterDeviceType).selections(smartGasSelections).build(),
        CompiledField.Builder("isReadyForTopup", BooleanType.booleanType).build(),
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build()
    )
}
