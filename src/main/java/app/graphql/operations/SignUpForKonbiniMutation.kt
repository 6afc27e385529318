/*
 * Defines an Apollo mutation that sends a CreateKonbiniPaymentMethodInput as $input and reads back
 * the createKonbiniPaymentMethod result. The result's __typename names the concrete type. Its two
 * nullable fields hold the KonbiniPaymentMethodCreated reference or the CommonError message,
 * matching the inline fragments in MUTATION_DOCUMENT. KonbiniPaymentInputAdapter writes the
 * variables, CreateKonbiniPaymentMethodAdapter parses the response through obj(), and rootField
 * takes its selections from CreateKonbiniPaymentMethodMutation.
 */
package app.graphql.operations

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapters.CreateKonbiniPaymentMethodAdapter
import app.adapters.KonbiniPaymentInputAdapter
import app.graphql.schema.CreateKonbiniPaymentMethodInput
import app.graphql.schema.MutationType
import app.queries.CreateKonbiniPaymentMethodMutation

/**
 * Because this is a data class, two mutations are equal when their inputs are equal.
 */
data class SignUpForKonbiniMutation(
    val input: CreateKonbiniPaymentMethodInput,
) : Mutation<SignUpForKonbiniMutation.Data> {

    data class Data(
        val createKonbiniPaymentMethod: CreateKonbiniPaymentMethod,
    ) : Mutation.Data

    data class CreateKonbiniPaymentMethod(
        val __typename: String,
        val onKonbiniPaymentMethodCreated: OnKonbiniPaymentMethodCreated?,
        val onCommonError: OnCommonError?,
    )

    data class OnKonbiniPaymentMethodCreated(
        val reference: String,
    )

    data class OnCommonError(
        val message: String,
    )

    override fun id(): String = OPERATION_ID

    /**
     * Matches the operation name inside MUTATION_DOCUMENT, not the class name.
     */
    override fun name(): String = "SignUpForKonbini"

    override fun document(): String = MUTATION_DOCUMENT

    /**
     * Passes the whole mutation to the adapter, not just input, along with the default-values
     * flag.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = KonbiniPaymentInputAdapter.writeVariables(
        writer = writer,
        value = this,
        customScalarAdapters = customScalarAdapters,
        withDefaultValues = withDefaultValues,
    )

    override fun adapter(): Adapter<Data> = CreateKonbiniPaymentMethodAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(CreateKonbiniPaymentMethodMutation.mutationSelections)
        .build()

    companion object {

        private val OPERATION_ID: String =
            "f16fae015a1a93e706c169b133e705d96d925ff7f2cefde60a3bdd254457e0d5"
        // Each \$ escapes a Kotlin string template, so the document keeps the literal $input
        // variable.
        val MUTATION_DOCUMENT: String =
            "mutation SignUpForKonbini(\$input: CreateKonbiniPaymentMethodInput!) { createKonbiniPaymentMethod(input: \$input) { __typename ... on KonbiniPaymentMethodCreated { reference } ... on CommonError { message } } }"
    }
}
