/*
 * Module-internal load state of a schedule: loading, empty, or loaded.
 */
package mobile.kraken.payment

internal sealed class ScheduleState {
    data object Loading : ScheduleState()
    data object Empty : ScheduleState()
    data class Loaded(val schedule: PaymentSchedule) : ScheduleState()
}
