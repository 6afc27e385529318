/*
 * Describes a GraphQL mutation, sent through Apollo's Mutation interface, that submits an
 * UpdateAccountPaymentInput as newPaymentDetails and reads back only a success flag.
 * serializeVariables passes the input object to the variables adapter. ADAPTER parses the reply
 * into Data and UpdatePaymentDetails. The identifier, document, name and root field come from the
 * companion and are shared by all instances.
 */
package energy.octopus.prirelin.graphql.generated.oees

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.MutationDataType
import unnamed.UpdateAccountPaymentInput
import unnamed.UpdatePaymentDetailsMutationDataAdapter
import unnamed.UpdatePaymentDetailsMutationVariablesAdapter
import unnamed.UpdatePaymentDetailsSelections

data class UpdatePaymentDetailsMutation(
    val input: UpdateAccountPaymentInput,
) : Mutation<UpdatePaymentDetailsMutation.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField() = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The adapter receives this mutation and writes its input as the $input variable; how the
        // input's fields are encoded is up to that adapter.
        UpdatePaymentDetailsMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        const val OPERATION_ID: String =
        "d2327ef19bfc1e6ff0820857ce0ae5a270386d78e67e54cc3c84a0d565303ba9"

        val OPERATION_DOCUMENT: String
            get() = "mutation UpdatePaymentDetails(${'$'}input: UpdateAccountPaymentInput!) { updatePaymentDetails(newPaymentDetails: ${'$'}input) { __typename success } }"

        const val OPERATION_NAME: String = "UpdatePaymentDetails"

        val ADAPTER: Adapter<Data> = UpdatePaymentDetailsMutationDataAdapter.obj()

        val ROOT_FIELD: com.apollographql.apollo.api.CompiledField = com.apollographql.apollo.api.CompiledField.Builder(
            name = "data",
            type = MutationDataType.type()
        ).selections(
            selections = UpdatePaymentDetailsSelections.selections()
        ).build()
    }

    data class Data(
        val updatePaymentDetails: UpdatePaymentDetails?,
    ) : Mutation.Data

    data class UpdatePaymentDetails(
        val __typename: String,
        val success: Boolean?,
    )
}
