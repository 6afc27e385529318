/*
 * Wraps a flow of smart meter interest and turns each value into an interest card view state.
 * BookingAvailable maps to the BOOKING_AVAILABLE status and Discover to DISCOVER, and each card
 * carries the interest's detail value. Nothing runs until collect is called, and each collect
 * starts a new collection of the source.
 */
package energy.octopus.octopusenergy.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import listitem.ListItemViewState
import smartmeter.SmartMeterInterest

internal class MappedBookingStatusFlow(
    private val source: Flow<SmartMeterInterest?>,
) : Flow<ListItemViewState.SmartMeterInterestCard?> {
    override suspend fun collect(collector: FlowCollector<ListItemViewState.SmartMeterInterestCard?>) {
        source.map { interest ->
            when (interest) {
                is SmartMeterInterest.BookingAvailable -> ListItemViewState.SmartMeterInterestCard(
                    ListItemViewState.SmartMeterInterestCard.Status.BOOKING_AVAILABLE,
                    interest.details.value,
                )
                is SmartMeterInterest.Discover -> ListItemViewState.SmartMeterInterestCard(
                    ListItemViewState.SmartMeterInterestCard.Status.DISCOVER,
                    interest.details.value,
                )
                // A null interest is passed on as null and is not filtered out.
                null -> null
            }
        }.collect(collector)
    }
}
