/*
 * Tests the Italian register validator, which compares each reading with its register's last
 * reading and reports an error with that register's index.
 */
package meterreading2

import app.meterreading.MeterReadingError.ReadingError
import app.meterreading.MeterReadingError.ReadingError.ReadingErrorDetail
import app.meterreading2.RegisterItem
import org.junit.Assert.assertEquals
import org.junit.Test
import utility.consumption.UtilityResource

/** J26: a submitted reading that drops below the last one is flagged before it is sent. */
class ItMeterReadingValidatorTest {
    private fun register(value: String, lastReading: Int?) =
        RegisterItem.ItalianRegister(pdr = "pdr", title = "Gas", lastReading = lastReading, lastReadingDate = null, value = value)

    @Test
    fun flagsOnlyReadingsBelowTheLastOne() {
        // Of the four registers only index 1 ("99" against 100) is expected to be flagged: "120"
        // is above 100, and neither "-1" nor "5" (which has no last reading) yields an error.
        val errors = ItMeterReadingValidatorImpl().validateItRegisters(
            UtilityResource.Gas,
            listOf(register("120", 100), register("99", 100), register("-1", 100), register("5", null)),
        )
        assertEquals(listOf(ReadingError(1, ReadingErrorDetail.GasLowDetail)), errors)
    }

    @Test
    fun noRegistersGiveNoErrors() {
        assertEquals(emptyList<ReadingError>(), ItMeterReadingValidatorImpl().validateItRegisters(UtilityResource.Gas, null))
    }
}
