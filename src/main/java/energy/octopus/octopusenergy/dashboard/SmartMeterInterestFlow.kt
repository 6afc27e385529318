/*
 * Maps a flow of nullable BookingStatus into a flow of nullable smart meter interest items,
 * producing exactly one output for each input. Each status is translated as it arrives and emitted
 * downstream before the next source value is taken.
 */
package energy.octopus.octopusenergy.dashboard

import booking.BookingStatus
import energy.octopus.octopusenergy.dashboard.DashboardItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SmartMeterInterestFlow(
    private val source: Flow<BookingStatus?>,
) : Flow<DashboardItem.SmartMeterInterest?> {
    override suspend fun collect(collector: FlowCollector<DashboardItem.SmartMeterInterest?>) {
        source.collect(object : FlowCollector<BookingStatus?> {
            override suspend fun emit(value: BookingStatus?) {
                // As an expression, this when must be exhaustive, so it compiles only while
                // Available and Discover are the only BookingStatus subtypes; adding one needs a
                // new branch here.
                val smartMeterInterest = when (value) {
                    is BookingStatus.Available -> {
                        // Both branches copy details.value unchanged; only the Type differs,
                        // BOOKING_AVAILABLE or DISCOVER.
                        DashboardItem.SmartMeterInterest(
                            DashboardItem.SmartMeterInterest.Type.BOOKING_AVAILABLE,
                            value.details.value,
                        )
                    }

                    is BookingStatus.Discover -> {
                        DashboardItem.SmartMeterInterest(
                            DashboardItem.SmartMeterInterest.Type.DISCOVER,
                            value.details.value,
                        )
                    }

                    // A null status is emitted as null rather than filtered out.
                    null -> null
                }
                collector.emit(smartMeterInterest)
            }
        })
    }
}
