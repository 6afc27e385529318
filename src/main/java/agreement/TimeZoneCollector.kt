/*
 * Copies the time zone of each emitted Property into a Compose state holder, so the latest
 * emission replaces any earlier value.
 */
package agreement

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import app.property3.Property
import timezone.TimeZone

private class TimeZoneCollector(private val timeZoneState: MutableState<TimeZone>) : FlowCollector<Property> {
    override suspend fun emit(value: Property) {
        updateTimeZone(value)
    }

    private suspend fun updateTimeZone(property: Property) {
        timeZoneState.value = property.timeZone
    }
}
