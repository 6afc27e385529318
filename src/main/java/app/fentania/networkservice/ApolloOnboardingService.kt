/*
 * Implements WizardRepository over an Apollo GraphQL client for a device onboarding wizard.
 * fetchWizardStep and each submit method send one mutation, wait for the result and turn the
 * returned wizard into a FentaNiaOnboardingWizard through FlowMapper. The two observe methods read
 * only the normalized cache and emit again whenever it changes. cancelWizard and clearWizards
 * force network reads of the same queries, so their results land in that cache and reach those
 * watchers. The class holds no state of its own beyond the client and its cache.
 */
package app.fentania.networkservice

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import apollo.errors.await
import apollo.errors.getErrorCode
import app.data.WizardRepository
import app.energy2.StartFentaNiaOnboardingInput
import app.flex.graphql.GetFentaNiaDevicesOnboardingWizardsQuery
import app.flex.graphql.GetFentaNiaOnboardingWizardWithIDQuery
import app.flex.graphql.SelectChargePointMakeMutation
import app.flex.graphql.SelectChargePointVariantMutation
import app.flex.graphql.SelectDeviceTypeMutation
import app.flex.graphql.FentaNiaOnboardingWizardCompleteAuthFlowMutation
import app.flex.graphql.StartFentaNiaOnboardingMutation
import app.flex.mapping.FlowMapper
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.FentaNiaOnboardingWizard
import app.tormevik.model.StepId
import app.tormevik.model.WizardId
import billing.errors.ApiError
import billing.errors.ComponentError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ApolloOnboardingService(private val client: ApolloClient) : WizardRepository {

    // Maps a validation conflict to an error carrying the first validation message,
    // falling back to the error description and then the plain error message.
    private fun toOnboardingError(error: com.apollographql.apollo.api.Error): ComponentError? {
        // Errors without a code, and any code other than the single one matched below, map to
        // null, so no ComponentError is built for them.
        val code = error.getErrorCode() ?: return null
        return when (code) {
            "KT-CT-4321" -> {
                // Only the first validationErrors entry is read: for [{message=A}, {message=B}]
                // the message is A. A missing or empty list leaves details null, and the message
                // falls back to errorDescription.
                val details = error.extensions?.get("validationErrors")
                    ?.let { it as? List<*> }?.firstOrNull() as LinkedHashMap<*, *>?
                val message = details?.get("message") as String?
                    ?: (error.extensions?.get("errorDescription") as? String)
                    ?: error.message
                ApiError.ConflictError(message = message)
            }
            else -> null
        }
    }

    override suspend fun fetchWizardStep(
        accountNumber: String,
        propertyId: Int,
    ): FentaNiaOnboardingWizard? {
        val mutation = StartFentaNiaOnboardingMutation(
            StartFentaNiaOnboardingInput(accountNumber, propertyId)
        )
        // Only this call passes an error mapper to await; the submit methods below call await
        // without one.
        val data = client.mutation(mutation).await { error -> toOnboardingError(error) }
        // The wizard may be null here and goes to FlowMapper.toSummary without a null check,
        // whereas the submit methods return null themselves before calling FlowMapper.
        val wizard = data.startFentaNiaOnboarding?.wizard?.onboardingWizard
        return FlowMapper.toSummary(wizard)
    }

    override suspend fun submitDeviceType(
        wizardId: WizardId,
        stepId: StepId,
        deviceType: String,
    ): FentaNiaOnboardingWizard? {
        val mutation = SelectDeviceTypeMutation(wizardId.value, stepId.value, deviceType)
        val data = client.mutation(mutation).await()
        // A missing payload, wizard or onboardingWizard at any level short-circuits to null
        // without calling FlowMapper.
        return data.selectDeviceTypeForFentaNiaOnboarding?.wizard?.onboardingWizard
            ?.let { FlowMapper.toSummary(it) }
    }

    override suspend fun submitChargePointMake(
        wizardId: WizardId,
        stepId: StepId,
        chargePointMakeId: String,
    ): FentaNiaOnboardingWizard? {
        val mutation = SelectChargePointMakeMutation(
            wizardId.value, stepId.value, chargePointMakeId,
        )
        val data = client.mutation(mutation).await()
        return data.selectChargePointMakeForFentaNiaOnboarding?.wizard?.onboardingWizard
            ?.let { FlowMapper.toSummary(it) }
    }

    override suspend fun submitChargePointVariant(
        wizardId: WizardId,
        stepId: StepId,
        chargePointVariantId: String,
    ): FentaNiaOnboardingWizard? {
        val mutation = SelectChargePointVariantMutation(
            wizardId.value, stepId.value, chargePointVariantId,
        )
        val data = client.mutation(mutation).await()
        return data.selectChargePointVariantForFentaNiaOnboarding?.wizard?.onboardingWizard
            ?.let { FlowMapper.toSummary(it) }
    }

    override suspend fun submitContinuationUri(
        wizardId: WizardId,
        stepId: StepId,
        continuationUri: String,
    ): FentaNiaOnboardingWizard? {
        val mutation = FentaNiaOnboardingWizardCompleteAuthFlowMutation(
            wizardId.value, stepId.value, continuationUri,
        )
        val data = client.mutation(mutation).await()
        return data.completeAuthFlowForFentaNiaOnboarding?.wizard?.onboardingWizard
            ?.let { FlowMapper.toSummary(it) }
    }

    /**
     * CacheOnly plus watch means this flow never queries the network itself. It emits what the
     * cache holds, then emits again whenever writes change that query's records, such as the
     * refresh clearWizards triggers. Null data, as on a cache miss, becomes an empty map.
     */
    override fun observeWizardIds(accountNumber: String): Flow<Map<FentaNiaDeviceId, WizardId?>> =
        client.query(GetFentaNiaDevicesOnboardingWizardsQuery(accountNumber = accountNumber))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response ->
                response.data?.toWizardMap() ?: emptyMap()
            }

    /**
     * Like observeWizardIds, this flow reads only from the cache and emits again on changes,
     * including the refresh cancelWizard does for the same accountNumber and wizardId. Null data
     * or a null wizard list yields null; otherwise the list goes to FlowMapper.toFirstSummary.
     */
    override fun observeWizardStep(
        accountNumber: String,
        wizardId: WizardId
    ): Flow<FentaNiaOnboardingWizard?> =
        client.query(
            GetFentaNiaOnboardingWizardWithIDQuery(
                accountNumber = accountNumber,
                wizardId = wizardId.value,
            )
        )
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { it.data?.fentaNiaOnboardingWizards?.let(FlowMapper::toFirstSummary) }

    // Refreshes the cached wizard from the network.
    override suspend fun cancelWizard(accountNumber: String, wizardId: WizardId) {
        // The response is discarded. The call matters only for its cache write, which makes an
        // observeWizardStep flow with the same arguments emit again.
        client.query(
            GetFentaNiaOnboardingWizardWithIDQuery(
                accountNumber = accountNumber,
                wizardId = wizardId.value,
            )
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    // Refreshes the cached wizards of the account from the network.
    override suspend fun clearWizards(accountNumber: String) {
        // This uses the same query and arguments as observeWizardIds, so that flow emits again
        // with the fetched data; the response itself is not returned.
        client.query(
            GetFentaNiaDevicesOnboardingWizardsQuery(accountNumber = accountNumber)
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }
}
