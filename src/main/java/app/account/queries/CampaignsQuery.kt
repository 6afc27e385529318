/*
 * Declares the selections for a request that takes no arguments or variables. It reads the viewer,
 * each of the viewer's accounts with its number, and each account's campaigns with name, slug and
 * expiry date. Every list is nested into a field built after it, so the declarations run from the
 * leaves to the root.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.banking.AccountCampaignTypeSchema
import app.banking.AccountInterfaceType
import app.banking.AccountUserType
import app.banking.DateScalar
import app.banking.StringType

object CampaignsQuery {

    /**
     * All three campaign fields are nullable; expiryDate uses the DateScalar type.
     */
    private val campaignSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", StringType.type).build(),
        CompiledField.Builder("slug", StringType.type).build(),
        CompiledField.Builder("expiryDate", DateScalar.type).build(),
    )

    private val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("number", StringType.type).build(),
        CompiledField.Builder("campaigns", AccountCampaignTypeSchema.type.list()).selections(campaignSelections).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build()
    )

    /**
     * accounts and campaigns are both nullable lists, so callers can receive either an absent list
     * or an empty one at either level.
     */
    private val accountsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("accounts", AccountInterfaceType.type.list()).selections(accountSelections).build(),
    )

    private val viewerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("viewer", AccountUserType.type).selections(accountsSelections).build()
    )

    val selections: List<CompiledSelection> get() = viewerSelections
}
