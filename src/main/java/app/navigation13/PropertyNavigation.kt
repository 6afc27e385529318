/*
 * A single abstract call that opens a property by its string id, which implementers must supply.
 */
package app.navigation13

interface PropertyNavigation {
    fun openPropertyDetails(propertyId: String)
}
