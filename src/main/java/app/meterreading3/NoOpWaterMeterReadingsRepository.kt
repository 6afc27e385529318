/*
 * Stands in for water meter readings when nothing is fetched or stored. Its flows never emit,
 * submission returns an empty result, and the load and refresh calls return at once.
 */
package app.meterreading3

import app.meterreading.MeterReadingSummary
import app.meterreading.MeterReadings
import app.meterreading.MeterReadingsResult
import app.meterreading.WaterMeterReadingSubmission
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NoOpWaterMeterReadingsRepository : WaterMeterReadingsRepository {
    override fun recentReadings(propertyId: String, meterId: String): Flow<List<MeterReadingSummary>> {
        // awaitCancellation keeps the flow open without completing, so a collector waits until it
        // is cancelled.
        return flow { awaitCancellation() }
    }
    
    override suspend fun submitReading(submission: WaterMeterReadingSubmission): MeterReadingsResult {
        return MeterReadingsResult(emptyList())
    }
    
    override suspend fun loadMoreReadings(propertyId: String, meterId: String, cursor: String?) {
    }
    
    override fun readings(propertyId: String, meterId: String): Flow<MeterReadings> {
        return flow { awaitCancellation() }
    }
    
    override suspend fun refreshReadings(propertyId: String) {
    }
}
