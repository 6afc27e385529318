/*
 * Assembles, as a tree of Apollo compiled selections, the fields read for one account's ledgers
 * and their agreements. The path runs from account to ledgers, then to a paged agreements
 * connection whose edges lead through each node's supply point to its property. Each private list
 * holds the child selections of the field one level up, so the tree is built from the leaves
 * upward and handed out whole through selections. accountNumber is the only operation variable;
 * every other argument value is fixed here.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.banking.AccountFields
import app.banking.AgreementConnectionType
import app.banking.AgreementEdgeType
import app.banking.BooleanType
import app.banking.CommonAgreementType
import app.banking.IntType
import app.banking.LedgerType
import app.banking.PropertyTypeSchema
import app.banking.QuerySchema
import app.banking.StringType
import app.banking.SupplyPointType

object AgreementsQuery {

    /**
     * Leaf level: the property id plus __typename, which is declared non-null because GraphQL
     * always reports a type name for an object.
     */
    private val propertyFieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", StringType.type).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    )

    /**
     * Properties of an object initialise top to bottom, so each list must be declared below the
     * lists it nests. Moving one above its children would pass a null child list to the builder
     * when the object loads.
     */
    private val propertySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("property", PropertyTypeSchema.type).selections(propertyFieldSelections).build()
    )

    /**
     * supplyPoint is declared non-null in the response shape, while isActive and the nested
     * property stay nullable.
     */
    private val supplyPointFieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("isActive", BooleanType.type).build(),
        CompiledField.Builder("supplyPoint", SupplyPointType.type.notNull()).selections(propertySelections).build()
    )

    private val nodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", CommonAgreementType.type).selections(supplyPointFieldSelections).build(),
    )

    private val edgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", AgreementEdgeType.type.list().notNull()).selections(nodeSelections).build()
    )

    /**
     * The agreements argument is the literal 10 rather than a CompiledVariable, so callers cannot
     * change it without editing this list. The sibling fields describe the ledger itself.
     */
    private val agreementSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("agreements", AgreementConnectionType.type)
            .arguments(listOf(CompiledArgument.Builder(LedgerType.firstFieldFour).value(10).build()))
            .selections(edgeSelections)
            .build(),
        CompiledField.Builder("name", StringType.type).build(),
        CompiledField.Builder("number", StringType.type).build(),
        CompiledField.Builder("ledgerType", StringType.type).build(),
        CompiledField.Builder("balance", IntType.type).build(),
        CompiledField.Builder("acceptsPayments", BooleanType.type).build(),
        CompiledField.Builder("supportsInvoices", BooleanType.type).build(),
        CompiledField.Builder("supportsStatements", BooleanType.type).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    )

    /**
     * ledgers takes no ledgerNumber filter here, unlike the invoice, statement and transaction
     * queries, so the response holds whatever ledger list the server returns for the account, each
     * with its agreements.
     */
    private val ledgerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("ledgers", LedgerType.type.list()).selections(agreementSelections).build(),
        CompiledField.Builder("number", StringType.type).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    )

    /**
     * Root field. Its argument is bound to the operation variable named accountNumber, so the
     * operation must declare a variable spelled exactly that way.
     */
    private val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountFields.accountType)
            .arguments(listOf(CompiledArgument.Builder(QuerySchema.accountNumberArgument).value(CompiledVariable("accountNumber")).build()))
            .selections(ledgerSelections)
            .build()
    )

    /**
     * A getter over the stored list, so every read returns the same instance and nothing is
     * rebuilt.
     */
    val selections: List<CompiledSelection> get() = accountSelections
}
