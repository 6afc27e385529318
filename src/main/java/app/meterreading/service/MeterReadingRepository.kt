/*
 * Declares how gas and electricity readings are loaded, observed and submitted per account and
 * meter. The fetch and summary methods are suspend calls that return nothing, so readings reach
 * callers only through the Flow-returning observe methods. Each fuel has a nullable stream, a
 * non-null Live stream and a history stream of summaries.
 */
package app.meterreading.service

import account.model.Account
import app.meterreading.MeterReadingInput
import app.meterreading.MeterReadingSummary
import app.meterreading.MeterReadings
import app.meterreading.MeterReadingsResult
import app.meterreading.ReadingSubmission
import kotlinx.datetime.TimeZone
import kotlinx.coroutines.flow.Flow

interface MeterReadingRepository {
    /**
     * Takes timeZone before cursor, the reverse of the page methods in MeterReadingPagingService.
     */
    suspend fun fetchGasReadingsPage(account: Account, meterId: String, timeZone: TimeZone, cursor: String?)
    suspend fun fetchGasReadingsNextPage(account: Account, meterId: String, timeZone: TimeZone, cursor: String?)
    suspend fun fetchGasMeterSummary(account: Account, meterId: String)
    fun observeGasReadingsLive(account: Account, meterId: String): Flow<MeterReadings>
    fun observeGasReadings(account: Account, meterId: String): Flow<MeterReadings?>
    fun observeGasReadingHistory(account: Account, meterId: String): Flow<List<MeterReadingSummary>>
    /**
     * Gas and electricity submissions here use different input types: a MeterReadingInput for gas
     * and a ReadingSubmission for electricity, both serial-based.
     */
    suspend fun submitGasReading(submission: MeterReadingInput.SerialReadingInput): MeterReadingsResult
    fun observeElectricityReadingHistory(account: Account, meterId: String): Flow<List<MeterReadingSummary>>
    suspend fun fetchElectricityReadingsPageForRepo(account: Account, meterId: String, timeZone: TimeZone, cursor: String?)
    suspend fun fetchElectricityReadingsNextPageForRepo(account: Account, meterId: String, timeZone: TimeZone, cursor: String?)
    fun observeElectricityReadings(account: Account, meterId: String): Flow<MeterReadings?>
    fun observeElectricityReadingsLive(account: Account, meterId: String): Flow<MeterReadings>
    suspend fun submitElectricityReading(submission: ReadingSubmission.SerialReadingSubmission): MeterReadingsResult
    suspend fun fetchElectricityMeterSummary(account: Account, meterId: String)
}
