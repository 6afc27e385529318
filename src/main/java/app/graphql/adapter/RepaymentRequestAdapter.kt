/*
 * Maps the repaymentRequest object of RequestRefundMutation between JSON and RepaymentRequest,
 * which has an optional requestId string and an optional RepaymentRequestStatus. The status is
 * converted by TextEnumAdapter wrapped in nullable(), so a JSON null status becomes null without
 * reaching that adapter. Neither field is required, so an empty object yields a model with both
 * fields null.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.account.models.RequestRefundMutation
import app.account.screens.TextEnumAdapter
import app.banking.RepaymentRequestStatus

public object RepaymentRequestAdapter : Adapter<RequestRefundMutation.RepaymentRequest> {
  /**
   * Only two keys are matched: index 0 is requestId and index 1 is status, the order the when
   * branches expect.
   */
  private val RESPONSE_NAMES: List<String> = listOf("requestId", "status")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RequestRefundMutation.RepaymentRequest {
    var requestId: String? = null
    var status: RepaymentRequestStatus? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> requestId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> status =
            TextEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RequestRefundMutation.RepaymentRequest(
        requestId = requestId,
        status = status
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestRefundMutation.RepaymentRequest
  ) {
    writer.name("requestId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestId)
    writer.name("status")
    TextEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
  }
}
