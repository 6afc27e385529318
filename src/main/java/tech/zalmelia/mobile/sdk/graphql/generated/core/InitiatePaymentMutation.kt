/*
 * Describes the GraphQL mutation that starts a standalone payment from an
 * InitiateStandalonePaymentInput and reads back a payment's retrieval and secret tokens.
 * serializeVariables hands this instance to InitiatePaymentSerializer to write the $input
 * variable. adapter() parses the response into Data, where initiateStandalonePayment and its
 * nested payment may each be null. Because this is a data class, two mutations with equal inputs
 * are equal and share a hash code.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.InitiatePaymentDataAdapter
import unnamed.InitiatePaymentSelections
import unnamed.InitiatePaymentSerializer
import unnamed.InitiateStandalonePaymentInput
import unnamed.MutationObjectTypes

data class InitiatePaymentMutation(val input: InitiateStandalonePaymentInput) :
    Mutation<InitiatePaymentMutation.Data> {
    override fun document(): String = DOCUMENT_TEXT

    override fun name(): String = "InitiatePayment"

    override fun id(): String = "9e4fba26ef10b3b812c1896a6edff92f5cc26a2eceaf4d7e80b8b464005f3183"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        InitiatePaymentSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    data class Data(val initiateStandalonePayment: InitiateStandalonePayment?) : Mutation.Data

    data class InitiateStandalonePayment(val __typename: String, val payment: Payment?)

    data class Payment(val __typename: String, val retrievalToken: String, val secretToken: String)

    companion object {
        /**
         * The backslash stops Kotlin from reading $input as a string template, so the text that is
         * sent contains the GraphQL variable $input literally.
         */
        val DOCUMENT_TEXT: String = "mutation InitiatePayment(\$input: InitiateStandalonePaymentInput!) { initiateStandalonePayment(input: \$input) { __typename payment { __typename retrievalToken secretToken } } }"

        val ADAPTER: Adapter<Data> = InitiatePaymentDataAdapter.obj()

        /**
         * The root field is typed as Mutation, and its selections must stay in step with the
         * fields requested in DOCUMENT_TEXT.
         */
        val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", MutationObjectTypes.Mutation.type()).selections(InitiatePaymentSelections.selections()).build()
    }
}
