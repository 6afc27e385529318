/*
 * Converts gas query and mutation response data into the app's reading models.
 */
package app.meterreading.service

import app.meterreading.MeterReading
import app.meterreading.MeterReadingsResult
import app.meterreadings.CreateGasMeterReadingsMutation
import app.meterreadings.GetGasReadingsForRegisterQuery

/**
 * Returns the first edge, in list order, that has both a node and a consumption value, skipping
 * null edges, null nodes and missing values; the result is null when no edge qualifies.
 */
fun GetGasReadingsForRegisterQuery.Data.toRegisterReadings(): MeterReading? =
    gasMeterReadings.edges.firstNotNullOfOrNull {
        val node = it?.node ?: return@firstNotNullOfOrNull null
        val consumptionValue = node.consumptionValue?.toDouble() ?: return@firstNotNullOfOrNull null
        // The value is stored in a one-entry map under a fixed Reading key.
        MeterReading(
            date = node.readingDate,
            value = mapOf(MeterReading.ReadingKey.Reading(null, "") to consumptionValue)
        )
    }

/**
 * Ignores the mutation's response contents and always returns a default MeterReadingsResult.
 */
fun CreateGasMeterReadingsMutation.Data.toSubmitResult() = MeterReadingsResult()
