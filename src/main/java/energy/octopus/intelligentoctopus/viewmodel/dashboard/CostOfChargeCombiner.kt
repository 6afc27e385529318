/*
 * Returns true when either flag is set, and false only when both are false.
 */
package energy.octopus.intelligentoctopus.viewmodel.dashboard

internal object CostOfChargeCombiner {
    suspend fun create(preferences: Boolean, completed: Boolean): Boolean =
        preferences || completed
}
