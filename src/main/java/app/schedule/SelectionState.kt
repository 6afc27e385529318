package app.schedule

import heatpump.model.HeatpumpZone

/**
 * State machine for managing a single schedule segment selection
 */
sealed interface SelectionState {
    /** No segment currently selected */
    data object Idle: SelectionState

    /** A segment is being edited */
    data class Active(
        val selectedSegment: ScheduleSegment,
        val selectedSegmentTemperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
        val selectionValidity: ValidationResult = ValidationResult.Valid
    ): SelectionState

    /**
     * A segment's selection is being dismissed without saving changes.
     */
    data object Dismissed : SelectionState

    /**
     * A segment's selection has been saved.
     */
    data class Saved(
        val segment: ScheduleSegment,
    ): SelectionState
}
