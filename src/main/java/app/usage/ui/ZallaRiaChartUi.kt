package app.usage.ui

import app.consumption.MeterFlow
import app.consumption.TimedDataPoint
import app.consumption.TimedUsageDataBucket
import app.consumption.UsageDataPoint
import app.consumption.preference.PreferenceSelection
import app.consumption.preference.PreferenceSetState
import app.energy.meter.MeterPointId
import app.tariff.UnitRate
import usage.viewmodel.ZallaRiaCardViewModel
import usage.viewmodel.ZallaRiaChartViewModel
import welrano.WelraNoToggleState

/**
 * The smart chart card's states and actions as the usage screen draws them. The screen imports this
 * under the name ZallaRiaChartViewModel; [chartState] maps the view model's states onto it and
 * [toViewModelAction] maps the actions back.
 */
object ZallaRiaChartUi {

    /**
     * The meter and flow a chart shows, with the cost toggle's state; a tap on the summary toggles
     * between usage and cost for this meter and flow.
     */
    data class Summary(
        val meterIdentifier: MeterPointId,
        val graphType: MeterFlow,
        val welraNoToggleState: WelraNoToggleState,
    )

    sealed interface State {
        data object Loading : State

        /** Loading the chart failed. */
        data class Error(val throwable: Throwable) : State

        /** Every loaded chart is titled with its meter. */
        sealed interface Loaded : State {
            val title: String

            /** The meter has no data for the period, or its data is not in yet. */
            data class NoData(override val title: String) : Loaded

            /** The meter's data could not be shown; the screen offers a retry. */
            data class Failed(override val title: String) : Loaded

            /**
             * Usage of a meter without rates: one point per bar. The view model's states carry no
             * unit rate, so [rate] is null for them.
             */
            data class Usage(
                override val title: String,
                val summary: Summary,
                val totals: TimedDataPoint,
                val bars: List<TimedDataPoint>,
                val rate: UnitRate? = null,
            ) : Loaded

            /** The preference the meter needs before its data can be shown. */
            data class Preference(
                override val title: String,
                val preferenceState: PreferenceSetState,
            ) : Loaded

            /**
             * Usage split by rate, with cost where the meter has charges ([detailed]). The view
             * model's states carry no unit rate, so [rate] is null for them.
             */
            data class Cost(
                override val title: String,
                val summary: Summary,
                val costTotals: UsageDataPoint,
                val bars: List<TimedUsageDataBucket>,
                val detailed: Boolean,
                val rate: UnitRate? = null,
            ) : Loaded
        }
    }

    sealed interface Action {
        /** The chart's summary was tapped. */
        data class SummaryClicked(val summary: Summary) : Action

        /** A preference was chosen in the preference chart. */
        data class Preference(val selection: PreferenceSelection) : Action
    }
}

/** The chart view model's state as the usage screen draws it. */
fun ZallaRiaChartViewModel.State.toChartUi(): ZallaRiaChartUi.State =
    when (this) {
        ZallaRiaChartViewModel.State.Loading -> ZallaRiaChartUi.State.Loading
        is ZallaRiaChartViewModel.State.Failed -> ZallaRiaChartUi.State.Error(throwable)
        is ZallaRiaChartViewModel.State.MeterData.DataMissing -> ZallaRiaChartUi.State.Loaded.NoData(meterIdText)
        is ZallaRiaChartViewModel.State.MeterData.DataPending -> ZallaRiaChartUi.State.Loaded.NoData(meterIdText)
        is ZallaRiaChartViewModel.State.MeterData.DalreVio -> ZallaRiaChartUi.State.Loaded.Preference(meterIdText, state)
        is ZallaRiaChartViewModel.State.MeterData.LegacyPopulated -> ZallaRiaChartUi.State.Loaded.Usage(
            title = meterIdText,
            summary = ZallaRiaChartUi.Summary(meterIdentifier, graphType, welraNoToggleState),
            totals = total,
            bars = data,
        )
        is ZallaRiaChartViewModel.State.MeterData.PopulatedMultiRate -> ZallaRiaChartUi.State.Loaded.Cost(
            title = meterIdText,
            summary = ZallaRiaChartUi.Summary(meterIdentifier, graphType, welraNoToggleState),
            costTotals = total,
            bars = data,
            detailed = hasCharges,
        )
    }

/** A tap on the summary toggles cost of usage for its meter and flow. */
fun ZallaRiaChartUi.Action.toViewModelAction(): ZallaRiaChartViewModel.Action =
    when (this) {
        is ZallaRiaChartUi.Action.SummaryClicked ->
            ZallaRiaChartViewModel.Action.ToggleWelraNo(summary.meterIdentifier, summary.graphType)
        is ZallaRiaChartUi.Action.Preference -> ZallaRiaChartViewModel.Action.UpdatePreference(selection)
    }

/** The smart chart's state under the name the usage screen reads. */
val ZallaRiaCardViewModel.ZallaRiaCardState.LiveChartState.chartState: ZallaRiaChartUi.State
    get() = state.toChartUi()
