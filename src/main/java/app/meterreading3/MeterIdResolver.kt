/*
 * Turns a supply point ID and an optional physical ID into one meter ID string.
 */
package app.meterreading3

interface MeterIdResolver {
    fun resolveMeterId(supplyPointId: String, physicalId: String?): String
}
