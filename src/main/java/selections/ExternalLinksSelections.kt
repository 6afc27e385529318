/*
 * Builds the compiled selection tree for the external links query once, when the object is first
 * used, and hands the same list out on every call. The tree is assembled bottom up: a url leaf,
 * six link fields that share it, a content field, and an aliased root field that takes the slug
 * variable.
 */
package selections

import app.energy2.StringScalar
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import schema.types.LinkType
import schema.types.LinksComponentType
import schema.types.LinksItemType

/**
 * Selection tree of GetFentaNiaExternalLinks:
 * links: LinksItem(id: $slug) { content { request_integration { url } give_feedback { url }
 * terms_and_conditions { url } privacy_policy { url } multiple_evs { url } right_of_withdrawal { url } } }
 */
object ExternalLinksSelections {
    /**
     * This must stay above contentFields. Object properties initialize from top to bottom, so a
     * later declaration would still be null when contentFields reads it.
     */
    private val linkFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", StringScalar.type.notNull()).build(),
    )

    /**
     * Each name becomes a LinkType field with the same url selection, so adding a link only means
     * adding its name here.
     */
    private val contentFields: List<CompiledSelection> = listOf(
        "request_integration",
        "give_feedback",
        "terms_and_conditions",
        "privacy_policy",
        "multiple_evs",
        "right_of_withdrawal",
    ).map { name -> CompiledField.Builder(name, LinkType.type).selections(linkFields).build() }

    private val itemFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("content", LinksComponentType.type)
            .selections(contentFields)
            .build(),
    )

    /**
     * The field is LinksItem, but the alias makes the response key links. Its id is bound to
     * $slug, so the operation must declare slug.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("LinksItem", LinksItemType.type)
            .alias("links")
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
     * This returns the prebuilt root list itself, not a copy.
     */
    fun selections(): List<CompiledSelection> = root
}
