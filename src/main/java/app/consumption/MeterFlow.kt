/*
 * Names each meter flow and marks whether it is an import; ElectricityExport is the only one
 * marked false.
 */
package app.consumption

enum class MeterFlow(private val imported: Boolean) {
    ElectricityImport(true),
    ElectricityExport(false),
    GasImport(true),
    WaterImport(true),
    ;

    val isImport: Boolean
        get() = imported
}
