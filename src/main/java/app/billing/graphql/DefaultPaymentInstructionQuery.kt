package app.billing.graphql

import M4.C_2
import M4.Z_2
import M4.a_2
import M4.t
import kotlin.time.Instant
import Q4.g_2
import app.directdebit.adapter.AccountNumberVariablesAdapter
import app.directdebit.adapter.DefaultPaymentInstructionAdapter
import schema.QuerySchema

data class DefaultPaymentInstructionQuery(val accountNumber: String) : Z_2<DefaultPaymentInstructionQuery.Data> {
    override fun a(): a_2<Data> = M4.d(DefaultPaymentInstructionAdapter)

    override fun b(): String = "3751f64628d944ed29e9b237c4c8545ce2fb2449ebdbe1f29b94482d9dd3d6b3"

    override fun c(): String = operationDocument

    override fun f(): String = "DefaultPaymentInstruction"

    override fun d(
        writer: g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
        // accountNumber is declared String! in the document, so it is written as a non-null
        // variable.
        AccountNumberVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): t = t.a_2("data", QuerySchema.queryType)
        .e(app.graphql.DefaultPaymentInstructionQuery.Selections.selections)
        .c()

    /**
     * defaultPaymentInstruction is null when the response holds no instruction for the account
     * number.
     */
    data class Data(val defaultPaymentInstruction: DefaultPaymentInstruction?) : Z_2.a_2

    /**
     * cardNumber and sortCode are non-null, while the other card and bank fields may be absent
     * from a response.
     */
    data class DefaultPaymentInstruction(
        val id: String,
        val validFrom: Instant,
        val vendor: String,
        val instructionType: String,
        val accountHolder: String,
        val status: String,
        val cardNumber: String,
        val cardPaymentNetwork: String?,
        val cardType: String?,
        val cardExpiryMonth: Int?,
        val cardExpiryYear: Int?,
        val maskedAccountIdentifier: String?,
        val accountType: String?,
        val bankCode: String?,
        val sortCode: String,
    )

    companion object {
        /**
         * The field list in this document must stay in step with the properties of
         * DefaultPaymentInstruction, since only the fields named here are requested.
         */
        val operationDocument: String
            get() = "query DefaultPaymentInstruction(\$accountNumber: String!) { defaultPaymentInstruction(accountNumber: \$accountNumber) { id validFrom vendor instructionType accountHolder status cardNumber cardPaymentNetwork cardType cardExpiryMonth cardExpiryYear maskedAccountIdentifier accountType bankCode sortCode } }"
    }
}
