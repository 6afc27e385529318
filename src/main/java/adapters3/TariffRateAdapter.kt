/*
 * Converts a single consumption rate of GetWelvaRiaForBrisaTecQuery: a unit type, a currency, a
 * tax-inclusive price, an energy-use time slot and an optional list of time slots. The first four
 * are required and are checked with missingField after the read loop, while timeSlots may be
 * absent. Each scalar goes to the adapter named in its branch, and each list entry goes to
 * TimeSlotAdapter. toJson writes all five keys in FIELD_NAMES order.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.agreements.GetWelvaRiaForBrisaTecQuery
import app.adapter.IdScalarAdapter
import app.adapter.TimezoneScalarAdapter
import app.adapter.UtilityFilterScalarAdapter
import app.schema2.EnergyUseTimeSlot
import app.schema2.ProductRateCurrency
import app.schema2.ProductRateUnitType

object TariffRateAdapter : Adapter<GetWelvaRiaForBrisaTecQuery.ConsumptionRate> {
    /**
     * Each name's position is its branch number in fromJson, from 0 for unitType to 4 for
     * timeSlots, so the list and the branches must be kept in step when adding a field.
     */
    private val FIELD_NAMES = listOf("unitType", "currency", "pricePerUnitWithTaxes", "energyUseTimeSlot", "timeSlots")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForBrisaTecQuery.ConsumptionRate {
        var unitType: ProductRateUnitType? = null
        var currency: ProductRateCurrency? = null
        var pricePerUnitWithTaxes: Double? = null
        var energyUseTimeSlot: EnergyUseTimeSlot? = null
        var timeSlots: List<GetWelvaRiaForBrisaTecQuery.TimeSlot?>? = null
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> unitType = UtilityFilterScalarAdapter.fromJson(reader, customScalarAdapters)
                1 -> currency = TimezoneScalarAdapter.fromJson(reader, customScalarAdapters)
                2 -> pricePerUnitWithTaxes = DoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> energyUseTimeSlot = IdScalarAdapter.fromJson(reader, customScalarAdapters)
                // There are two nullable() layers. The outer one lets timeSlots itself be JSON
                // null. The inner one keeps null entries, so [null, {...}] becomes a two-element
                // list with a null first entry, unlike the edges list of
                // GetAgreementsForMeterQuery, which is filtered.
                4 -> timeSlots = TimeSlotAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The checks run in the order unitType, currency, pricePerUnitWithTaxes,
        // energyUseTimeSlot, so a payload lacking both currency and energyUseTimeSlot reports
        // currency.
        if (unitType == null) {
            missingField(reader, "unitType")
        }

        if (currency == null) {
            missingField(reader, "currency")
        }

        if (pricePerUnitWithTaxes == null) {
            missingField(reader, "pricePerUnitWithTaxes")
        }

        if (energyUseTimeSlot == null) {
            missingField(reader, "energyUseTimeSlot")
        }
        // timeSlots is passed on exactly as read, null included, because no check above covers it.
        return GetWelvaRiaForBrisaTecQuery.ConsumptionRate(
            unitType = unitType, 
            currency = currency, 
            pricePerUnitWithTaxes = pricePerUnitWithTaxes, 
            energyUseTimeSlot = energyUseTimeSlot, 
            timeSlots = timeSlots
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForBrisaTecQuery.ConsumptionRate) {
        writer.name("unitType")
        UtilityFilterScalarAdapter.toJson(writer, customScalarAdapters, value.unitType)

        writer.name("currency")
        TimezoneScalarAdapter.toJson(writer, customScalarAdapters, value.currency)

        writer.name("pricePerUnitWithTaxes")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.pricePerUnitWithTaxes)

        writer.name("energyUseTimeSlot")
        IdScalarAdapter.toJson(writer, customScalarAdapters, value.energyUseTimeSlot)

        writer.name("timeSlots")
        TimeSlotAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.timeSlots)
    }
}
