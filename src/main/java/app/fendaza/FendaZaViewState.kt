/*
 * Holds the whole history screen state. The defaults are loading, no meters, empty readings and
 * the readings table.
 */
package app.fendaza

import app.energy.meter.FlowDirection

data class FendaZaViewState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val meters: List<FendaZaMeterViewState> = emptyList(),
    val selectedMeter: FendaZaMeterViewState? = null,
    val readings: ReadingsViewState = ReadingsViewState(),
    val selectedDataType: DataType = DataType.READINGS,
    val isError: Boolean = false
) {
    /**
     * This needs a selected meter that meters import. Any listed meter being smart counts, not
     * only the selected one.
     */
    val isSmartImportSelected: Boolean
        get() = selectedMeter?.let {
            it.meteredDirections.any { direction -> direction == FlowDirection.Import } &&
                meters.any { eachMeter ->
                    eachMeter.isSmartMeter
                }
        } ?: false
}
