/*
 * Decodes and encodes the reward history query result: a nullable list of rewards, each with an
 * id, vouchers, an offer, a claim time and a status. The top-level adapter hands each entry to
 * DalvozaReward, which reads the vouchers and the offer through buffered object wrappers. Voucher
 * and Offer depend on that buffer, because each reads __typename and then rewinds to read fragment
 * fields from the same object. Voucher picks its inline fragments by matching __typename against
 * each type condition, while Offer always reads the DalvozaOfferDetails fragment. Writing mirrors
 * reading, placing fragment fields in the same object as __typename, and the file opts in to
 * ExperimentalTime for kotlin.time.Instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.graphql.adapters2

import app.adapter3.DalvozaOfferDetailsAdapter
import account.tariffcodes.GetDalvozaRewardHistoryQuery
import app.config.flags.DalvozaRewardStatus
import app.graphql.adapters.ValueEnumAdapter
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

/**
 * Reads and writes [GetDalvozaRewardHistoryQuery.Data]; the nested objects adapt its nested types.
 */
object NordeVioAdapter : Adapter<GetDalvozaRewardHistoryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("nordeVio")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDalvozaRewardHistoryQuery.Data {
        // Left null when the key is absent, and Data accepts that, so a missing list never raises
        // an error here.
        var _nordeVio: List<GetDalvozaRewardHistoryQuery.DalvozaReward?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read inside out: obj() frames each reward object, nullable() allows null
                // entries, list() reads the array, and the final nullable() allows the whole field
                // to be JSON null. The reward objects are not buffered, because DalvozaReward
                // never rewinds.
                0 -> _nordeVio = DalvozaReward.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetDalvozaRewardHistoryQuery.Data(nordeVio = _nordeVio)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDalvozaRewardHistoryQuery.Data) {
        writer.name("nordeVio")
        DalvozaReward.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nordeVio)
    }

    /**
     * Every reward field is read as nullable, so a reward object that lacks any key still builds,
     * with that field left null.
     */
    object DalvozaReward : Adapter<GetDalvozaRewardHistoryQuery.DalvozaReward> {
        /**
         * The index selectName returns is a position in this list, so reordering it changes which
         * branch reads which key.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "vouchers", "offer", "claimedAt", "status")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDalvozaRewardHistoryQuery.DalvozaReward {
            var _id: Int? = null
            var _vouchers: List<GetDalvozaRewardHistoryQuery.Voucher?>? = null
            var _offer: GetDalvozaRewardHistoryQuery.Offer? = null
            var _claimedAt: Instant? = null
            var _status: DalvozaRewardStatus? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // id goes through NullableIntAdapter, so JSON null and an absent key both
                    // leave it null.
                    0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // Buffered, so the voucher and offer adapters can rewind over their object.
                    1 -> _vouchers = Voucher.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    2 -> _offer = Offer.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // This DateTimeAdapter is the one imported from app.util4, and it yields
                    // kotlin.time.Instant.
                    3 -> _claimedAt = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // status may be null in the JSON; the conversion to DalvozaRewardStatus is
                    // left to ValueEnumAdapter.
                    4 -> _status = ValueEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetDalvozaRewardHistoryQuery.DalvozaReward(
                id = _id,
                vouchers = _vouchers,
                offer = _offer,
                claimedAt = _claimedAt,
                status = _status,
            )
        }

        /**
         * Uses the same wrappers as fromJson, in RESPONSE_NAMES order, so the written shape
         * matches what is read back.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDalvozaRewardHistoryQuery.DalvozaReward) {
            writer.name("id")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("vouchers")
            Voucher.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.vouchers)
            writer.name("offer")
            Offer.obj(true).nullable().toJson(writer, customScalarAdapters, value.offer)
            writer.name("claimedAt")
            DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.claimedAt)
            writer.name("status")
            ValueEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        }
    }

    /**
     * Reads __typename, then each inline fragment whose type condition it matches.
     */
    object Voucher : Adapter<GetDalvozaRewardHistoryQuery.Voucher> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDalvozaRewardHistoryQuery.Voucher {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A voucher without __typename throws IllegalStateException here, before any fragment
            // is tried.
            check(__typename != null) { "__typename was not found" }

            var _onDalvozaVoucherType: GetDalvozaRewardHistoryQuery.OnDalvozaVoucherType? = null
            // evaluate checks __typename against the type condition, also taking the false
            // variables and deferred fragment identifiers from customScalarAdapters. For example,
            // a __typename of DalvozaVoucherType matches here, while the Shoptopus check below
            // does not, which leaves that fragment null.
            if (possibleTypes("DalvozaVoucherType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // rewind works only on the buffered object supplied by Voucher.obj(true); it
                // returns to the object's first key so that OnDalvozaVoucherType can scan for
                // expiresAt.
                reader.rewind()
                _onDalvozaVoucherType = OnDalvozaVoucherType.fromJson(reader, customScalarAdapters)
            }

            var _onShoptopusVoucherType: GetDalvozaRewardHistoryQuery.OnShoptopusVoucherType? = null
            // Checked independently of the first condition; each match rewinds for its own pass
            // over the object.
            if (possibleTypes("ShoptopusVoucherType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onShoptopusVoucherType = OnShoptopusVoucherType.fromJson(reader, customScalarAdapters)
            }

            return GetDalvozaRewardHistoryQuery.Voucher(
                __typename = __typename,
                onDalvozaVoucherType = _onDalvozaVoucherType,
                onShoptopusVoucherType = _onShoptopusVoucherType,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDalvozaRewardHistoryQuery.Voucher) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields are written without a name of their own, so they merge into the
            // voucher object after __typename; a null fragment writes nothing.
            value.onDalvozaVoucherType?.let { OnDalvozaVoucherType.toJson(writer, customScalarAdapters, it) }
            value.onShoptopusVoucherType?.let { OnShoptopusVoucherType.toJson(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Reads only expiresAt from a voucher object that Voucher has rewound; other keys of that
     * object are not captured, and a null or absent expiresAt leaves the fragment holding null.
     */
    object OnDalvozaVoucherType : Adapter<GetDalvozaRewardHistoryQuery.OnDalvozaVoucherType> {
        val RESPONSE_NAMES: List<String> = listOf("expiresAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDalvozaRewardHistoryQuery.OnDalvozaVoucherType {
            var _expiresAt: Instant? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _expiresAt = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetDalvozaRewardHistoryQuery.OnDalvozaVoucherType(expiresAt = _expiresAt)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDalvozaRewardHistoryQuery.OnDalvozaVoucherType) {
            writer.name("expiresAt")
            DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.expiresAt)
        }
    }

    /**
     * Reads only code from the rewound voucher object; an absent key and JSON null both give null.
     */
    object OnShoptopusVoucherType : Adapter<GetDalvozaRewardHistoryQuery.OnShoptopusVoucherType> {
        val RESPONSE_NAMES: List<String> = listOf("code")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDalvozaRewardHistoryQuery.OnShoptopusVoucherType {
            var _code: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetDalvozaRewardHistoryQuery.OnShoptopusVoucherType(code = _code)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDalvozaRewardHistoryQuery.OnShoptopusVoucherType) {
            writer.name("code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
        }
    }

    /**
     * __typename, then the DalvozaOfferDetails fragment read again from the start of the same
     * object.
     */
    object Offer : Adapter<GetDalvozaRewardHistoryQuery.Offer> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDalvozaRewardHistoryQuery.Offer {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment is read unconditionally, whatever __typename says, and this rewind
            // relies on the buffered Offer.obj(true) wrapper.
            reader.rewind()
            val _dalvozaOfferDetails = DalvozaOfferDetailsAdapter.fromJson(reader, customScalarAdapters)

            // A missing __typename throws only after the fragment has been read.
            return GetDalvozaRewardHistoryQuery.Offer(
                __typename = __typename ?: missingField(reader, "__typename"),
                dalvozaOfferDetails = _dalvozaOfferDetails,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDalvozaRewardHistoryQuery.Offer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields follow __typename in the same offer object rather than under a
            // key.
            DalvozaOfferDetailsAdapter.toJson(writer, customScalarAdapters, value.dalvozaOfferDetails)
        }
    }
}
