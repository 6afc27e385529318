/*
 * Converts the data payload of RequestRefundMutation to and from Data. This is the outer level of
 * a chain that continues through RepaymentRequestFieldAdapter to RepaymentRequestAdapter. The
 * single submitRepaymentRequest field is read and written through obj() and nullable(). A JSON
 * null or an absent key leaves it null, and a present object is parsed by
 * RepaymentRequestFieldAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.RequestRefundMutation

public object SubmitRepaymentRequestAdapter : Adapter<RequestRefundMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("submitRepaymentRequest")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RequestRefundMutation.Data {
    var submitRepaymentRequest: RequestRefundMutation.SubmitRepaymentRequest? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> submitRepaymentRequest =
            RepaymentRequestFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RequestRefundMutation.Data(
        submitRepaymentRequest = submitRepaymentRequest
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestRefundMutation.Data
  ) {
    // The key is always written, and its value is JSON null when submitRepaymentRequest is null.
    writer.name("submitRepaymentRequest")
    RepaymentRequestFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.submitRepaymentRequest)
  }
}
