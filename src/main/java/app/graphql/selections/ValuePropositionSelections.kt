/*
 * Builds the static compiled selection tree for the devices-footer value proposition query once,
 * at object initialization, and returns the same list on each call. The leaf lists are declared
 * before the lists that wrap them because the object's properties initialize in declaration order.
 */
package app.graphql.selections

import app.energy2.StringScalar
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import schema.types.DevicesFooterValuePropositionComponentType
import schema.types.DevicesFooterValuePropositionItemType
import schema.types.LinkType

/**
 * Selection tree of GetDevicesFooterValueProposition:
 * valueProposition: DevicesfootervaluepropositionItem(id: $slug) { content { image title body cta_title cta_link { url } } }
 */
object ValuePropositionSelections {
    private val ctaLinkFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", StringScalar.type.notNull()).build(),
    )

    /**
     * cta_title and cta_link keep their snake-case schema names, unlike the camel-case keys in the
     * charge promo tree, and response keys must match them exactly. Only url below cta_link is
     * non-null.
     */
    private val contentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("image", StringScalar.type).build(),
        CompiledField.Builder("title", StringScalar.type).build(),
        CompiledField.Builder("body", StringScalar.type).build(),
        CompiledField.Builder("cta_title", StringScalar.type).build(),
        CompiledField.Builder("cta_link", LinkType.type).selections(ctaLinkFields).build(),
    )

    private val itemFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("content", DevicesFooterValuePropositionComponentType.type)
            .selections(contentFields)
            .build(),
    )

    /**
     * The alias renames the response key to "valueProposition". The id argument is bound to the
     * slug variable, so the item fetched depends on the variables sent with each request.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("DevicesfootervaluepropositionItem", DevicesFooterValuePropositionItemType.type)
            .alias("valueProposition")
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
