/*
 * Declares water meter reading access keyed by property and meter ID. It offers Flows of recent
 * and full readings, suspend calls to page by cursor and to submit, and a refresh that takes only
 * the property ID.
 */
package app.meterreading3

import app.meterreading.MeterReadingSummary
import app.meterreading.MeterReadings
import app.meterreading.MeterReadingsResult
import app.meterreading.WaterMeterReadingSubmission
import kotlinx.coroutines.flow.Flow

interface WaterMeterReadingsRepository {
    fun recentReadings(propertyId: String, meterId: String): Flow<List<MeterReadingSummary>>
    suspend fun submitReading(submission: WaterMeterReadingSubmission): MeterReadingsResult
    suspend fun loadMoreReadings(propertyId: String, meterId: String, cursor: String?)
    fun readings(propertyId: String, meterId: String): Flow<MeterReadings>
    suspend fun refreshReadings(propertyId: String)
}
