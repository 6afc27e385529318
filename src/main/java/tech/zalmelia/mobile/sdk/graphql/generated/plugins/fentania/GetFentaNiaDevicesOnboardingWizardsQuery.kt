/*
 * Describes a GraphQL query that takes only an account number and reads, for each device returned,
 * its id and the id of its onboarding wizard. The Apollo runtime writes the single variable
 * through serializeVariables, sends the DOCUMENT text or the fixed id string, and parses the reply
 * through ADAPTER into Data, Device and OnboardingWizard. The companion object builds ROOT_FIELD
 * and ADAPTER once, and all instances share them.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.GetSmartFlexDevicesOnboardingWizardsQueryDataAdapter
import unnamed.GetSmartFlexDevicesOnboardingWizardsQuerySelections
import unnamed.GetSmartFlexDevicesOnboardingWizardsQueryVariablesAdapter
import unnamed.QueryType

data class GetFentaNiaDevicesOnboardingWizardsQuery(
    val accountNumber: String
) : Query<GetFentaNiaDevicesOnboardingWizardsQuery.Data> {
    override fun id(): String = "ed6a453916072962313846400ad02803c77a1c30751d00e41275211e500aad5e"

    override fun document(): String = DOCUMENT

    override fun name(): String = "GetFentaNiaDevicesOnboardingWizards"

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Passes this instance to the generated variables adapter, which writes accountNumber;
        // withDefaultValues goes through unchanged.
        GetSmartFlexDevicesOnboardingWizardsQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = ROOT_FIELD

    /**
     * onboardingWizard is nullable, so a device with no wizard still carries its id but holds null
     * here.
     */
    data class Device(
        val __typename: String,
        val id: String,
        val onboardingWizard: OnboardingWizard?
    )

    data class Data(
        val devices: List<Device>?
    ) : Query.Data

    data class OnboardingWizard(
        val __typename: String,
        val id: String
    )

    companion object {
        /**
         * Each ${'$'} emits a literal dollar sign, so $accountNumber stays a GraphQL variable
         * instead of a Kotlin template.
         */
        val DOCUMENT: String
            get() = "query GetFentaNiaDevicesOnboardingWizards(${'$'}accountNumber: String!) { devices(accountNumber: ${'$'}accountNumber) { __typename id onboardingWizard { __typename id } } }"

        /**
         * Root field named "data" of the query type, carrying the generated selection tree that
         * matches the fields in DOCUMENT.
         */
        private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryType.type).selections(GetSmartFlexDevicesOnboardingWizardsQuerySelections.root).build()

        /**
         * obj() wraps the generated data adapter as an object adapter for the whole response.
         */
        private val ADAPTER: Adapter<Data> = GetSmartFlexDevicesOnboardingWizardsQueryDataAdapter.obj()
    }
}
