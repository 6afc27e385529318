/*
 * Describes a GraphQL query with no variables that fetches the reward history as a list, along
 * with each reward's vouchers, offer details, claim time and status. NordeVioAdapter parses the
 * reply into Data and its nested classes. The class holds no state, so equals and hashCode treat
 * every instance as the same query. serializeVariables writes nothing.
 */
package account.tariffcodes

import app.adapter3.DalvozaOfferDetails
import app.config.flags.DalvozaRewardStatus
import app.energy.control.QueryFields
import app.graphql.adapters2.NordeVioAdapter
import app.graphql4.NordeVioQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class GetDalvozaRewardHistoryQuery :
        Query<GetDalvozaRewardHistoryQuery.Data> {
    /**
     * Any two instances compare equal because the query has no fields; this stays consistent with
     * hashCode below.
     */
    override fun equals(other: Any?): Boolean =
            other != null && other::class == GetDalvozaRewardHistoryQuery::class

    override fun hashCode(): Int = GetDalvozaRewardHistoryQuery::class.hashCode()

    override fun id(): String = "bbb64c32995da2db3acf8ebc8043ad272bf7eea089cb96ff213604b50a88cfef"


    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<GetDalvozaRewardHistoryQuery.Data> =
            NordeVioAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type =
                    QueryFields.type
            ,
    ).selections(NordeVioQuery.selections).build()


    /**
     * Left empty because the operation declares no variables.
     */
    override fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean,
    ) {
    }

    /**
     * The list and each entry in it are both nullable, so a missing list and null entries are
     * separate cases for callers.
     */
    data class Data(
            val nordeVio: List<DalvozaReward?>?
    ) : Query.Data

    data class DalvozaReward(
            val id: Int?,
            val vouchers: List<Voucher?>?,
            val offer: Offer?,
            val claimedAt: kotlin.time.Instant?,
            val status: DalvozaRewardStatus?
    )

    data class Offer(
            val __typename: kotlin.String,
            val dalvozaOfferDetails: DalvozaOfferDetails
    )

    /**
     * The document asks for expiresAt only on DalvozaVoucherType and code only on
     * ShoptopusVoucherType, so __typename shows which of the two nested fields can carry data.
     */
    data class Voucher(
            val __typename: kotlin.String,
            val onDalvozaVoucherType: OnDalvozaVoucherType?,
            val onShoptopusVoucherType: OnShoptopusVoucherType?
    )

    data class OnDalvozaVoucherType(
            val expiresAt: kotlin.time.Instant?
    )

    data class OnShoptopusVoucherType(
            val code: kotlin.String?
    )

    companion object {
        /**
         * The reward's offer reuses the same DalvozaOfferDetails fragment as the grouped-offers
         * query, and that fragment is appended after the query text.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetDalvozaRewardHistory { nordeVio { id vouchers { __typename ... on DalvozaVoucherType { expiresAt } ... on ShoptopusVoucherType { code } } offer { __typename ...DalvozaOfferDetails } claimedAt status } }  fragment DalvozaOfferDetails on DalvozaOfferType { slug name partnerName priceTag imageUrls { banner logo } category claimAbility { canClaimOffer cannotClaimReason } claimBy }"

        const val OPERATION_NAME: String = "GetDalvozaRewardHistory"
    }
}
