/*
 * Exposes resumable wizards by merging the group stream from GroupRepository with a locally held
 * set of removed wizard ids. Removing a wizard asks the service to discard it and also records its
 * id. The combined stream therefore drops the wizard at once and keeps hiding it for as long as
 * this instance lives.
 */
package app.fentania.repository2

import account.model.Account
import app.data.GroupRepository
import app.tormevik.model.ProvisioningState
import app.tormevik.model.WizardId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

internal class FentaNiaResumableWizardRepositoryImpl(
    private val service: GroupRepository,
) : FentaNiaResumableWizardRepository {

    // ids of removed wizards, filtered out of resumableWizards
    private val removedWizardIds = MutableStateFlow<Set<WizardId>>(emptySet())

    override suspend fun refreshWizards(account: Account) {
        service.resetGroups(account.number)
    }

    override fun resumableWizards(account: Account): Flow<List<ProvisioningState>> {
        // combine re-emits whenever either source changes, so groups [A, B] with removed {A} yield
        // [B].
        return combine(service.observeGroups(account.number), removedWizardIds) { groups, removed ->
            groups.filter { it.wizardId !in removed }
        }
    }

    override suspend fun removeResumableWizard(wizardId: WizardId) {
        service.discardWizard(wizardId)
        removedWizardIds.update { it + wizardId }
    }
}
