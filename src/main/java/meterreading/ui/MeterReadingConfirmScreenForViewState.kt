package meterreading.ui

import androidx.compose.runtime.Composable
import app.meterreading2.MeterEvent
import app.meterreading2.SubmitMeterReadingViewState
import confirm.MeterReadingConfirmAction
import confirm.MeterReadingConfirmState

/**
 * The confirm screen for the submit meter reading view model: the readings entered are shown for a
 * last look; confirm can't be pressed again while the submission is running.
 */
@Composable
fun meterReadingConfirmScreen(
    state: SubmitMeterReadingViewState,
    onEvent: (MeterEvent) -> Unit,
) {
    MeterReadingConfirmScreen(
        state = MeterReadingConfirmState(
            meterType = state.utilityResource,
            readings = state.registers.map { MeterReadingConfirmState.Reading(it.title, it.value) },
            showReadingTitles = state.hasMultipleRegisters,
            isConfirmEnabled = !state.isLoading,
        ),
        actionEmitter = { action ->
            onEvent(
                when (action) {
                    MeterReadingConfirmAction.Confirm -> MeterEvent.SubmitMeterReadingConfirm
                    MeterReadingConfirmAction.Cancel -> MeterEvent.SubmitMeterReadingCancel
                },
            )
        },
    )
}
