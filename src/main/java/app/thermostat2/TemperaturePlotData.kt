/*
 * Pairs a temperature value with the screen offset where it is plotted.
 */
package app.thermostat2

import androidx.compose.ui.geometry.Offset

internal data class TemperaturePlotData(val temperature: Double, val coordinates: Offset)
