/*
 * Requests two root fields in one operation. The first is the viewer's email. The second is the
 * account picked by the accountNumber variable, with its delivery preference, billing postcode and
 * number. The two branches are independent siblings, so neither relies on the other's result.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.banking.AccountFields
import app.banking.AccountUserType
import app.banking.CommsDeliveryPreference
import app.banking.QuerySchema
import app.banking.StringType

object ContactDetailsQuery {

    /**
     * email is the only field read under viewer, and it is declared non-null.
     */
    private val viewerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("email", StringType.type.notNull()).build(),
    )

    private val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("commsDeliveryPreference", CommsDeliveryPreference.type).build(),
        CompiledField.Builder("billingAddressPostcode", StringType.type).build(),
        CompiledField.Builder("number", StringType.type).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build()
    )

    /**
     * viewer takes no arguments, while account is bound to the accountNumber variable, so that is
     * the one variable the operation needs.
     */
    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("viewer", AccountUserType.type).selections(viewerSelections).build(),
        CompiledField.Builder("account", AccountFields.accountType)
            .arguments(listOf(CompiledArgument.Builder(QuerySchema.accountNumberArgument).value(CompiledVariable("accountNumber")).build()))
            .selections(accountSelections)
            .build(),
    )

    /**
     * A getter over the stored root list.
     */
    val selections: List<CompiledSelection> get() = rootSelections
}
