/*
 * Declares the gas reading contract: look up a single, possibly absent, reading for an account and
 * meter, and submit an account-based gas reading.
 */
package app.meterreading.service

import app.meterreading.MeterReading
import app.meterreading.MeterReadingInput
import app.meterreading.MeterReadingsResult

interface EnergyMeterReadingService {
    suspend fun getGasReadingsForRegister(account: String, meterId: String): MeterReading?
    suspend fun submitGasMeterReading(
        submission: MeterReadingInput.AccountReadingInput
    ): MeterReadingsResult
}
