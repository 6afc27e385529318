/*
 * Wraps each emitted meter point list in a view state, filtered by the ledger's metered resource
 * unless isAll is set.
 */
package usage.viewmodel

import androidx.compose.runtime.State
import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.FlowCollector
import ledger.model.Ledger
import ledger.model.LedgerType.Category.Utility as Metered

internal class MeterPointListCollector<T>(
    private val collector: FlowCollector<MeterPointsViewState>,
    private val isAll: State<Boolean>,
    private val ledger: Ledger?,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val meterPoints = value as List<MeterPoint>
        // Emptiness is checked before filtering, so a list that filtering empties still gives
        // LoadedMeterPoints with an empty list.
        val result = if (meterPoints.isEmpty()) {
            MeterPointsViewState.NoMeterPoints
        } else {
            val all = isAll.value
            // This is null when isAll is true or there is no category. Then, as with non-Utility
            // categories, only water-export-only points are removed.
            val metered = ledger?.type?.category?.takeUnless { all }
            MeterPointsViewState.LoadedMeterPoints(
                when (metered) {
                    is Metered -> meterPoints.filter { it.meteredResource == metered.resource }
                    else -> meterPoints.filterNot { it.isWaterExportOnly() }
                }
            )
        }
        collector.emit(result)
    }
}
