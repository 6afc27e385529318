/*
 * Declares the contract for reading, paging and submitting meter readings for an account. Reads
 * come back as Flows for the caller to collect. Paging, refresh and submission are suspend calls.
 * Most methods key the meter by a plain string, but the recent-reading methods and refreshReadings
 * take a MeterPointId.
 */
package app.meterreading3

import account.model.Account
import app.energy.meter.MeterPointId
import app.meterreading.MeterReadingInput
import app.meterreading.MeterReadingSummary
import app.meterreading.MeterReadings
import app.meterreading.MeterReadingsResult
import app.meterreading.ReadingSubmission
import kotlinx.coroutines.flow.Flow

interface MeterReadingRepository {
    fun getReadings(account: Account, meterId: String): Flow<MeterReadings>
    fun watchReadings(account: Account, meterId: String): Flow<MeterReadings>
    /**
     * The cursor is nullable, and the contract leaves it to the implementation to say what a null
     * cursor selects.
     */
    suspend fun loadMoreReadings(account: Account, meterId: String, cursor: String?)
    
    /**
     * Returns summaries rather than full MeterReadings, as does watchRecentReadings.
     */
    fun getRecentReadings(account: Account, meterId: MeterPointId): Flow<List<MeterReadingSummary>>
    fun watchReadingsPage(account: Account, meterId: String): Flow<MeterReadings>
    suspend fun refreshRecentReadings(account: Account, meterId: MeterPointId)
    fun watchRecentReadings(account: Account, meterId: MeterPointId): Flow<List<MeterReadingSummary>>
    suspend fun refreshReadings(account: Account, meterId: MeterPointId)
    fun watchLatestReading(account: Account, meterId: String): Flow<MeterReadings>
    
    // Additional pagination methods
    suspend fun loadMoreReadingsPage(account: Account, meterId: String, cursor: String?)
    /**
     * Pages backward by cursor, and loadNextReadings pages forward.
     */
    suspend fun loadPreviousReadings(account: Account, meterId: String, cursor: String?)
    suspend fun loadNextReadings(account: Account, meterId: String, cursor: String?)
    
    // Reading submission methods
    suspend fun submitReading(submission: MeterReadingInput): MeterReadingsResult
    /**
     * Takes a ReadingSubmission, not the MeterReadingInput that submitReading takes.
     */
    suspend fun submitEstimate(submission: ReadingSubmission): MeterReadingsResult
}

/** The same repository under the name its implementation uses beside the reading service's own. */
typealias MeterReadingsRepository = MeterReadingRepository
