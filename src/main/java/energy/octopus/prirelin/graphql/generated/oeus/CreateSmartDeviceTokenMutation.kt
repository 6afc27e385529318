/*
 * Wraps a CreateSmartDeviceTokenInput as an Apollo mutation that passes it to
 * createSmartDeviceToken and reads back __typename and state. The overrides return fixed companion
 * values for the document, name, id, root field and response adapter. Variable writing is handed
 * to CreateSmartDeviceTokenVariablesSerializer with this instance. Its shape matches the other
 * mutations here, differing only in input type, selected fields and constants.
 */
package energy.octopus.prirelin.graphql.generated.oeus

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.CreateSmartDeviceTokenAdapter
import unnamed.CreateSmartDeviceTokenFieldType
import unnamed.CreateSmartDeviceTokenInput
import unnamed.CreateSmartDeviceTokenVariablesSerializer
import unnamed.DataObjectType

data class CreateSmartDeviceTokenMutation(
    val input: CreateSmartDeviceTokenInput
) : Mutation<CreateSmartDeviceTokenMutation.Data> {
    override fun rootField(): CompiledField {
        return ROOT_FIELD
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        CreateSmartDeviceTokenVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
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
    
    data class Data(
        val createSmartDeviceToken: CreateSmartDeviceToken?
    ) : Mutation.Data {
    }
    
    /**
     * state is a nullable String rather than an enum type, so callers compare raw text and must
     * handle null.
     */
    data class CreateSmartDeviceToken(
        val __typename: String,
        val state: String?
    ) {
    }
    
    companion object {
        val OPERATION_ID: String = "20b753e7744bcfdba899aa59558c1f31cdcd5194f623482c82a8369109a42ce3"

        val QUERY_DOCUMENT: String = "mutation createSmartDeviceToken(${'$'}input: CreateSmartDeviceTokenInput!) { createSmartDeviceToken(input: ${'$'}input) { __typename state } }"

        val OPERATION_NAME: String = "createSmartDeviceToken"

        /**
         * The root field is named data and typed by DataObjectType. The selections from
         * CreateSmartDeviceTokenFieldType describe the fields beneath it.
         */
        val ROOT_FIELD: CompiledField = CompiledField.Builder("data", DataObjectType.type())
            .selections(CreateSmartDeviceTokenFieldType.type())
            .build()

        val ADAPTER: Adapter<Data> = CreateSmartDeviceTokenAdapter.obj()
    }
}
