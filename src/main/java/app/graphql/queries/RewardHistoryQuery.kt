/*
 * Fetches the reward history of one account and the typed objects it is parsed into: a nullable
 * list of DalvozaReward, each with optional vouchers, the claimed offer, a claim time and a
 * status. The file-level opt-in is needed because claimedAt and expiresAt use kotlin.time.Instant,
 * which is marked experimental. Vouchers are polymorphic, so each one keeps its __typename plus
 * one nullable holder per inline fragment in the document. The query holds only accountNumber,
 * hands variable writing to NordeVioVariables and response reading to NordeVioAdapter, and every
 * class compares by exact class and all fields.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.graphql.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.config.flags.DalvozaRewardStatus
import app.config.flags.QuerySchema
import app.selvenex.adapters.NordeVioAdapter
import app.selvenex.adapters.NordeVioVariables
import app.offer.OfferDetails
import dalvoza.query.NordeVioQuery

/**
 * Only accountNumber is sent, so two queries for the same account are equal and hash alike.
 */
class RewardHistoryQuery(
    val accountNumber: String,
) : Query<RewardHistoryQuery.Data> {

    /**
     * A null nordeVio is not equal to an empty list: the empty list hashes to 1 and null
     * hashes to 0.
     */
    class Data(
        val nordeVio: List<DalvozaReward>?,
    ) : Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Compares exact runtime classes instead of using an is check. Because these classes
            // are final, the outcome matches a type check, and a null other fails here.
            if (javaClass != other?.javaClass) return false

            other as Data

            if (nordeVio != other.nordeVio) return false

            return true
        }

        override fun hashCode(): Int {
            return nordeVio?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(nordeVio=$nordeVio)"
        }
    }

    /**
     * Every field is nullable, so a reward can arrive with only some of its parts filled.
     */
    class DalvozaReward(
        val id: Int?,
        val vouchers: List<Voucher?>?,
        val offer: Offer?,
        val claimedAt: Instant?,
        val status: DalvozaRewardStatus?,
    ) {
        /**
         * Two rewards match only when all five fields match, with two null values in a field
         * counting as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as DalvozaReward

            if (id != other.id) return false
            if (vouchers != other.vouchers) return false
            if (offer != other.offer) return false
            if (claimedAt != other.claimedAt) return false
            if (status != other.status) return false

            return true
        }

        override fun hashCode(): Int {
            // id is used directly because an Int hashes to its own value. For id 7 with all other
            // fields null, the result is 7 * 31^4 = 6464647.
            var result = id ?: 0
            result = 31 * result + (vouchers?.hashCode() ?: 0)
            result = 31 * result + (offer?.hashCode() ?: 0)
            result = 31 * result + (claimedAt?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DalvozaReward(id=$id, vouchers=$vouchers, offer=$offer, claimedAt=$claimedAt, status=$status)"
        }
    }

    /**
     * __typename reports the voucher's concrete type. onDalvozaVoucherType carries expiresAt for
     * DalvozaVoucherType, and onShoptopusVoucherType carries code for ShoptopusVoucherType. Both
     * are nullable, so check each before use.
     */
    class Voucher(
        val __typename: String,
        val onDalvozaVoucherType: OnDalvozaVoucherType?,
        val onShoptopusVoucherType: OnShoptopusVoucherType?,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Voucher

            if (__typename != other.__typename) return false
            if (onDalvozaVoucherType != other.onDalvozaVoucherType) return false
            if (onShoptopusVoucherType != other.onShoptopusVoucherType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onDalvozaVoucherType?.hashCode() ?: 0)
            result = 31 * result + (onShoptopusVoucherType?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Voucher(__typename=$__typename, onDalvozaVoucherType=$onDalvozaVoucherType, onShoptopusVoucherType=$onShoptopusVoucherType)"
        }
    }

    /**
     * Filled only when the voucher is a DalvozaVoucherType, and expiresAt may still be null inside
     * a filled holder.
     */
    class OnDalvozaVoucherType(
        val expiresAt: Instant?,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as OnDalvozaVoucherType

            return expiresAt == other.expiresAt
        }

        override fun hashCode(): Int {
            return expiresAt?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OnDalvozaVoucherType(expiresAt=$expiresAt)"
        }
    }

    /**
     * Filled only for ShoptopusVoucherType vouchers, and code may still be null inside a filled
     * holder.
     */
    class OnShoptopusVoucherType(
        val code: String?,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as OnShoptopusVoucherType

            return code == other.code
        }

        override fun hashCode(): Int {
            return code?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OnShoptopusVoucherType(code=$code)"
        }
    }

    /**
     * Same shape as DalvozaOffer in the grouped-offers query and filled from the same fragment.
     * It is a separate class, so the javaClass check keeps the two from ever comparing equal.
     */
    class Offer(
        val __typename: String,
        val dalvozaOfferDetails: OfferDetails,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Offer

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
            return "Offer(__typename=$__typename, dalvozaOfferDetails=$dalvozaOfferDetails)"
        }
    }

    // Wraps the response adapter, leaving its optional flag at the default value
    override fun adapter(): Adapter<Data> = NordeVioAdapter.obj()
    /**
     * Apollo sends this id for persisted queries, so it belongs to the exact DOCUMENT text below
     * and changes with it.
     */
    override fun id(): String = "33ea7d046fce4b585a1cc3b77d64958d3dd2437b0b0615953b6f2e73584216e3"
    override fun document(): String = DOCUMENT
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        NordeVioVariables.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        // The normalized cache walks NordeVioQuery.rootSelections rather than DOCUMENT, so a field
        // change needs to appear in both.
        return CompiledField.Builder("data", QuerySchema.type).selections(NordeVioQuery.rootSelections).build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RewardHistoryQuery

        if (accountNumber != other.accountNumber) return false

        return true
    }

    override fun hashCode(): Int {
        return accountNumber.hashCode()
    }

    /**
     * Logged under the operation-style name GetDalvozaRewardHistoryQuery instead of the class
     * name.
     */
    override fun toString(): String {
        return "GetDalvozaRewardHistoryQuery(accountNumber=$accountNumber)"
    }

    override fun name(): String = "GetDalvozaRewardHistory"

    companion object {
        /**
         * The inline fragments on DalvozaVoucherType and ShoptopusVoucherType fill the matching
         * Voucher holders. The DalvozaOfferDetails fragment is repeated here because a document
         * has to define every fragment it spreads.
         */
        val DOCUMENT: String
            get() = """query GetDalvozaRewardHistory(${'$'}accountNumber: String!) { nordeVio(accountNumber: ${'$'}accountNumber) { id vouchers { __typename ... on DalvozaVoucherType { expiresAt } ... on ShoptopusVoucherType { code } } offer { __typename ...DalvozaOfferDetails } claimedAt status } }  fragment DalvozaOfferDetails on DalvozaOfferType { slug name partnerName priceTag imageUrls { banner logo } category claimAbility { canClaimOffer cannotClaimReason } claimBy }"""
    }
}
