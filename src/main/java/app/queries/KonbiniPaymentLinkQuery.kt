/*
 * Selection tree for fetching an account's latest Konbini payment link: a single field whose
 * argument comes from the accountNumber variable, selecting a nullable url.
 */
package app.queries

import app.graphql.schema.LatestKonbiniPaymentUrlType
import app.graphql.schema.QueryType
import app.graphql.schema.StringScalar
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable

object KonbiniPaymentLinkQuery {
    private val urlFields = listOf(
        CompiledField.Builder("url", StringScalar.type).build()
    )

    /**
     * Both the link object and its url are declared nullable, so either one can come back as null.
     */
    val latestKonbiniLinkSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("latestKonbiniPaymentLink", LatestKonbiniPaymentUrlType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryType.accountNumberArgument)
                        .value(CompiledVariable("accountNumber"))
                        .build()
                )
            )
            .selections(urlFields)
            .build()
    )
}
