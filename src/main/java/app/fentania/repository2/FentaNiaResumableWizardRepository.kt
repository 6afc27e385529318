package app.fentania.repository2

import account.model.Account
import app.tormevik.model.ProvisioningState
import app.tormevik.model.WizardId
import kotlinx.coroutines.flow.Flow

/**
 * Refreshing and streaming are scoped to an account, while removal is addressed by wizard id
 * alone.
 */
interface FentaNiaResumableWizardRepository {

    // / Refresh the list of resumable wizards.
    suspend fun refreshWizards(account: Account)

    // / Stream all the wizards available for the account that have not been removed so far.
    fun resumableWizards(account: Account): Flow<List<ProvisioningState>>

    // / Discard the resumable wizard identified with given id.
    suspend fun removeResumableWizard(wizardId: WizardId)

}
