/*
 * Declares a suspending lookup that turns one property ID into a list of results.
 */
package app.property2

interface KrakenPropertyDataSource {
    suspend fun fetchPropertyIds(propertyId: String): List<Any>
}
