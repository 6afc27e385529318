/*
 * Converts the submitRepaymentRequest object of RequestRefundMutation to and from
 * SubmitRepaymentRequest, whose one field is the nullable repaymentRequest. It sits between
 * SubmitRepaymentRequestAdapter, which wraps it with obj(), and RepaymentRequestAdapter, which it
 * wraps the same way. At each level, toJson writes only names and values, while obj() opens and
 * closes the objects.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.RequestRefundMutation

public object RepaymentRequestFieldAdapter : Adapter<RequestRefundMutation.SubmitRepaymentRequest> {
  private val RESPONSE_NAMES: List<String> = listOf("repaymentRequest")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RequestRefundMutation.SubmitRepaymentRequest {
    // Null both when the key is missing and when it is JSON null.
    var repaymentRequest: RequestRefundMutation.RepaymentRequest? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> repaymentRequest =
            RepaymentRequestAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RequestRefundMutation.SubmitRepaymentRequest(
        repaymentRequest = repaymentRequest
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestRefundMutation.SubmitRepaymentRequest
  ) {
    writer.name("repaymentRequest")
    RepaymentRequestAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.repaymentRequest)
  }
}
