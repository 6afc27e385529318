package app.graphql4

import app.graphql.GraphQl
import app.energy.control.DateTimeScalar
import app.energy.control.IntType
import app.energy.control.DalvozaOfferType
import app.energy.control.DalvozaRewardStatus
import app.energy.control.DalvozaRewardType
import app.energy.control.StringType
import app.energy.control.VoucherTypeDefinition
import app.query3.ProductOfferSelections

/**
 * nordeVio takes no arguments here, so this query needs no variables.
 */
object NordeVioQuery {
    private val expiryVoucherSelections = listOf(
        GraphQl.Field.FieldBuilder("expiresAt", DateTimeScalar.type).build(),
    )

    private val codeVoucherSelections = listOf(
        GraphQl.Field.FieldBuilder("code", StringType.stringType).build(),
    )

    /**
     * Vouchers are polymorphic. Only DalvozaVoucherType yields expiresAt, and only
     * ShoptopusVoucherType yields code. Any other __typename gets neither field.
     */
    private val voucherSelections = listOf(
        GraphQl.Field.FieldBuilder("__typename", GraphQl.Fields.nonNull(StringType.stringType)).build(),
        GraphQl.GraphQlFragment.Builder("DalvozaVoucherType", listOf("DalvozaVoucherType"))
            .selections(expiryVoucherSelections)
            .build(),
        GraphQl.GraphQlFragment.Builder("ShoptopusVoucherType", listOf("ShoptopusVoucherType"))
            .selections(codeVoucherSelections)
            .build()
    )

    /**
     * Reuses ProductOfferSelections as DalvozaOfferGroupsQuery does, so changing that list
     * changes both queries.
     */
    private val offerSelections = listOf(
        GraphQl.Field.FieldBuilder("__typename", GraphQl.Fields.nonNull(StringType.stringType)).build(),
        GraphQl.GraphQlFragment.Builder("DalvozaOfferType", listOf("DalvozaOfferType"))
            .selections(ProductOfferSelections.selections)
            .build(),
    )

    /**
     * Reward id is a nullable Int. vouchers, offer, claimedAt and status may all be null.
     */
    private val rewardSelections = listOf(
        GraphQl.Field.FieldBuilder("id", IntType.intType).build(),
        GraphQl.Field.FieldBuilder("vouchers", GraphQl.Fields.list(VoucherTypeDefinition.definition))
            .selections(voucherSelections)
            .build(),
        GraphQl.Field.FieldBuilder("offer", DalvozaOfferType.definition)
            .selections(offerSelections)
            .build(),
        GraphQl.Field.FieldBuilder("claimedAt", DateTimeScalar.type).build(),
        GraphQl.Field.FieldBuilder("status", DalvozaRewardStatus.enumType).build(),
    )

    val selections = listOf(
        GraphQl.Field.FieldBuilder("nordeVio", GraphQl.Fields.list(DalvozaRewardType.dalvozaRewardType))
            .selections(rewardSelections)
            .build(),
    )
}

/*
nordeVio {
      id
      vouchers {
        __typename
        ... on DalvozaVoucherType {
          expiresAt
        }
        ... on ShoptopusVoucherType {
          code
        }
      }
      offer {
        __typename
        ... on DalvozaOfferType {
          # fields from ProductOfferSelections
        }
      }
      claimedAt
      status
    }
 */
