/*
 * Describes one meter point by its mpan and tariff, and isExportMeter defaults to false when
 * omitted.
 */
package energy.octopus.network.model

data class MeterPointResponse(val mpan: String, val tariff: String, val isExportMeter: Boolean = false)
