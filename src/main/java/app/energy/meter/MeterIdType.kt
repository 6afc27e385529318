/*
 * Distinguishes the two kinds of identifier a meter can be looked up by.
 */
package app.energy.meter

enum class MeterIdType {
    PhysicalId,
    SupplyId,
}
