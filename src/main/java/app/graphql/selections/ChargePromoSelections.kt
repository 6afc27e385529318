/*
 * Builds the static compiled selection tree for the charge-history promo query once, when the
 * object initializes, and hands the same list to every caller. The vals are declared leaves first
 * because object properties initialize top to bottom, and each level wraps the one declared before
 * it; reordering them would leave a level referring to a property that is not yet set.
 */
package app.graphql.selections

import app.energy2.StringScalar
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import schema.types.ChargeHistoryPromoComponentType
import schema.types.ChargeHistoryPromoItemType
import schema.types.LinkType

/**
 * Selection tree of GetFentaNiaChargeHistoryPromo:
 * charge: ChargehistorypromoItem(id: $slug) { content { image title body cta ctaLink { url } } }
 */
object ChargePromoSelections {
    /**
     * url is the only non-null leaf; all content fields and ctaLink itself are nullable.
     */
    private val ctaLinkFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", StringScalar.type.notNull()).build(),
    )

    private val contentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("image", StringScalar.type).build(),
        CompiledField.Builder("title", StringScalar.type).build(),
        CompiledField.Builder("body", StringScalar.type).build(),
        CompiledField.Builder("cta", StringScalar.type).build(),
        CompiledField.Builder("ctaLink", LinkType.type).selections(ctaLinkFields).build(),
    )

    private val itemFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("content", ChargeHistoryPromoComponentType.type)
            .selections(contentFields)
            .build(),
    )

    /**
     * The alias makes the response key "charge" rather than the field name, so response parsing
     * must look for "charge". The id argument takes its value from the operation's slug variable
     * when the query runs.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("ChargehistorypromoItem", ChargeHistoryPromoItemType.type)
            .alias("charge")
            .arguments(
                listOf(
                    CompiledArgument.Builder(CompiledArgumentDefinition.Builder("id").build())
                        .value(CompiledVariable("slug"))
                        .build(),
                ),
            )
            .selections(itemFields)
            .build(),
    )

    /**
     * Returns the same list instance on each call.
     */
    fun selections(): List<CompiledSelection> = root
}
