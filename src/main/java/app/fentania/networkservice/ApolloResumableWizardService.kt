/*
 * Fulfils the group repository with placeholder group methods; only discarding a wizard talks to
 * the server, sending a cancel mutation for the wizard's id.
 */
package app.fentania.networkservice

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.data.GroupRepository
import errors.await
import app.flex.graphql.CancelOnboardingWizardMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.ProvisioningState
import app.tormevik.model.WizardId
import types.OnboardingWizardInput

class ApolloResumableWizardService(
    private val client: ApolloClient,
) : GroupRepository {

    override fun observeGroups(accountNumber: String): Flow<List<ProvisioningState>> = flow {
        // No groups are loaded here, so only an empty list is emitted
        emit(emptyList())
    }

    override suspend fun resetGroups(accountNumber: String) {
        // Nothing to reset
    }

    /**
     * The wizard is identified solely by wizardId.value, wrapped in the onboarding wizard input.
     */
    override suspend fun discardWizard(wizardId: WizardId) {
        client.mutation(CancelOnboardingWizardMutation(OnboardingWizardInput(wizardId.value)))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }
}
