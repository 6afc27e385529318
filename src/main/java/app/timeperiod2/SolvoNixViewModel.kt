package app.timeperiod2

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel
import app.timeperiod.PeriodType
import app.timeperiod.SelectionEvent
import app.timeperiod.SelectionState
import app.timeperiod.UsagePeriod
import kotlinx.datetime.DateTimePeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlin.time.Clock

class SolvoNixViewModel(
    private val clock: Clock,
    private val analyticsProvider: AnalyticsProvider,
    private val dataDelay: DateTimePeriod,
    private val defaultTimeSelected: PeriodType,
    private val availableTimeSelectorPeriods: List<PeriodType>,
    private val availableLiveSelections: List<UsagePeriod>,
    private val timeZone: TimeZone,
    private val minimumDate: LocalDateTime,
) : ComposeViewModel<SelectionEvent, SelectionState>() {
    @Composable
    override fun viewState(events: Flow<SelectionEvent>): SelectionState = viewState(events, timeZone, dataDelay, defaultTimeSelected, availableTimeSelectorPeriods, availableLiveSelections, minimumDate, clock, analyticsProvider)




    interface Factory {
        fun create(
            dataDelay: DateTimePeriod,
            defaultTimeSelected: PeriodType,
            availableTimeSelectorPeriods: List<PeriodType>,
            availableLiveSelections: List<UsagePeriod>,
            timeZone: TimeZone,
            doNotAllowDecrementBefore: LocalDateTime,
        ): ComposeViewModel<SelectionEvent, SelectionState>
    }

    class DefaultFactory(
        private val clock: Clock,
        private val analyticsProvider: AnalyticsProvider,
    ) : Factory {
        override fun create(
            dataDelay: DateTimePeriod,
            defaultTimeSelected: PeriodType,
            availableTimeSelectorPeriods: List<PeriodType>,
            availableLiveSelections: List<UsagePeriod>,
            timeZone: TimeZone,
            doNotAllowDecrementBefore: LocalDateTime,
        ) = SolvoNixViewModel(
            clock,
            analyticsProvider,
            dataDelay,
            defaultTimeSelected,
            availableTimeSelectorPeriods,
            availableLiveSelections,
            timeZone,
            doNotAllowDecrementBefore,
        )
    }
}
