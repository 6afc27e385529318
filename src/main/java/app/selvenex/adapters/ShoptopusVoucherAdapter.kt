/*
 * Reads and writes the ShoptopusVoucherType part of a voucher, which is a single nullable code.
 * VoucherAdapter calls fromJson only after rewinding its buffered object when __typename matches,
 * and calls toJson only when that part is present.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.queries.RewardHistoryQuery

object ShoptopusVoucherAdapter : Adapter<RewardHistoryQuery.OnShoptopusVoucherType> {
    private val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardHistoryQuery.OnShoptopusVoucherType {
        var code: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A voucher with no code, or with "code": null, still yields OnShoptopusVoucherType(code =
        // null).
        return RewardHistoryQuery.OnShoptopusVoucherType(
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardHistoryQuery.OnShoptopusVoucherType) {
        // code is always written, as null when unset.
        writer.name("code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}
