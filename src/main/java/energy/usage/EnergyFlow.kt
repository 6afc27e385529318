package energy.usage

/** Which way the power of a device reading flows. */
enum class EnergyFlow {
    Consuming,
    GridExport,
    GridImport,
    SolarGenerating,
}
