/*
 * Describes a single root field, getEmbeddedSecretForNewPaymentInstruction, which takes one input
 * variable and reads back only secretKey. Its argument descriptor comes from Mutation, so the
 * field is a Mutation field, whatever the object is named.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.banking.GetEmbeddedSecretForNewPaymentInstructionType
import app.banking.Mutation
import app.banking.StringType

object PaymentSecretQuery {

    /**
     * secretKey is nullable, so a response can hold the field's object without a key.
     */
    private val secretKeyFieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("secretKey", StringType.type).build()
    )

    private val secretKeySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("getEmbeddedSecretForNewPaymentInstruction", GetEmbeddedSecretForNewPaymentInstructionType.type)
            .arguments(listOf(CompiledArgument.Builder(Mutation.inputThree).value(CompiledVariable("input")).build()))
            .selections(secretKeyFieldSelections)
            .build()
    )

    /**
     * Returns the stored list on every read.
     */
    val selections: List<CompiledSelection> get() = secretKeySelections
}
