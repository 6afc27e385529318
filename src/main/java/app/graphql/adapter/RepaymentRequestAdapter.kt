package app.graphql.adapter

import app.account.models.RequestRefundMutation
import app.account.screens.TextEnumAdapter
import app.banking.RepaymentRequestStatus

public object RepaymentRequestAdapter : M4.a_2<RequestRefundMutation.RepaymentRequest> {
  /**
   * Index 0 is requestId and 1 is status; keep the branches in step with this list.
   */
  private val RESPONSE_NAMES: List<String> = listOf("requestId", "status")

  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      RequestRefundMutation.RepaymentRequest {
    var requestId: String? = null
    // Decoded through TextEnumAdapter into RepaymentRequestStatus. Both fields stay null when
    // absent, with no fallback.
    var status: RepaymentRequestStatus? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> requestId = M4.b_2.i.b(reader, customScalarAdapters)
        1 -> status =
            M4.b_2.b(TextEnumAdapter).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return RequestRefundMutation.RepaymentRequest(
        requestId = requestId,
        status = status
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: RequestRefundMutation.RepaymentRequest
  ) {
    writer.N("requestId")
    M4.b_2.i.a(writer, customScalarAdapters, value.requestId)
    writer.N("status")
    M4.b_2.b(TextEnumAdapter).a(writer, customScalarAdapters, value.status)
  }
}
