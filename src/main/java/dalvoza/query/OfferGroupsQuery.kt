package dalvoza.query

import M4.B_2
import M4.a
import M4.b
import M4.p_2
import M4.t
import M4.u_2
import M4.z_2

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
    private val bannerMobileSelections: List<z_2> = listOf(
        t.a_2(
            "bannerMobile",
            StringSchema.type,
        ).c(),
    )

    /**
     * "__typename" sits next to the "DalvozaOfferType" fragment so each offer's concrete type
     * comes back with it. Offer fields are shared with NordeVioQuery through
     * OfferSchema.offerFields.
     */
    private val offerSelections: List<z_2> = listOf(
        t.a_2(
            "__typename",
            StringSchema.type.b(),
        ).c(),
        u_2.a_2(
            "DalvozaOfferType",
            listOf("DalvozaOfferType"),
        ).b(
            OfferSchema.offerFields
        ).a(),
    )

    private val groupSelections: List<z_2> = listOf(
        t.a_2(
            "id",
            IntSchema.type.b(),
        ).c(),
        t.a_2(
            "name",
            StringSchema.type,
        ).c(),
        t.a_2(
            "groupType",
            StringSchema.type,
        ).c(),
        t.a_2(
            "imageUrls",
            DalvozaOfferGroupImageUrlsTypeSchema.type,
        ).e(bannerMobileSelections).c(),
        t.a_2(
            "dalvozaOffers",
            DalvozaOfferTypeSchema.type.b().a().b(),
        ).e(offerSelections).c(),
    )

    private val edgeSelections: List<z_2> = listOf(
        t.a_2(
            "node",
            DalvozaOfferGroupTypeSchema.type,
        ).e(groupSelections).c(),
    )

    /**
     * Standard connection paging: pass "endCursor" back as the "cursor" variable while
     * "hasNextPage" is true.
     */
    private val pageInfoSelections: List<z_2> = listOf(
        t.a_2(
            "hasNextPage",
            BooleanSchema.type.b(),
        ).c(),
        t.a_2(
            "endCursor",
            StringSchema.type,
        ).c(),
    )

    private val connectionSelections: List<z_2> = listOf(
        t.a_2(
            "edges",
            DalvozaOfferGroupConnectionTypeEdgeSchema.type.a().b(),
        ).e(edgeSelections).c(),
        t.a_2(
            "pageInfo",
            PageInfoSchema.type.b(),
        ).e(pageInfoSelections).c(),
    )

    /**
     * Binds four operation variables by name: accountNumber, cursor (the "after" argument), first
     * and groupId (the "id" argument). The operation must declare each one.
     */
    val rootSelections: List<z_2> = listOf(
        t.a_2(
            "dalvozaOfferGroups",
            DalvozaOfferGroupConnectionTypeConnectionSchema.type,
        ).b(
            listOf(
                p_2.a_2(QuerySchema.accountNumberAltField).b(
                    B_2("accountNumber")
                ).a(),
                p_2.a_2(QuerySchema.afterField).b(
                    B_2("cursor")
                ).a(),
                p_2.a_2(QuerySchema.firstField).b(
                    B_2("first")
                ).a(),
                p_2.a_2(QuerySchema.idField).b(
                    B_2("groupId")
                ).a(),
            ),
        ).e(connectionSelections).c(),
    )
}
