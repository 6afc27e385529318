/*
 * Builds the view model for one smart meter point's data preference. DefaultFactory accepts only
 * SmartMeterPoint inputs and hands its shared repositories and configuration to each instance.
 * viewState passes them, with the screen's PreferenceSelection events, to this package's viewState
 * composable, and the screen renders the PreferenceSetState (or null) that it returns.
 */
package smartmeter.preference.viewmodel

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.consumption.preference.PreferenceSelection
import app.consumption.preference.PreferenceSetState
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPoint.SmartMeterPoint
import app.mvi.ComposeViewModel
import app.timeperiod.CalendarPeriodType
import kotlinx.coroutines.flow.Flow
import navigation3.ScreenProvider
import smartmeter.preference.repository.SmartMeterDataPreferenceRepository

/**
 * Holds the smart meter data preference for one meter point and the selected time period. The
 * configuration is read on every composition.
 */
class DalreVioViewModel(
    private val accountRepository: AccountRepository,
    private val smartMeterDataPreferenceRepository: SmartMeterDataPreferenceRepository,
    private val configuration: ScreenProvider,
    private val meterPoint: SmartMeterPoint,
    private val timePeriodSelection: CalendarPeriodType,
) : ComposeViewModel<PreferenceSelection, PreferenceSetState?>() {

    /**
     * Invokes the screen provider and takes its usageUi section each time it runs; the events flow
     * is passed through unread here.
     */
    @Composable
    override fun viewState(observerEvents: Flow<PreferenceSelection>): PreferenceSetState? =
        smartmeter.preference.viewmodel.viewState(
            accountRepository = accountRepository,
            smartMeterRepository = smartMeterDataPreferenceRepository,
            usageConfiguration = configuration().usageUi,
            meterPoint = meterPoint,
            timePeriodSelection = timePeriodSelection,
            selection = observerEvents,
        )

    /**
     * Takes only the per-chart values. Only a smart meter point has a data preference, so any
     * other meter point gives no view model.
     */
    fun interface Factory {
        fun create(
            meterPoint: MeterPoint,
            timePeriodSelection: CalendarPeriodType,
        ): DalreVioViewModel?
    }

    class DefaultFactory(
        private val accountRepository: AccountRepository,
        private val smartMeterDataPreferenceRepository: SmartMeterDataPreferenceRepository,
        private val configuration: ScreenProvider,
    ) : Factory {
        /**
         * The safe cast yields null for any meter point that is not a SmartMeterPoint, and let
         * then skips construction, so callers must handle a null view model.
         */
        override fun create(
            meterPoint: MeterPoint,
            timePeriodSelection: CalendarPeriodType,
        ): DalreVioViewModel? = (meterPoint as? SmartMeterPoint)?.let {
            // Each call builds a fresh instance; the three dependencies are shared across
            // instances, while the meter point and period are given per call.
            DalreVioViewModel(
                accountRepository,
                smartMeterDataPreferenceRepository,
                configuration,
                it,
                timePeriodSelection,
            )
        }
    }
}
