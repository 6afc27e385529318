/*
 * Describes a query for the efls list, filtered by three variables (language, productId and
 * serviceProvider), that reads only url from each entry. urlSelections sits under efls, and
 * selections returns that single root field.
 */
package app.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list

object EflsQuery {
    private val urlSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("url", app.energy.StringScalar.Companion.stringScalar)
            .build()
    )
    /**
     * All three arguments take operation variables, so a caller must supply values named exactly
     * language, productId and serviceProvider. The list, its entries and each url are all
     * nullable.
     */
    private val eflsSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("efls", app.energy.EflType.Companion.eflType.list())
            .arguments(
                listOf(
                    CompiledArgument.Builder(app.energy.Query.Companion.languageAlt)
                        .value(CompiledVariable("language"))
                        .build(),
                    CompiledArgument.Builder(app.energy.Query.Companion.productIdField)
                        .value(CompiledVariable("productId"))
                        .build(),
                    CompiledArgument.Builder(app.energy.Query.Companion.serviceProviderField)
                        .value(CompiledVariable("serviceProvider"))
                        .build()
                )
            )
            .selections(urlSelections)
            .build()
    )

    val selections: List<CompiledSelection>
        get() {
            return eflsSelections
        }
}
