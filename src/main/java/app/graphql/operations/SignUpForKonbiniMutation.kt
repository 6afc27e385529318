package app.graphql.operations

import app.adapters.CreateKonbiniPaymentMethodAdapter
import app.adapters.KonbiniPaymentInputAdapter
import app.graphql.schema.CreateKonbiniPaymentMethodInput
import app.graphql.schema.MutationType
import app.queries.CreateKonbiniPaymentMethodMutation
import M4.C_2
import M4.Q_2
import M4.d

/**
 * As a data class, equality and hashCode follow input, unlike the variable-less query.
 */
data class SignUpForKonbiniMutation(
    val input: CreateKonbiniPaymentMethodInput,
) : Q_2<SignUpForKonbiniMutation.Data> {

    data class Data(
        val createKonbiniPaymentMethod: CreateKonbiniPaymentMethod,
    ) : Q_2.a_2

    /**
     * Each on* field is nullable because a result carries only the fragment matching its returned
     * type; __typename tells which type came back.
     */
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

    override fun b(): String = OPERATION_ID

    override fun f(): String = "SignUpForKonbini"

    override fun c(): String = MUTATION_DOCUMENT

    override fun d(
        writer: Q4.g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) = KonbiniPaymentInputAdapter.writeVariables(
        writer = writer,
        value = this,
        customScalarAdapters = customScalarAdapters,
        withDefaultValues = withDefaultValues,
    )

    override fun a(): M4.a_2<Data> = CreateKonbiniPaymentMethodAdapter.d()

    override fun e(): M4.t = M4.t.a_2("data", MutationType.type)
        .e(CreateKonbiniPaymentMethodMutation.instance.mutationSelections)
        .c()

    companion object {

        private val OPERATION_ID: String =
            "f16fae015a1a93e706c169b133e705d96d925ff7f2cefde60a3bdd254457e0d5"
        // The dollar sign is escaped so Kotlin keeps $input as a literal GraphQL variable instead
        // of interpolating it.
        val MUTATION_DOCUMENT: String =
            "mutation SignUpForKonbini(\$input: CreateKonbiniPaymentMethodInput!) { createKonbiniPaymentMethod(input: \$input) { __typename ... on KonbiniPaymentMethodCreated { reference } ... on CommonError { message } } }"
    }
}
