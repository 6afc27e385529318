package smartmeter2

/**
 * The property lookups of the United States market.
 */
interface UsService {
    /**
     * Returns the property IDs found for the given propertyId.
     */
    suspend fun fetchPropertyIds(propertyId: String): List<Any>
}
