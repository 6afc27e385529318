/*
 * Turns a tariff JSON object into a Tariff model and back, choosing which fragment slots to fill
 * from the object's __typename. fromJson first scans only for __typename. Then, for each fragment
 * whose type condition includes that name, it rewinds the reader and hands the whole object to
 * that fragment's adapter, so the same fields are read once per matching fragment. Because of
 * these rewinds, the reader must be able to go back to the object's start. toJson writes
 * __typename, then lets each non-null fragment adapter write into the same object, in the order
 * fromJson reads them.
 */
package app.graphql.adapters2

import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.OnDayNightTariff
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.OnHalfHourlyTariff
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.OnPrepayTariff
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.OnStandardTariff
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.OnTariffType
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.OnThreeRateTariff
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.Tariff
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

/**
 * Reads the electricity agreement's tariff. __typename decides which of the inline fragments
 * (TariffType, StandardTariff, PrepayTariff, ThreeRateTariff, DayNightTariff, HalfHourlyTariff)
 * are filled; each matching fragment rereads the object from its start.
 */
object TariffAdapter3 : Adapter<Tariff> {
    /**
     * Only __typename is looked for at this stage; every other field is left for the fragment
     * adapters to read after a rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tariff {
        var typename: String? = null
        // The loop keeps reading while selectName reports index 0 and stops on any other result;
        // if __typename were read twice, the last value would win.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException here, before any fragment is read,
        // since every type condition below depends on it.
        val type: String = checkNotNull(typename) { "__typename was not found" }

        // Evaluates a possible-types condition against the typename, passing the request's false
        // variables and deferred fragment ids and no response path; it is true when type is one of
        // the listed names.
        fun matches(vararg types: String): Boolean = possibleTypes(*types).evaluate(
            customScalarAdapters.falseVariables,
            type,
            customScalarAdapters.deferredFragmentIdentifiers,
            null,
        )

        var onTariffType: OnTariffType? = null
        // The shared fragment matches all five electricity tariff types plus GasTariffType. For
        // example, "DayNightTariff" fills onTariffType here and onDayNightTariff below, while
        // "GasTariffType" fills only onTariffType.
        if (matches("StandardTariff", "DayNightTariff", "ThreeRateTariff", "HalfHourlyTariff", "PrepayTariff", "GasTariffType")) {
            // Each fragment adapter starts from the object's first field, so the reader goes back
            // there before every match.
            reader.rewind()
            onTariffType = StandingChargeAdapter.fromJson(reader, customScalarAdapters)
        }
        var onStandardTariff: OnStandardTariff? = null
        if (matches("StandardTariff")) {
            reader.rewind()
            onStandardTariff = UnitRateValueAdapterI.fromJson(reader, customScalarAdapters)
        }
        var onPrepayTariff: OnPrepayTariff? = null
        if (matches("PrepayTariff")) {
            reader.rewind()
            onPrepayTariff = UnitRateValueAdapterH.fromJson(reader, customScalarAdapters)
        }
        var onThreeRateTariff: OnThreeRateTariff? = null
        if (matches("ThreeRateTariff")) {
            reader.rewind()
            onThreeRateTariff = RatesAdapter2.fromJson(reader, customScalarAdapters)
        }
        var onDayNightTariff: OnDayNightTariff? = null
        if (matches("DayNightTariff")) {
            reader.rewind()
            onDayNightTariff = RatesAdapter.fromJson(reader, customScalarAdapters)
        }
        var onHalfHourlyTariff: OnHalfHourlyTariff? = null
        if (matches("HalfHourlyTariff")) {
            reader.rewind()
            onHalfHourlyTariff = UnitRatesAdapter.fromJson(reader, customScalarAdapters)
        }

        // An unknown typename still yields a Tariff, with __typename set and all six fragment
        // slots null.
        return Tariff(
            __typename = type,
            onTariffType = onTariffType,
            onStandardTariff = onStandardTariff,
            onPrepayTariff = onPrepayTariff,
            onThreeRateTariff = onThreeRateTariff,
            onDayNightTariff = onDayNightTariff,
            onHalfHourlyTariff = onHalfHourlyTariff,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tariff) {
        writer.name("__typename")
        // __typename is always written first, whether or not any fragment is present.
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields go flat into the same object; a null fragment writes nothing.
        value.onTariffType?.let { StandingChargeAdapter.toJson(writer, customScalarAdapters, it) }
        value.onStandardTariff?.let { UnitRateValueAdapterI.toJson(writer, customScalarAdapters, it) }
        value.onPrepayTariff?.let { UnitRateValueAdapterH.toJson(writer, customScalarAdapters, it) }
        value.onThreeRateTariff?.let { RatesAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onDayNightTariff?.let { RatesAdapter.toJson(writer, customScalarAdapters, it) }
        value.onHalfHourlyTariff?.let { UnitRatesAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
