/*
 * Defines an Apollo GraphQL query that looks up the default payment instruction for one account
 * number. The query object holds the account number, and serializeVariables hands it to
 * AccountNumberVariablesAdapter when the request is built. The response JSON is read back through
 * DefaultPaymentInstructionAdapter into the nested Data and DefaultPaymentInstruction classes.
 * document() and rootField() describe the same selection, so a field added to one must also be
 * added to the other and to the data class.
 */
package app.billing.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import kotlin.time.Instant
import app.directdebit.adapter.AccountNumberVariablesAdapter
import app.directdebit.adapter.DefaultPaymentInstructionAdapter
import schema.QuerySchema

data class DefaultPaymentInstructionQuery(val accountNumber: String) : Query<DefaultPaymentInstructionQuery.Data> {
    override fun adapter(): Adapter<Data> = DefaultPaymentInstructionAdapter.obj()

    override fun id(): String = "3751f64628d944ed29e9b237c4c8545ce2fb2449ebdbe1f29b94482d9dd3d6b3"

    override fun document(): String = operationDocument

    override fun name(): String = "DefaultPaymentInstruction"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes the query itself so the adapter can read accountNumber from it, and forwards
        // withDefaultValues unchanged.
        AccountNumberVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.queryType)
        .selections(app.graphql.DefaultPaymentInstructionQuery.selections)
        .build()

    /**
     * defaultPaymentInstruction is nullable, so the response adapter can yield null here and
     * callers must handle that case.
     */
    data class Data(val defaultPaymentInstruction: DefaultPaymentInstruction?) : Query.Data

    /**
     * The fields follow the selection in operationDocument. cardNumber and sortCode are non-null,
     * while the other card and bank fields may be null.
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
        val operationDocument: String
            get() = "query DefaultPaymentInstruction(\$accountNumber: String!) { defaultPaymentInstruction(accountNumber: \$accountNumber) { id validFrom vendor instructionType accountHolder status cardNumber cardPaymentNetwork cardType cardExpiryMonth cardExpiryYear maskedAccountIdentifier accountType bankCode sortCode } }"
    }
}
