/*
 * Contract for a suspending yes-or-no check of Dalvoza eligibility.
 */
package dalvoza.freeelectricity

interface DalvozaEligibilityCheck {
    suspend fun isEligible(): Boolean
}
