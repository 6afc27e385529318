@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.graphql.queries.adapter

import adapters4.ModeValueAdapter
import app.adapter3.DalvozaOfferDetailsAdapter
import app.graphql.queries.ClaimedRewardHistoryQuery
import app.util4.DateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import kotlin.time.Instant
import types.RewardStatus

object ClaimedRewardHistoryQuery_ResponseAdapter {
    /**
     * The response key is nordeVio; the property is rewards.
     */
    object Data : Adapter<ClaimedRewardHistoryQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("nordeVio")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimedRewardHistoryQuery.Data {
            var _rewards: List<ClaimedRewardHistoryQuery.ClaimedReward?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _rewards = ClaimedReward.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ClaimedRewardHistoryQuery.Data(rewards = _rewards)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClaimedRewardHistoryQuery.Data) {
            writer.name("nordeVio")
            ClaimedReward.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.rewards)
        }
    }

    object ClaimedReward : Adapter<ClaimedRewardHistoryQuery.ClaimedReward> {
        val RESPONSE_NAMES: List<String> = listOf("id", "vouchers", "offer", "claimedAt", "status")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimedRewardHistoryQuery.ClaimedReward {
            var _id: Int? = null
            var _vouchers: List<ClaimedRewardHistoryQuery.Voucher?>? = null
            var _offer: ClaimedRewardHistoryQuery.Offer? = null
            var _claimedAt: Instant? = null
            var _status: RewardStatus? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // Buffered, so the voucher and offer adapters can rewind over their object.
                    1 -> _vouchers = Voucher.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    2 -> _offer = Offer.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> _claimedAt = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> _status = ModeValueAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ClaimedRewardHistoryQuery.ClaimedReward(
                id = _id,
                vouchers = _vouchers,
                offer = _offer,
                claimedAt = _claimedAt,
                status = _status,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClaimedRewardHistoryQuery.ClaimedReward) {
            writer.name("id")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("vouchers")
            Voucher.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.vouchers)
            writer.name("offer")
            Offer.obj(true).nullable().toJson(writer, customScalarAdapters, value.offer)
            writer.name("claimedAt")
            DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.claimedAt)
            writer.name("status")
            ModeValueAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        }
    }

    /**
     * Reads __typename, then each inline fragment whose type condition it matches.
     */
    object Voucher : Adapter<ClaimedRewardHistoryQuery.Voucher> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimedRewardHistoryQuery.Voucher {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(__typename != null) { "__typename was not found" }

            var _onPartnerVoucherType: ClaimedRewardHistoryQuery.OnPartnerVoucherType? = null
            if (possibleTypes("DalvozaVoucherType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onPartnerVoucherType = OnPartnerVoucherType.fromJson(reader, customScalarAdapters)
            }

            var _onShoptopusVoucherType: ClaimedRewardHistoryQuery.OnShoptopusVoucherType? = null
            if (possibleTypes("ShoptopusVoucherType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onShoptopusVoucherType = OnShoptopusVoucherType.fromJson(reader, customScalarAdapters)
            }

            return ClaimedRewardHistoryQuery.Voucher(
                __typename = __typename,
                onPartnerVoucherType = _onPartnerVoucherType,
                onShoptopusVoucherType = _onShoptopusVoucherType,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClaimedRewardHistoryQuery.Voucher) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onPartnerVoucherType?.let { OnPartnerVoucherType.toJson(writer, customScalarAdapters, it) }
            value.onShoptopusVoucherType?.let { OnShoptopusVoucherType.toJson(writer, customScalarAdapters, it) }
        }
    }

    object OnPartnerVoucherType : Adapter<ClaimedRewardHistoryQuery.OnPartnerVoucherType> {
        val RESPONSE_NAMES: List<String> = listOf("expiresAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimedRewardHistoryQuery.OnPartnerVoucherType {
            var _expiresAt: Instant? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _expiresAt = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ClaimedRewardHistoryQuery.OnPartnerVoucherType(expiresAt = _expiresAt)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClaimedRewardHistoryQuery.OnPartnerVoucherType) {
            writer.name("expiresAt")
            DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.expiresAt)
        }
    }

    object OnShoptopusVoucherType : Adapter<ClaimedRewardHistoryQuery.OnShoptopusVoucherType> {
        val RESPONSE_NAMES: List<String> = listOf("code")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimedRewardHistoryQuery.OnShoptopusVoucherType {
            var _code: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ClaimedRewardHistoryQuery.OnShoptopusVoucherType(code = _code)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClaimedRewardHistoryQuery.OnShoptopusVoucherType) {
            writer.name("code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
        }
    }

    /**
     * __typename, then the DalvozaOfferDetails fragment read again from the start of the same
     * object.
     */
    object Offer : Adapter<ClaimedRewardHistoryQuery.Offer> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimedRewardHistoryQuery.Offer {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val _offerDetails = DalvozaOfferDetailsAdapter.fromJson(reader, customScalarAdapters)

            return ClaimedRewardHistoryQuery.Offer(
                __typename = __typename ?: missingField(reader, "__typename"),
                offerDetails = _offerDetails,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClaimedRewardHistoryQuery.Offer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            DalvozaOfferDetailsAdapter.toJson(writer, customScalarAdapters, value.offerDetails)
        }
    }
}
