/*
 * Reads and writes the ShoptopusVoucherType fragment of a reward history voucher, which holds only
 * an optional code. VoucherUnionAdapter calls it after rewinding, so it reads the same object the
 * union read.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.queries.RewardHistoryQuery

internal object ShoptopusVoucherAdapter : Adapter<RewardHistoryQuery.OnShoptopusVoucherType> {
  private val RESPONSE_NAMES = listOf("code")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RewardHistoryQuery.OnShoptopusVoucherType {
    var code: String? = null
    // Any name other than code ends the loop, and a missing or null code gives null.
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return RewardHistoryQuery.OnShoptopusVoucherType(
      code = code
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RewardHistoryQuery.OnShoptopusVoucherType
  ) {
    writer.name("code")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
