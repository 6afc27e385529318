package callano.viewmodel

import account.model.Account
import app.fentania.repository2.FentaNiaResumableWizardRepository
import app.tormevik.model.DomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The account's resumable wizards as the card mapper takes them. The repository lists each
 * wizard by its id only, so no step is known here.
 */
internal fun FentaNiaResumableWizardRepository.observeResumableWizards(account: Account): Flow<List<DomainModel>> =
    resumableWizards(account).map { states ->
        states.map { state -> DomainModel(id = state.wizardId, currentStep = null, completedSteps = emptyList()) }
    }
