/*
 * Converts a reward history voucher, whose fields depend on its GraphQL type. fromJson first finds
 * __typename. Then, for each fragment type that matches, it rewinds the reader and lets
 * ExpiresAtAdapter or ShoptopusVoucherAdapter parse the same object. toJson writes __typename and
 * then the fields of each fragment that is set, all in one object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import app.graphql.queries.RewardHistoryQuery

internal object VoucherUnionAdapter : Adapter<RewardHistoryQuery.Voucher> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RewardHistoryQuery.Voucher {
    var __typename: String? = null
    // The first pass looks only for __typename and stops at any other name.
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // __typename is needed to choose fragments, so reading throws when it is absent.
    val __typename_ = __typename ?: throw IllegalStateException("__typename was not found")
    // This is true when the typename is DalvozaVoucherType. For a ShoptopusVoucherType voucher it
    // is false, and onDalvozaVoucherType stays null.
    val onDalvozaVoucherType = if (possibleTypes("DalvozaVoucherType").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Rewinding returns to the start of the object, so the fragment adapter reads fields that
      // the first pass skipped.
      reader.rewind()
      ExpiresAtAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    // This is checked independently of the Dalvoza match, so one typename may set both fragments,
    // or neither.
    val onShoptopusVoucherType = if (possibleTypes("ShoptopusVoucherType").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      ShoptopusVoucherAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    // A typename that matches neither type still gives a Voucher, with both fragments null.
    return RewardHistoryQuery.Voucher(
      __typename = __typename_,
      onDalvozaVoucherType = onDalvozaVoucherType,
      onShoptopusVoucherType = onShoptopusVoucherType
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RewardHistoryQuery.Voucher
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Fragment fields are written straight into the current object after __typename, because
    // neither fragment adapter is wrapped with obj().
    if (value.onDalvozaVoucherType != null) {
      ExpiresAtAdapter.toJson(writer, customScalarAdapters, value.onDalvozaVoucherType)
    }
    if (value.onShoptopusVoucherType != null) {
      ShoptopusVoucherAdapter.toJson(writer, customScalarAdapters, value.onShoptopusVoucherType)
    }
  }
}
