/*
 * Selects the caredForAccounts field on its own, with no arguments, as a prebuilt selection list.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.StringType

object CaredForAccountsQuery {
    val selections: List<CompiledSelection>
        get() = moduleList

    /**
     * The type reads as [String!]!: neither the list nor any element may be null, though an empty
     * list still fits.
     */
    private val moduleList: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                "caredForAccounts",
                (StringType.type.notNull().list()).notNull()
            ).build()
        )
}
