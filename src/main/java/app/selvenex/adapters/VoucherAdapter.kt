/*
 * Decodes a voucher whose shape depends on its __typename. A first pass reads only that field, and
 * then each matching type gets its own parse of the same object. DalvozaVoucherType fills
 * onDalvozaVoucherType through VoucherExpiresAtAdapter, and ShoptopusVoucherType fills
 * onShoptopusVoucherType through ShoptopusVoucherAdapter. RewardAdapter wraps this adapter in
 * obj(true) so the rewinds have a buffer.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import app.graphql.queries.RewardHistoryQuery

object VoucherAdapter : Adapter<RewardHistoryQuery.Voucher> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardHistoryQuery.Voucher {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the missingField calls elsewhere, check throws an IllegalStateException here,
        // before any fragment is read.
        check(__typename != null) { "__typename was not found" }

        // Each inline fragment is read only when the typename matches its type condition
        var onDalvozaVoucherType: RewardHistoryQuery.OnDalvozaVoucherType? = null
        // For __typename "ShoptopusVoucherType" this test fails and onDalvozaVoucherType stays
        // null. A typename matching neither type leaves both fragments null but still returns a
        // Voucher.
        if (possibleTypes("DalvozaVoucherType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onDalvozaVoucherType = VoucherExpiresAtAdapter.fromJson(reader, customScalarAdapters)
        }

        var onShoptopusVoucherType: RewardHistoryQuery.OnShoptopusVoucherType? = null
        // Each branch rewinds on its own, so this read does not depend on whether the Dalvoza
        // branch ran first.
        if (possibleTypes("ShoptopusVoucherType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onShoptopusVoucherType = ShoptopusVoucherAdapter.fromJson(reader, customScalarAdapters)
        }

        return RewardHistoryQuery.Voucher(
            __typename = __typename,
            onDalvozaVoucherType = onDalvozaVoucherType,
            onShoptopusVoucherType = onShoptopusVoucherType
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardHistoryQuery.Voucher) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Only a fragment that is set gets written, and its fields merge into the voucher object
        // after __typename.
        value.onDalvozaVoucherType?.let { VoucherExpiresAtAdapter.toJson(writer, customScalarAdapters, it) }
        value.onShoptopusVoucherType?.let { ShoptopusVoucherAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
