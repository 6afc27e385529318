package app.data

import app.tormevik.model.FentaNiaGroup
import app.tormevik.model.WizardId
import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing Smart Charging device groups.
 *
 * Provides methods to observe and reset groups and to discard wizards.
 */
interface GroupRepository {

    /**
     * Observes the groups for the given [accountNumber] as a [Flow].
     *
     * @param accountNumber The account identifier.
     * @return A [Flow] emitting a list of [FentaNiaGroup]s.
     */
    fun observeGroups(
        accountNumber: String
    ): Flow<List<FentaNiaGroup>>

    /**
     * Resets the groups of the account.
     */
    suspend fun resetGroups(accountNumber: String)

    /**
     * Discards an onboarding wizard.
     *
     * @param wizardId The wizard ID to discard.
     */
    suspend fun discardWizard(wizardId: WizardId)
}
