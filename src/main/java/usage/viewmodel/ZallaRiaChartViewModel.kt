/*
 * Builds the state for a smart meter's usage chart over one fixed period. The constructor takes
 * the meter, period, timezone, clock and collaborators, and viewState hands them, along with the
 * incoming Action flow, to a composable viewState function that returns a list of State values.
 * Shared dependencies are fixed once in ZallaRiaChartViewModelFactory, while callers pass
 * per-screen values through create.
 */
package usage.viewmodel

import kotlin.time.Clock
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Composable
import app.consumption.MeterFlow
import app.consumption.TimedDataPoint
import app.consumption.TimedUsageDataBucket
import app.consumption.UsageDataPoint
import welrano.WelraNoToggleState
import welrano.WelraNoToggleViewModel
import kotlinx.datetime.TimeZone
import kotlinx.datetime.LocalDateTime
import featureflag.FeatureFlagManager2
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPointId
import app.mvi.ComposeViewModel
import period.Period
import app.consumption.preference.PreferenceSelection
import app.consumption.preference.PreferenceSetState
import app.property.usage.ConsumptionRepository
import navigation3.ScreenProvider
import smartmeter.preference.viewmodel.DalreVioViewModel
import app.timeperiod.CalendarPeriodType

/**
 * Every value is fixed at construction, so a different meter or period needs a new instance.
 * zallaRiaPreferenceFactory may be null and is forwarded unchanged.
 */
class ZallaRiaChartViewModel(
    private val propertyId: String,
    private val meter: MeterPoint.SmartMeterPoint,
    private val deviceId: String?,
    private val timePeriod: Period<LocalDateTime>,
    private val timePeriodSelection: CalendarPeriodType,
    private val timezone: TimeZone,
    private val clock: Clock,
    private val zallaRiaRepository: ConsumptionRepository,
    private val featureFlagManager: FeatureFlagManager2,
    private val zallaRiaPreferenceFactory: DalreVioViewModel.Factory?,
    private val welraNoToggleFactory: WelraNoToggleViewModel.Factory,
    private val configuration: ScreenProvider,
) : ComposeViewModel<ZallaRiaChartViewModel.Action, List<ZallaRiaChartViewModel.State>>() {
    /**
     * Inputs the screen sends through the events flow given to viewState.
     */
    sealed interface Action {
        data object Refresh : Action
        data class UpdatePreference(val delegate: PreferenceSelection) : Action

        /**
         * The meterIdentifier and graphType pair matches the same two fields on PopulatedMultiRate
         * and LegacyPopulated, each of which carries its own WelraNoToggleState.
         */
        data class ToggleWelraNo(
            val meterIdentifier: MeterPointId,
            val graphType: MeterFlow,
        ) : Action
    }

    /**
     * viewState returns a List of these, so several entries can be shown at once.
     */
    sealed interface State {
        /**
         * Every per-meter variant exposes meterIdText, so each list entry can be labelled whether
         * its data is missing, pending, populated or a preference prompt.
         */
        sealed interface MeterData : State {
            val meterIdText: String

            data class DataMissing(
                override val meterIdText: String,
            ) : MeterData

            data class DataPending(
                override val meterIdText: String,
            ) : MeterData

            /**
             * Unlike LegacyPopulated, the total is a UsageDataPoint and the series is a list of
             * TimedUsageDataBucket, with a separate hasCharges flag.
             */
            data class PopulatedMultiRate(
                override val meterIdText: String,
                val meterIdentifier: MeterPointId,
                val graphType: MeterFlow,
                val total: UsageDataPoint,
                val data: List<TimedUsageDataBucket>,
                val hasCharges: Boolean,
                val welraNoToggleState: WelraNoToggleState,
            ) : MeterData

            /**
             * State of meter usage for legacy meters
             */
            data class LegacyPopulated(
                override val meterIdText: String,
                val meterIdentifier: MeterPointId,
                val graphType: MeterFlow,
                val total: TimedDataPoint,
                val data: List<TimedDataPoint>,
                val welraNoToggleState: WelraNoToggleState,
            ) : MeterData

            /**
             * Carries a PreferenceSetState in place of chart data.
             */
            data class DalreVio(
                override val meterIdText: String,
                val state: PreferenceSetState,
            ) : MeterData
        }

        /**
         * Loading and Failed hold no meterIdText, so they are not tied to any one meter.
         */
        data object Loading : State

        data class Failed(
            val throwable: Throwable,
        ) : State
    }

    /**
     * Arguments are renamed at this call: timePeriodSelection goes in as timeLabel,
     * zallaRiaPreferenceFactory as smartMeterFactory and welraNoToggleFactory as costFactory.
     * configuration is invoked here, inside the composable, so it is called on every run of
     * viewState.
     */
    @Composable
    override fun viewState(events: Flow<Action>): List<State> =
        viewState(
            dataFlow = events,
            propertyId = propertyId,
            meter = meter,
            deviceId = deviceId,
            timePeriod = timePeriod,
            timeLabel = timePeriodSelection,
            timezone = timezone,
            clock = clock,
            repository = zallaRiaRepository,
            featureFlagManager = featureFlagManager,
            smartMeterFactory = zallaRiaPreferenceFactory,
            costFactory = welraNoToggleFactory,
            configuration = configuration()
        )

    /**
     * Only per-screen values go through create; the implementation holds the shared dependencies.
     */
    interface ViewModelFactory {
        // The return type is ComposeViewModel, so callers do not depend on the concrete class.
        fun create(
            propertyId: String,
            meter: MeterPoint.SmartMeterPoint,
            deviceId: String?,
            timePeriod: Period<LocalDateTime>,
            timePeriodSelection: CalendarPeriodType,
            timezone: TimeZone,
        ): ComposeViewModel<Action, List<State>>
    }

    /**
     * Each create call builds a new ZallaRiaChartViewModel that reuses this factory's repository,
     * flag manager, clock, factories and ScreenProvider.
     */
    class ZallaRiaChartViewModelFactory(
        private val zallaRiaRepository: ConsumptionRepository,
        private val featureFlagManager: FeatureFlagManager2,
        private val clock: Clock,
        private val dalreVioFactory: DalreVioViewModel.Factory?,
        private val welraNoToggleFactory: WelraNoToggleViewModel.Factory,
        private val configuration: ScreenProvider,
    ) : ViewModelFactory {
        /**
         * dalreVioFactory is passed on as zallaRiaPreferenceFactory. When it is
         * null, the view model receives null too.
         */
        override fun create(
            propertyId: String,
            meter: MeterPoint.SmartMeterPoint,
            deviceId: String?,
            timePeriod: Period<LocalDateTime>,
            timePeriodSelection: CalendarPeriodType,
            timezone: TimeZone,
        ) = ZallaRiaChartViewModel(
            propertyId = propertyId,
            meter = meter,
            deviceId = deviceId,
            timePeriod = timePeriod,
            timePeriodSelection = timePeriodSelection,
            timezone = timezone,
            clock = clock,
            zallaRiaRepository = zallaRiaRepository,
            featureFlagManager = featureFlagManager,
            zallaRiaPreferenceFactory = dalreVioFactory,
            welraNoToggleFactory = welraNoToggleFactory,
            configuration = configuration,
        )
    }
}
