@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.graphql.queries

import app.adapter3.DalvozaOfferDetails
import app.energy.control.QueryFields
import app.graphql.queries.adapter.ClaimedRewardHistoryQuery_ResponseAdapter
import app.graphql4.NordeVioQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import types.RewardStatus

/**
 * The reward history without an account number: nordeVio answers the rewards of the signed-in
 * user. Has no variables, so every instance describes the same request.
 */
class ClaimedRewardHistoryQuery : Query<ClaimedRewardHistoryQuery.Data> {
    override fun equals(other: Any?): Boolean =
        other != null && other::class == ClaimedRewardHistoryQuery::class

    override fun hashCode(): Int = ClaimedRewardHistoryQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = ClaimedRewardHistoryQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = QueryFields.type).selections(NordeVioQuery.selections).build()

    /**
     * Left empty on purpose: the document declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    /**
     * rewards is the response's nordeVio. The list and each element may be null.
     */
    data class Data(
        val rewards: List<ClaimedReward?>?,
    ) : Query.Data

    data class ClaimedReward(
        val id: Int?,
        val vouchers: List<Voucher?>?,
        val offer: Offer?,
        val claimedAt: Instant?,
        val status: RewardStatus?,
    )

    /**
     * __typename tells which inline fragment matched: onPartnerVoucherType is the partner voucher
     * (... on DalvozaVoucherType), onShoptopusVoucherType the shop one; any other type leaves both
     * null.
     */
    data class Voucher(
        val __typename: String,
        val onPartnerVoucherType: OnPartnerVoucherType?,
        val onShoptopusVoucherType: OnShoptopusVoucherType?,
    )

    data class OnPartnerVoucherType(
        val expiresAt: Instant?,
    )

    data class OnShoptopusVoucherType(
        val code: String?,
    )

    data class Offer(
        val __typename: String,
        val offerDetails: DalvozaOfferDetails,
    )

    companion object {
        const val OPERATION_ID: String = "bbb64c32995da2db3acf8ebc8043ad272bf7eea089cb96ff213604b50a88cfef"

        val OPERATION_DOCUMENT: String
            get() = "query GetDalvozaRewardHistory { nordeVio { id vouchers { __typename ... on DalvozaVoucherType { expiresAt } ... on ShoptopusVoucherType { code } } offer { __typename ...DalvozaOfferDetails } claimedAt status } }  fragment DalvozaOfferDetails on DalvozaOfferType { slug name partnerName priceTag imageUrls { banner logo } category claimAbility { canClaimOffer cannotClaimReason } claimBy }"

        const val OPERATION_NAME: String = "GetDalvozaRewardHistory"
    }
}
