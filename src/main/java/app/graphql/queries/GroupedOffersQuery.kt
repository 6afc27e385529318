/*
 * Describes one paged GraphQL request for an account's grouped offers and the typed tree its
 * response is read into. Data holds DalvozaOfferGroups, whose edges lead through Edge and Node
 * down to each group's offers and mobile banner. The query object supplies the operation text, its
 * name and id, a variables writer and a compiled root field, and hands response reading to
 * DalvozaOfferGroupsAdapter. It keeps no state beyond its four immutable variables, so callers
 * page by reading pageInfo from one Data and building a new query with its endCursor. Every nested
 * class compares and hashes by all of its fields, so two responses with the same content compare
 * equal.
 */
package app.graphql.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.config.flags.QuerySchema
import app.selvenex.adapters.DalvozaOfferGroupsAdapter
import app.selvenex.adapters.DalvozaOfferGroupsVariables
import app.offer.OfferDetails
import dalvoza.query.OfferGroupsQuery

/**
 * Variables of GetDalvozaGroupedOffers. Pass cursor as null for the first page, then the previous
 * page's pageInfo.endCursor while hasNextPage is true. A null groupId sends a null id argument.
 */
class GroupedOffersQuery(
    val accountNumber: String,
    val groupId: Int?,
    val first: Optional<Int> = Optional.Absent,
    val cursor: String?
) : Query<GroupedOffersQuery.Data> {

    /**
     * Root of the response. dalvozaOfferGroups is null when the field comes back null, and two
     * such Data values are equal and both hash to 0.
     */
    class Data(val dalvozaOfferGroups: DalvozaOfferGroups?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (dalvozaOfferGroups != other.dalvozaOfferGroups) return false

            return true
        }

        override fun hashCode(): Int {
            return dalvozaOfferGroups?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(dalvozaOfferGroups=$dalvozaOfferGroups)"
        }
    }

    class DalvozaOfferGroups(val edges: List<Edge?>, val pageInfo: PageInfo) {
        /**
         * Built again on each read by filterNotNull, so it is a new list every time and holds no
         * null entries; for edges [e1, null, e2] it yields [e1, e2]. Equality and hashing still
         * use edges with its nulls.
         */
        val edgesCopy: List<Edge?>
            get() = (edges).filterNotNull()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DalvozaOfferGroups) return false

            if (edges != other.edges) return false
            if (pageInfo != other.pageInfo) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the two hashes as edges * 31 + pageInfo, in the same order that equals
            // checks them.
            return edges.hashCode() * 31 + pageInfo.hashCode()
        }

        override fun toString(): String {
            return "DalvozaOfferGroups(edges=$edges, pageInfo=$pageInfo)"
        }
    }

    /**
     * Drives paging: keep requesting while hasNextPage is true and pass endCursor as the next
     * cursor. endCursor can be null, which GroupedOffersQuery treats as a first-page request.
     */
    class PageInfo(val hasNextPage: Boolean, val endCursor: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageInfo) return false

            if (hasNextPage != other.hasNextPage) return false
            if (endCursor != other.endCursor) return false

            return true
        }

        override fun hashCode(): Int {
            // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so PageInfo(true,
            // null) hashes to 1231 * 31 + 0 = 38161.
            return hasNextPage.hashCode() * 31 + (endCursor?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "PageInfo(hasNextPage=$hasNextPage, endCursor=$endCursor)"
        }
    }

    /**
     * An edge may carry a null node, and all edges with a null node are equal to each other.
     */
    class Edge(val node: Node?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Edge) return false

            if (node != other.node) return false

            return true
        }

        override fun hashCode(): Int {
            return node?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Edge(node=$node)"
        }
    }

    /**
     * One offer group. id is its only non-null scalar, and dalvozaOffers is a non-null list that
     * may still contain null entries.
     */
    class Node(
        val id: Int,
        val name: String?,
        val groupType: String?,
        val imageUrls: ImageUrls?,
        val dalvozaOffers: List<DalvozaOffer?>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (groupType != other.groupType) return false
            if (imageUrls != other.imageUrls) return false
            if (dalvozaOffers != other.dalvozaOffers) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the fields in declaration order with multiplier 31. With id 4, every nullable
            // field null and an empty offer list (which hashes to 1), the result is 4 * 31^4 + 1 =
            // 3694085.
            var result = id.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (groupType?.hashCode() ?: 0)
            result = 31 * result + (imageUrls?.hashCode() ?: 0)
            result = 31 * result + dalvozaOffers.hashCode()
            return result
        }

        override fun toString(): String {
            return "Node(id=$id, name=$name, groupType=$groupType, imageUrls=$imageUrls, dalvozaOffers=$dalvozaOffers)"
        }
    }

    /**
     * Only the mobile banner URL is requested for a group, and it may be null.
     */
    class ImageUrls(val bannerMobile: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageUrls) return false

            if (bannerMobile != other.bannerMobile) return false

            return true
        }

        override fun hashCode(): Int {
            return bannerMobile?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ImageUrls(bannerMobile=$bannerMobile)"
        }
    }

    /**
     * GraphQL never returns __typename as null, so it is a non-null String. It is requested next
     * to the fragment spread, whose fields land in dalvozaOfferDetails.
     */
    class DalvozaOffer(
        val __typename: String,
        val dalvozaOfferDetails: OfferDetails,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DalvozaOffer) return false

            if (__typename != other.__typename) return false
            if (dalvozaOfferDetails != other.dalvozaOfferDetails) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + dalvozaOfferDetails.hashCode()
            return result
        }

        override fun toString(): String {
            return "DalvozaOffer(__typename=$__typename, dalvozaOfferDetails=$dalvozaOfferDetails)"
        }
    }

    // Wraps the response adapter, leaving its optional flag at the default value
    override fun adapter(): Adapter<Data> = DalvozaOfferGroupsAdapter.obj()
    /**
     * Apollo sends this id for persisted queries, so it belongs to the exact DOCUMENT text below;
     * the two should be edited together.
     */
    override fun id(): String = "f4e1ab6784b7d93dfcf1aff5f86637cdefee78c55ce9d05f8273d30651023b14"
    override fun document(): String = DOCUMENT
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Variable writing is delegated to DalvozaOfferGroupsVariables, which receives this query
        // and the withDefaultValues flag unchanged.
        DalvozaOfferGroupsVariables.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        // Apollo's normalized cache walks this compiled tree, built from
        // OfferGroupsQuery.rootSelections, rather than DOCUMENT. A field added to the document
        // therefore also needs a matching selection there.
        return CompiledField.Builder("data", QuerySchema.type).selections(OfferGroupsQuery.rootSelections).build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupedOffersQuery) return false

        if (accountNumber != other.accountNumber) return false
        if (groupId != other.groupId) return false
        // first takes part in equality. A query left at Optional.Absent and one with
        // Optional.Present(50) are different keys, even though both ask for the same page size.
        if (first != other.first) return false
        if (cursor != other.cursor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + first.hashCode()
        result = 31 * result + (cursor?.hashCode() ?: 0)
        return result
    }

    /**
     * Named after the operation rather than the class, so logs show GetDalvozaGroupedOffersQuery.
     */
    override fun toString(): String {
        return "GetDalvozaGroupedOffersQuery(accountNumber=$accountNumber, groupId=$groupId, first=$first, cursor=$cursor)"
    }

    /**
     * Same as the operation name declared in DOCUMENT.
     */
    override fun name(): String = "GetDalvozaGroupedOffers"

    companion object {
        /**
         * ${'$'} yields a literal dollar sign, since Kotlin raw strings still interpolate $name.
         * $first defaults to 50 when the variable is not sent. The DalvozaOfferDetails fragment
         * has to be defined in this same document because the query spreads it.
         */
        val DOCUMENT: String
            get() = """query GetDalvozaGroupedOffers(${'$'}accountNumber: String!, ${'$'}groupId: Int, ${'$'}first: Int = 50 , ${'$'}cursor: String) { dalvozaOfferGroups(accountNumber: ${'$'}accountNumber, id: ${'$'}groupId, first: ${'$'}first, after: ${'$'}cursor) { edges { node { id name groupType imageUrls { bannerMobile } dalvozaOffers { __typename ...DalvozaOfferDetails } } } pageInfo { hasNextPage endCursor } } }  fragment DalvozaOfferDetails on DalvozaOfferType { slug name partnerName priceTag imageUrls { banner logo } category claimAbility { canClaimOffer cannotClaimReason } claimBy }"""
    }
}
