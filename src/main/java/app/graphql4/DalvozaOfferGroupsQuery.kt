/*
 * Describes one page of Dalvoza offer groups for an account as a connection: edges wrap group
 * nodes, and pageInfo reports hasNextPage and endCursor. Each group carries an id, name,
 * groupType, a mobile banner image and its offers. The offer fields come from
 * ProductOfferSelections through a DalvozaOfferType fragment. Selection lists are declared
 * innermost first because the object's properties initialize in order, and a parent can only nest
 * a list that is already built. The root field takes four variables: accountNumber, cursor, first
 * and groupId.
 */
package app.graphql4

import app.graphql.GraphQl
import app.energy.control.BooleanType
import app.energy.control.IntType
import app.energy.control.DalvozaOfferGroupConnectionTypeConnection
import app.energy.control.DalvozaOfferGroupConnectionTypeEdge
import app.energy.control.DalvozaOfferGroupImageUrlsType
import app.energy.control.DalvozaOfferGroupType
import app.energy.control.DalvozaOfferType
import app.energy.control.PageInfoType
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.query3.ProductOfferSelections

object DalvozaOfferGroupsQuery {
    /**
     * Only the mobile banner is requested from imageUrls, and it is nullable.
     */
    private val bannerSelections = listOf(
        GraphQl.Field.FieldBuilder("bannerMobile", StringType.stringType).build(),
    )

    /**
     * __typename is requested beside the fragment so a response entry can be matched to
     * DalvozaOfferType. An entry of any other type carries only __typename.
     */
    private val offerTypeSelections = listOf(
        GraphQl.Field.FieldBuilder("__typename", GraphQl.Fields.nonNull(StringType.stringType)).build(),
        GraphQl.GraphQlFragment.Builder("DalvozaOfferType", listOf("DalvozaOfferType"))
            .selections(ProductOfferSelections.selections)
            .build(),
    )

    /**
     * Group id is a non-null Int. dalvozaOffers is a non-null list of non-null offers, so neither
     * the list nor its entries need null checks. name, groupType and imageUrls may be null.
     */
    private val offerGroupSelections = listOf(
        GraphQl.Field.FieldBuilder("id", GraphQl.Fields.nonNull(IntType.intType)).build(),
        GraphQl.Field.FieldBuilder("name", StringType.stringType).build(),
        GraphQl.Field.FieldBuilder("groupType", StringType.stringType).build(),
        GraphQl.Field.FieldBuilder("imageUrls", DalvozaOfferGroupImageUrlsType.definition)
            .selections(bannerSelections)
            .build(),
        GraphQl.Field.FieldBuilder("dalvozaOffers", GraphQl.Fields.nonNull(GraphQl.Fields.list(GraphQl.Fields.nonNull(DalvozaOfferType.definition))))
            .selections(offerTypeSelections)
            .build(),
    )

    /**
     * These edges select only node and no per-edge cursor, so paging depends solely on
     * pageInfo.endCursor. node is nullable inside each edge.
     */
    private val offerGroupEdgeSelections = listOf(
        GraphQl.Field.FieldBuilder("node", DalvozaOfferGroupType.definition)
            .selections(offerGroupSelections)
            .build(),
    )

    /**
     * To read the next page, pass endCursor back as the cursor variable. hasNextPage is non-null,
     * but endCursor is nullable, so check it before reusing it.
     */
    private val pageInfoSelections = listOf(
        GraphQl.Field.FieldBuilder("hasNextPage", GraphQl.Fields.nonNull(BooleanType.booleanType)).build(),
        GraphQl.Field.FieldBuilder("endCursor", StringType.stringType).build(),
    )

    /**
     * edges is a non-null list, but its entries are not wrapped in nonNull, so individual edges
     * can still be null.
     */
    private val offerGroupConnectionSelections = listOf(
        GraphQl.Field.FieldBuilder("edges", GraphQl.Fields.nonNull(GraphQl.Fields.list(DalvozaOfferGroupConnectionTypeEdge.definition)))
            .selections(offerGroupEdgeSelections)
            .build(),
        GraphQl.Field.FieldBuilder("pageInfo", GraphQl.Fields.nonNull(PageInfoType.pageInfoType))
            .selections(pageInfoSelections)
            .build(),
    )

    /**
     * first is a variable here, unlike the literal 20 in the meter reading queries, so the caller
     * chooses the page size. groupId is bound to the id argument through QueryFields.idAlt and
     * narrows the result by group id.
     */
    val selections = listOf(
        GraphQl.Field.FieldBuilder("dalvozaOfferGroups", DalvozaOfferGroupConnectionTypeConnection.definition)
            .arguments(
                listOf(
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.accountNumber6)
                        .value(GraphQl.Argument("accountNumber"))
                        .build(),
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.after)
                        .value(GraphQl.Argument("cursor"))
                        .build(),
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.first)
                        .value(GraphQl.Argument("first"))
                        .build(),
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.idAlt)
                        .value(GraphQl.Argument("groupId"))
                        .build(),

                    )
            )
            .selections(offerGroupConnectionSelections)
            .build(),
    )
}

/*
dalvozaOfferGroups(
      accountNumber: $accountNumber,
      after: $cursor,
      first: $first,
      id: $groupId
    ) {
      edges {
        node {
          id
          name
          groupType
          imageUrls {
            bannerMobile
          }
          dalvozaOffers {
            __typename
            ... on DalvozaOfferType {
              # fields from ProductOfferSelections
            }
          }
        }
      }
      pageInfo {
        hasNextPage
        endCursor
      }
    }
 */
