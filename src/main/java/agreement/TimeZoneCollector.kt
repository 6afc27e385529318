package agreement

import K0.H0_2
import kotlinx.coroutines.flow.FlowCollector
import app.property3.Property
import timezone.TimeZone

private class TimeZoneCollector(private val timeZoneState: H0_2<TimeZone>) : FlowCollector<Property> {
    override suspend fun emit(value: Property) {
        updateTimeZone(value)
    }

    private suspend fun updateTimeZone(property: Property) {
        // Each property overwrites the stored zone, so the latest emission wins.
        timeZoneState.value = property.timeZone
    }
}
