/*
 * Wraps an AcquireOauthTokensInput as an Apollo mutation that sends it to the acquireOauthTokens
 * field and selects only __typename and tokensAcquired. Every override either returns a companion
 * constant or, for variables, delegates to AcquireOauthTokensVariablesSerializer with this
 * instance. The companion values are built once, when the companion object is initialised, and are
 * shared by all instances.
 */
package energy.octopus.prirelin.graphql.generated.oeus

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.AcquireOauthTokensAdapter
import unnamed.AcquireOauthTokensFieldType
import unnamed.AcquireOauthTokensInput
import unnamed.AcquireOauthTokensVariablesSerializer
import unnamed.DataObjectType

data class AcquireOauthTokensMutation(
    val input: AcquireOauthTokensInput
) : Mutation<AcquireOauthTokensMutation.Data> {
    override fun rootField(): CompiledField {
        return ROOT_FIELD
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        AcquireOauthTokensVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun document(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun adapter(): Adapter<Data> {
        return ADAPTER
    }
    
    /**
     * The single root property is nullable, and inside it tokensAcquired is also nullable, so
     * callers must treat null separately from false.
     */
    data class Data(
        val acquireOauthTokens: AcquireOauthTokens?
    ) : Mutation.Data {
    }
    
    data class AcquireOauthTokens(
        val __typename: String,
        val tokensAcquired: Boolean?
    ) {
    }
    
    companion object {
        val OPERATION_ID: String = "315272ba49ef278a29ce10e804735b8ac33892968c572342eccebce4a2ecee6c"

        val QUERY_DOCUMENT: String = "mutation acquireOauthTokens(${'$'}input: AcquireOauthTokensInput!) { acquireOauthTokens(input: ${'$'}input) { __typename tokensAcquired } }"

        /**
         * Written in lower camel case to match exactly the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: String = "acquireOauthTokens"

        val ROOT_FIELD: CompiledField = CompiledField.Builder("data", DataObjectType.type())
            .selections(AcquireOauthTokensFieldType.type())
            .build()

        val ADAPTER: Adapter<Data> = AcquireOauthTokensAdapter.obj()
    }
}
