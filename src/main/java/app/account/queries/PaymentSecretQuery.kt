package app.account.queries

import app.banking.GetEmbeddedSecretForNewPaymentInstructionType
import app.banking.Mutation
import app.banking.StringType

object PaymentSecretQuery {

    private val secretKeyFieldSelections: List<M4.z_2> = listOf(
        M4.t.a_2("secretKey", StringType.type).c()
    )

    private val secretKeySelections: List<M4.z_2> = listOf(
        M4.t.a_2("getEmbeddedSecretForNewPaymentInstruction", GetEmbeddedSecretForNewPaymentInstructionType.type)
            .b(listOf(M4.p_2.a_2(Mutation.inputThree).b(M4.B_2("input")).a()))
            .e(secretKeyFieldSelections)
            .c()
    )

    val selections: List<M4.z_2> get() = secretKeySelections
}
