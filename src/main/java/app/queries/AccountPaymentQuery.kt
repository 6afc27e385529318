/*
 * Describes, as an Apollo compiled selection tree, an account lookup that reaches through a
 * payment instruction connection down to each instruction's details. Each private list becomes the
 * selections of the field one level up, and accountSelections is the public root. The lists are
 * declared leaf-first because the object initializes its properties in declaration order.
 */
package app.queries

import app.graphql.schema.AccountType
import app.graphql.schema.IntScalar
import app.graphql.schema.PaymentInstructionConnectionType
import app.graphql.schema.PaymentInstructionEdgeType
import app.graphql.schema.PaymentInstructionTypeType
import app.graphql.schema.QueryType
import app.graphql.schema.StringScalar
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object AccountPaymentQuery {
    /**
     * The first four fields are declared non-null, while the expiry, masked and instruction type
     * fields stay nullable.
     */
    private val paymentDetailFields = listOf(
        CompiledField.Builder("status", StringScalar.type.notNull()).build(),
        CompiledField.Builder("sortCode", StringScalar.type.notNull()).build(),
        CompiledField.Builder("iban", StringScalar.type.notNull()).build(),
        CompiledField.Builder("accountHolder", StringScalar.type.notNull()).build(),
        CompiledField.Builder("cardExpiryYear", IntScalar.type).build(),
        CompiledField.Builder("cardExpiryMonth", IntScalar.type).build(),
        CompiledField.Builder("maskedAccountIdentifier", StringScalar.type).build(),
        CompiledField.Builder("maskedIban", StringScalar.type).build(),
        CompiledField.Builder("instructionType", StringScalar.type).build()
    )

    private val nodeFields = listOf(
        CompiledField.Builder("node", PaymentInstructionTypeType.type)
            .selections(paymentDetailFields)
            .build()
    )

    /**
     * edges is a non-null list with nullable entries: list() wraps the edge type, and notNull()
     * then wraps the list, not its elements.
     */
    private val edgeFields = listOf(
        CompiledField.Builder("edges", (PaymentInstructionEdgeType.type).list().notNull())
            .selections(nodeFields)
            .build()
    )

    /**
     * first is the literal 5 rather than a variable, so callers cannot change it per request.
     * number and __typename sit beside the connection at the account level.
     */
    private val paymentInstructionFields = listOf(
        CompiledField.Builder("paymentInstructions", PaymentInstructionConnectionType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(AccountType.firstArgument)
                        .value(5)
                        .build()
                )
            )
            .selections(edgeFields)
            .build(),

        CompiledField.Builder("number", StringScalar.type).build(),
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
    )

    /**
     * The value of the account argument comes from the accountNumber operation variable.
     */
    val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryType.accountNumberQueryArgument)
                        .value(CompiledVariable("accountNumber"))
                        .build()
                )
            )
            .selections(paymentInstructionFields)
            .build()
    )
}
