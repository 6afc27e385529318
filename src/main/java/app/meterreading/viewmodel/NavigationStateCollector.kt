/*
 * Turns submit-meter-reading card events into navigation state and writes it into a Compose
 * MutableState, so the composable that owns that state sees each change.
 */
package app.meterreading.viewmodel

import androidx.compose.runtime.MutableState
import app.meterreading2.NavigationState
import app.meterreading2.SubmitMeterReadingCardType
import app.meterreading2.SubmitMeterReadingEvent
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationStateCollector(
    private val navigationState: MutableState<NavigationState?>,
    private val cardType: SubmitMeterReadingCardType,
) : FlowCollector<SubmitMeterReadingEvent> {
    override suspend fun emit(event: SubmitMeterReadingEvent) {
        when (event) {
            // With a known meterId, a click goes straight to that meter's submission. Without one
            // it falls back to meter selection.
            SubmitMeterReadingEvent.CardClicked -> navigationState.value =
                cardType
                    .meterId
                    ?.let {
                        NavigationState.SubmitMeterReadingNavigation(
                            propertyId = cardType.propertyId,
                            meterId = it,
                        )
                    } ?: NavigationState.MeterSelection
            // Resets to null once navigation is done, so the next click writes a fresh value.
            SubmitMeterReadingEvent.NavigationFinished -> navigationState.value = null
        }
    }
}
