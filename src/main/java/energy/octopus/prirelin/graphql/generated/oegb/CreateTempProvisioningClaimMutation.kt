/*
 * Describes the CreateTempProvisioningClaim mutation, which takes no variables and asks only for a
 * claim certificate. The companion holds the query text, the root field and one data adapter. The
 * overrides hand these to Apollo's runtime, which parses the response into Data.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.MutationRootType
import unnamed.TempProvisioningClaimDataAdapter
import unnamed.TempProvisioningClaimType

/**
 * This class represents a GraphQL 'CreateTempProvisioningClaim' mutation.
 */
public class CreateTempProvisioningClaimMutation : Mutation<CreateTempProvisioningClaimMutation.Data> {
    override fun document(): String = documentSource()

    override fun name(): String = "CreateTempProvisioningClaim"

    override fun id(): String = "9a08a14fafec439f271998c31339b7a87eca45bd072040108b9227c97d7ed5a2"

    /**
     * With no variables, nothing is written, whatever the writer or the default-values flag.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: kotlin.Boolean) {
        // This operation has no variables.
    }

    override fun adapter(): Adapter<Data> = Adapter

    override fun rootField(): CompiledField = RootField

    /**
     * With no fields to compare, any two instances are equal: equality checks only that the other
     * object has exactly this class, and hashCode returns that class's hash to match.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class == CreateTempProvisioningClaimMutation::class

    override fun hashCode(): Int = CreateTempProvisioningClaimMutation::class.hashCode()

    public data class Data(
        public val createTempProvisioningClaim: CreateTempProvisioningClaim?,
    ) : Mutation.Data

    public data class CreateTempProvisioningClaim(
        public val __typename: kotlin.String,
        public val tempProvisioningClaimCert: Any?,
    )

    public companion object {
        private val Adapter: Adapter<Data> = TempProvisioningClaimDataAdapter.obj()


        private val RootField: CompiledField = CompiledField.Builder("data", MutationRootType.type()).selections(TempProvisioningClaimType.type()).build()

        public fun documentSource(): String =
            "mutation CreateTempProvisioningClaim { createTempProvisioningClaim { __typename tempProvisioningClaimCert } }"
    }
}
