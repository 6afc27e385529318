/*
 * Describes the paged dalvozaOfferGroups connection: edges whose nodes are offer groups with id,
 * name, group type, mobile banner URL and offers, plus pageInfo saying whether another page
 * exists. Four operation variables drive it: accountNumber, cursor, first and groupId. The lists
 * nest from the innermost field outward, so rootSelections reaches every other list through
 * connectionSelections.
 */
package dalvoza.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

import app.config.flags.BooleanSchema
import app.config.flags.DalvozaOfferGroupConnectionTypeConnectionSchema
import app.config.flags.DalvozaOfferGroupConnectionTypeEdgeSchema
import app.config.flags.DalvozaOfferGroupImageUrlsTypeSchema
import app.config.flags.DalvozaOfferGroupTypeSchema
import app.config.flags.DalvozaOfferTypeSchema
import app.config.flags.IntSchema
import app.config.flags.PageInfoSchema
import app.config.flags.QuerySchema
import app.config.flags.StringSchema

import app.offer.schema.OfferSchema

/**
 * Selection tree for the paged "dalvozaOfferGroups" connection. Each private list is built from
 * lists declared above it, so keep this order: Kotlin runs object property initialisers top to
 * bottom, and reading a later one here would give null.
 */
object OfferGroupsQuery {
    /**
     * Only the nullable bannerMobile URL is requested from a group's imageUrls.
     */
    private val bannerMobileSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "bannerMobile",
            StringSchema.type,
        ).build(),
    )

    /**
     * "__typename" sits next to the "DalvozaOfferType" fragment so each offer's concrete type
     * comes back with it. Offer fields are shared with NordeVioQuery through
     * OfferSchema.offerFields.
     */
    private val offerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            StringSchema.type.notNull(),
        ).build(),
        CompiledFragment.Builder(
            "DalvozaOfferType",
            listOf("DalvozaOfferType"),
        ).selections(
            OfferSchema.fields
        ).build(),
    )

    /**
     * id is a non-null Int and dalvozaOffers a non-null list of non-null offers, so by these types
     * a group arrives with a list, possibly empty; name, groupType and imageUrls may be null.
     */
    private val groupSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "id",
            IntSchema.type.notNull(),
        ).build(),
        CompiledField.Builder(
            "name",
            StringSchema.type,
        ).build(),
        CompiledField.Builder(
            "groupType",
            StringSchema.type,
        ).build(),
        CompiledField.Builder(
            "imageUrls",
            DalvozaOfferGroupImageUrlsTypeSchema.type,
        ).selections(bannerMobileSelections).build(),
        CompiledField.Builder(
            "dalvozaOffers",
            DalvozaOfferTypeSchema.type.notNull().list().notNull(),
        ).selections(offerSelections).build(),
    )

    /**
     * Each edge carries only its node; no per-edge cursor is selected, so the only cursor in the
     * response is pageInfo.endCursor.
     */
    private val edgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "node",
            DalvozaOfferGroupTypeSchema.type,
        ).selections(groupSelections).build(),
    )

    /**
     * Under the Relay connection convention these fields follow, a caller passes the last
     * endCursor back as the cursor variable for the next page and stops once the non-null
     * hasNextPage is false.
     */
    private val pageInfoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "hasNextPage",
            BooleanSchema.type.notNull(),
        ).build(),
        CompiledField.Builder(
            "endCursor",
            StringSchema.type,
        ).build(),
    )

    /**
     * edges is a non-null list whose entries may be null, and pageInfo is non-null, so even an
     * empty page carries paging data.
     */
    private val connectionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "edges",
            DalvozaOfferGroupConnectionTypeEdgeSchema.type.list().notNull(),
        ).selections(edgeSelections).build(),
        CompiledField.Builder(
            "pageInfo",
            PageInfoSchema.type.notNull(),
        ).selections(pageInfoSelections).build(),
    )

    /**
     * Variable names differ from argument names: cursor feeds after and groupId feeds id, so the
     * operation must declare cursor and groupId. Example: first = 10 with cursor set to the
     * previous endCursor asks for the next ten groups. The connection itself is nullable.
     */
    val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "dalvozaOfferGroups",
            DalvozaOfferGroupConnectionTypeConnectionSchema.type,
        ).arguments(
            listOf(
                CompiledArgument.Builder(QuerySchema.accountNumberAltField).value(
                    CompiledVariable("accountNumber")
                ).build(),
                CompiledArgument.Builder(QuerySchema.afterField).value(
                    CompiledVariable("cursor")
                ).build(),
                CompiledArgument.Builder(QuerySchema.firstField).value(
                    CompiledVariable("first")
                ).build(),
                CompiledArgument.Builder(QuerySchema.idField).value(
                    CompiledVariable("groupId")
                ).build(),
            ),
        ).selections(connectionSelections).build(),
    )
}
