/*
 * Describes, as a tree of Apollo compiled selections, a query that looks up an account by the
 * accountNumber variable and reads its number and its agreements, filtered by the agreementId
 * variable. For each agreement it reads totalApplicableRate with subscription fees included. The
 * tree is built from the inside out: rateSelections sits under agreements, agreementSelections
 * sits under account, and selections returns that root. Inner lists are declared before the lists
 * that embed them, because an object's properties are initialized in declaration order.
 */
package app.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object AccountBillingQuery {
    /**
     * This is the agreement's selection set. The argument built from includeSubscriptionFeesField
     * carries the literal true rather than a variable, so a caller cannot change it per request.
     * Each rate therefore comes back with subscription fees included, alongside the agreement's
     * non-null id and __typename.
     */
    private val rateSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "totalApplicableRate",
            app.energy.DecimalScalar.Companion.decimalScalar
        )
            .arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(
                        app.energy.AgreementType.Companion.includeSubscriptionFeesField
                    )
                        .value(true)
                        .build()
                )
            )
            .build(),
        CompiledField.Builder(
            "id",
            app.energy.IdScalar.Companion.idScalar.notNull()
        )
            .build(),
        CompiledField.Builder(
            "__typename",
            app.energy.StringScalar.Companion.stringScalar.notNull()
        )
            .build()
    )
    /**
     * This is the account's selection set: agreements, filtered by the agreementId variable, plus
     * number and __typename. Neither the agreements list nor its entries are wrapped in notNull(),
     * so code reading the response must accept a null list or null entries.
     */
    private val agreementSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "agreements",
            app.energy.AgreementType.Companion.agreementType.list()
        )
            .arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(
                        app.energy.AccountType.Companion.idField
                    )
                        .value(CompiledVariable("agreementId"))
                        .build()
                )
            )
            .selections(rateSelections)
            .build(),
        CompiledField.Builder(
            "number",
            app.energy.StringScalar.Companion.stringScalar
        )
            .build(),
        CompiledField.Builder(
            "__typename",
            app.energy.StringScalar.Companion.stringScalar.notNull()
        )
            .build()
    )
    private val accountSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("account", app.energy.AccountType.Companion.accountType)
            .arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(
                        app.energy.Query.Companion.accountNumberSecond
                    )
                        .value(CompiledVariable("accountNumber"))
                        .build()
                )
            )
            .selections(agreementSelections)
            .build()
    )

    /**
     * The getter hands back the same root list on every call. That list holds one field, account,
     * whose type is not wrapped in notNull(), so a response may carry null there.
     */
    val selections: List<CompiledSelection>
        get() {
            return accountSelections
        }
}
