/*
 * Turns a flow of SelectionEvent values into the SelectionState that a Compose screen shows for
 * picking a usage period. Separate composable producers each hold one piece of snapshot state: the
 * date, the chosen type, the live window, the custom range and a per-type map of stepped ranges.
 * Each updates its state from the shared flow inside a LaunchedEffect. viewState wraps
 * buildPeriodState in derivedStateOf, so it rebuilds the result whenever any state it reads
 * changes.
 */
package app.timeperiod2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.datetime.toLocalDate
import app.pulse.collectPulses
import app.pulse.localTimePulses
import app.timeperiod.CalendarPeriodType
import app.timeperiod.DurationStepRange
import app.timeperiod.PeriodType
import app.timeperiod.SelectionEvent
import app.timeperiod.SelectionRange
import app.timeperiod.SelectionState
import app.timeperiod.UsagePeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock

/**
 * True only when the range starts strictly after minimumDate, so a range starting exactly there
 * gives false; it serves as canDecrement and gates stepping on CurrentSelectionChanged.
 */
private fun isEndAfter(range: DurationStepRange, minimumDate: LocalDateTime): Boolean =
    range.start > minimumDate

/**
 * Example: a reference of Jan 10 00:00 with a one-day delay gives Jan 11 00:00, so a range ending
 * exclusively at Jan 11 00:00 passes and one ending Jan 11 01:00 does not; the delay is added
 * through an Instant in timeZone.
 */
private fun isStale(
    range: DurationStepRange,
    currentTimeReference: LocalDateTime,
    dataDelay: DateTimePeriod,
    timeZone: TimeZone
) = range.endExclusive <= currentTimeReference.toInstant(timeZone).plus(dataDelay, timeZone).toLocalDateTime(timeZone)

/**
 * The period type builds its range around the reference, and advancePast then adjusts that range
 * with the collection delay.
 */
private fun createRange(
	key: CalendarPeriodType, initialTimeReference: LocalDateTime, timeZone: TimeZone, usageCollectionDelay: DateTimePeriod
): DurationStepRange {
	return key.createTimeRange(initialTimeReference, timeZone)
		.advancePast(usageCollectionDelay, initialTimeReference)
}

private fun getOrCreateTimePeriod(
	list: Map<CalendarPeriodType, DurationStepRange>,
    key: CalendarPeriodType,
    currentLocalDate: LocalDateTime,
    timeZone: TimeZone,
    usageCollectionDelay: DateTimePeriod
): DurationStepRange {
	// On a miss it builds a fresh range but never stores it; callers write to the map only when
	// they step a range.
	return list[key] ?: createRange(key, currentLocalDate, timeZone, usageCollectionDelay)
}

private fun resolveTodayWindow(
	clock: Clock,
	timeZone: TimeZone,
	range: DurationStepRange
): SelectionRange {
    // The clock is read on every call, not taken from the today state.
    val todayKey = clock.now().toLocalDate(timeZone)
	// Example: if now falls on Mar 5, a range starting Mar 5 is labelled Today, one starting Mar 4
	// is labelled Yesterday, and any other stays a plain range.
	return when {
		range.start.date == todayKey -> SelectionRange.SemanticRange(
            name = SelectionRange.SemanticRange.SemanticRangeName.TodayName, range = range
        )
		range.start.date == todayKey.minus(1, DateTimeUnit.DAY) -> SelectionRange.SemanticRange(
            name = SelectionRange.SemanticRange.SemanticRangeName.YesterdayName, range = range
        )
		else -> SelectionRange.RangeOnly(range)
	}
}

/**
 * Only the day type gets Today or Yesterday labels; every other calendar type returns a plain
 * range.
 */
private fun resolveSelectionWindow(
	clock: Clock,
	timeZone: TimeZone,
	selection: CalendarPeriodType,
	range: DurationStepRange
) = if (selection == PeriodType.DayPeriodType) {
	resolveTodayWindow(clock, timeZone, range)
} else {
	SelectionRange.RangeOnly(range)
}

/**
 * The first matching branch wins, so the live and custom cases take precedence over the calendar
 * case for a type that matches more than one.
 */
private fun buildPeriodState(
    clock: Clock,
    timeZone: TimeZone,
    minimumDate: LocalDateTime,
    initialTimeReference: LocalDateTime,
    dataDelay: DateTimePeriod,
    timePeriodSelection: PeriodType,
    availableSelections: List<PeriodType>,
    availableLiveSelections: List<UsagePeriod>,
    timePeriods: Map<CalendarPeriodType, DurationStepRange>,
    customTimePeriod: Pair<CalendarPeriodType, DurationStepRange>?,
    liveDataWindow: UsagePeriod
) = when (timePeriodSelection) {
	is PeriodType.LivePeriodType -> SelectionState.LiveSelectionState(
        range = liveDataWindow,
		availableRanges = availableLiveSelections,
		availableTimePeriods = availableSelections.toList()
	)

	is PeriodType.CustomPeriodType -> {
		// Until a custom start is chosen, a week range built from the reference stands in.
		val (customSelection, range) = customTimePeriod ?: Pair(
            PeriodType.WeekPeriodType,
            createRange(PeriodType.WeekPeriodType, initialTimeReference, timeZone, dataDelay)
        )
		SelectionState.CustomSelectionState(
			range = resolveSelectionWindow(clock, timeZone, customSelection, range),
			minimumDate = minimumDate,
			customSelection = customSelection,
			availableCustomSelections = availableSelections.filter {
                // Custom choices are the available calendar types, minus the year type.
                it is CalendarPeriodType && it != PeriodType.YearPeriodType },
			availableTimePeriods = availableSelections
		)
	}

	is CalendarPeriodType -> {
		val range = getOrCreateTimePeriod(
            timePeriods, timePeriodSelection, initialTimeReference, timeZone, dataDelay
        )
		// The two flags reuse the checks that gate stepping on CurrentSelectionConfirmed and
		// CurrentSelectionChanged events.
		SelectionState.TimeRangeSelectionState(
			range = resolveSelectionWindow(clock, timeZone, timePeriodSelection, range),
			canIncrement = isStale(range, initialTimeReference, dataDelay, timeZone),
			canDecrement = isEndAfter(range, minimumDate),
			selectedTimePeriod = timePeriodSelection,
			availableTimePeriods = availableSelections.toList()
		)
	}
}

@Composable
private fun produceCustomLocalTimePeriod(
	analytics: AnalyticsProvider,
	timeZone: TimeZone,
	selection: Flow<SelectionEvent>
): State<Pair<CalendarPeriodType, DurationStepRange>?> {
	// The state stays null until the first StartSelectionChanged event; it is remembered without
	// keys, so it outlives recompositions.
	val customTimePeriod = remember {
        mutableStateOf<Pair<CalendarPeriodType, DurationStepRange>?>(null)
    }
	LaunchedEffect(customTimePeriod, selection) {
		// Each start change is logged with the type's simple class name, or an empty string if it
		// has none. It is then stored as that type paired with a range of the type's time unit,
		// starting at the event's start.
		selection.filterIsInstance<SelectionEvent.StartSelectionChanged>().collect {
			analytics.sendEvent(
				event = AnalyticsEvent.CustomTimePeriodSelected,
				params = mapOf("period" to it.newSelection::class.simpleName.orEmpty())
			)
			customTimePeriod.value = Pair(
				it.newSelection, DurationStepRange(
					start = it.start,
					duration = it.newSelection.toTimeUnit(),
					timeZone = timeZone
				)
			)
		}
	}
	return customTimePeriod
}

@Composable
private fun produceIncrementableTimePeriods(
    initialTimeReference: LocalDateTime,
    minimumDate: LocalDateTime,
    dataDelay: DateTimePeriod,
    timeZone: TimeZone,
    selection: Flow<SelectionEvent>
): Map<CalendarPeriodType, DurationStepRange> {
	// It is a snapshot map, so writes from the effect reach the derivedStateOf in viewState that
	// reads it.
	val timePeriods = remember {
		mutableStateMapOf<CalendarPeriodType, DurationStepRange>()
	}
	// The effect restarts when the reference, minimum date or delay changes, such as at midnight.
	// The map itself persists, so ranges stepped earlier remain.
	LaunchedEffect(timePeriods, selection, minimumDate, initialTimeReference, dataDelay) {
		selection.collect {
			when (it) {
				is SelectionEvent.CurrentSelectionChanged -> {
                    val range = getOrCreateTimePeriod(
						timePeriods, it.currentSelection, initialTimeReference, timeZone, dataDelay
					)

                    if (isEndAfter(range, minimumDate)) {
						// The stepped range is stored, so the next event steps on from it rather
						// than from the default.
						timePeriods[it.currentSelection] = range.next()
					}
				}

				is SelectionEvent.CurrentSelectionConfirmed -> {
					val key = it.currentSelection
                    val range = getOrCreateTimePeriod(
                        timePeriods, key, initialTimeReference, timeZone, dataDelay
                    )
					if (isStale(range, initialTimeReference, dataDelay, timeZone)) {
						timePeriods[key] = range.previous()
					}
				}

				else -> {}
			}
		}
	}
	return timePeriods
}

@Composable
private fun produceLiveDataWindowState(selection: Flow<SelectionEvent>): State<UsagePeriod> {
	val liveDataWindow = remember {
        // Live mode shows the last thirty minutes until a WindowChanged event picks another
        // window.
        mutableStateOf(UsagePeriod.LastThirtyMinutes)
    }
	LaunchedEffect(liveDataWindow, selection) {
		selection.filterIsInstance<SelectionEvent.WindowChanged>().collect {
			liveDataWindow.value = it.window
		}
	}
	return liveDataWindow
}

@Composable
private fun produceTimePeriodSelectedState(
	timePeriodSelection: PeriodType,
	selection: Flow<SelectionEvent>,
	analytics: AnalyticsProvider
): State<PeriodType> {
	// Keyed on the caller's value: a new value replaces the state, and through the effect key it
	// also restarts the collector.
	val selectedPeriod = remember(timePeriodSelection) {
        mutableStateOf(timePeriodSelection)
    }
	LaunchedEffect(selectedPeriod, selection) {
		selection.filterIsInstance<SelectionEvent.SelectionChanged>().collect {
			analytics.sendEvent(
				event = AnalyticsEvent.UsageDateRangeChanged,
				params = mapOf("type" to it.newSelection::class.simpleName.orEmpty())
			)
			selectedPeriod.value = it.newSelection
		}
	}
	return selectedPeriod
}

@Composable
private fun produceTodayState(clock: Clock, timeZone: TimeZone): State<LocalDate> {
    // It is seeded with the current date and reseeded if the clock or the time zone changes.
    val today = remember(clock, timeZone) {
        mutableStateOf(clock.now().toLocalDate(timeZone))
    }

    // Re-reads the current date on every pulse at local time 00:00:00.
    LaunchedEffect(clock, timeZone, today) {
        localTimePulses(clock, timeZone, 0, 0, 0).collectPulses {
            today.value = clock.now().toLocalDate(timeZone)
        }
    }
    return today
}

/**
 * All the producers collect the same selection flow.
 */
@Composable
internal fun viewState(
    selection: Flow<SelectionEvent>,
	timeZone: TimeZone,
	dataDelay: DateTimePeriod,
	timePeriodSelection: PeriodType,
	availableSelections: List<PeriodType>,
	availableLiveSelections: List<UsagePeriod>,
    minimumDate: LocalDateTime,
    clock: Clock,
    analytics: AnalyticsProvider
): SelectionState {
    val today = produceTodayState(clock, timeZone)
    val selected = produceTimePeriodSelectedState(timePeriodSelection, selection, analytics)
	val liveWindow = produceLiveDataWindowState(selection)
	val custom = produceCustomLocalTimePeriod(analytics, timeZone, selection)
	// Today at 00:00 is the reference for default ranges, so the midnight pulse changes it and
	// restarts the map's collector.
	val timePeriods = produceIncrementableTimePeriods(
        today.value.atTime(0, 0), minimumDate, dataDelay, timeZone, selection
    )

	// The keys are the inputs and the state holders themselves. The holders' changing values are
	// tracked by derivedStateOf instead, so events do not recreate this block.
	val viewState = remember(
        dataDelay,
		availableLiveSelections,
		availableSelections,
		timeZone,
		selected,
		custom,
		timePeriods,
        today,
        liveWindow,
        minimumDate
    ) {
		derivedStateOf {
			buildPeriodState(
                clock = clock,
                timeZone = timeZone,
                minimumDate = minimumDate,
                initialTimeReference = today.value.atTime(0, 0),
                dataDelay = dataDelay,
                timePeriodSelection = selected.value,
                availableSelections = availableSelections,
                availableLiveSelections = availableLiveSelections,
                timePeriods = timePeriods,
                customTimePeriod = custom.value,
                liveDataWindow = liveWindow.value
            )
		}
	}
	// Reading value subscribes the caller, so it recomposes whenever a new SelectionState is
	// derived.
	return viewState.value
}
