/*
 * Keeps the shown validation result in step with meter events. A submit runs the validator over
 * the registers and stores Valid or Invalid, while edit, back, close and cancel events clear the
 * result to null.
 */
package app.meterreading.viewmodel

import androidx.compose.runtime.MutableState
import app.meterreading.MeterReadingError
import app.meterreading2.MeterEvent
import app.meterreading2.RegisterItem
import kotlinx.coroutines.flow.FlowCollector

internal class RangeValidationCollector(
    private val state: MutableState<ValidationResult?>,
    private val validate: (suspend (List<RegisterItem>) -> List<MeterReadingError.ReadingError>),
    private val registers: List<RegisterItem>,
) : FlowCollector<MeterEvent> {
    override suspend fun emit(value: MeterEvent) {
        when (value) {
            is MeterEvent.RegisterUpdated,
            MeterEvent.BackPressed,
            MeterEvent.ConfirmClosePressed,
            MeterEvent.SubmitMeterReadingCancel,
            MeterEvent.SuccessClosePressed,
            -> state.value = null
            is MeterEvent.SubmitMeterReading -> {
                // The validator may suspend here and sees the register list given at construction.
                // Until it returns, state keeps its previous value.
                val errors = validate(registers)
                state.value = if (errors.isNotEmpty()) {
                    ValidationResult.Invalid(errors)
                } else {
                    ValidationResult.Valid
                }
            }
            else -> {
                // No operation
            }
        }
    }
}
