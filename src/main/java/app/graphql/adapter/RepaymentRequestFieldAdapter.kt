package app.graphql.adapter

import app.account.models.RequestRefundMutation

/**
 * Unwraps "submitRepaymentRequest" to its "repaymentRequest" object. It delegates to
 * RepaymentRequestAdapter with the same wrapping in both directions.
 */
public object RepaymentRequestFieldAdapter : M4.a_2<RequestRefundMutation.SubmitRepaymentRequest> {
  private val RESPONSE_NAMES: List<String> = listOf("repaymentRequest")

  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      RequestRefundMutation.SubmitRepaymentRequest {
    // Stays null when the field is absent; there is no fallback.
    var repaymentRequest: RequestRefundMutation.RepaymentRequest? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> repaymentRequest =
            M4.b_2.b(M4.b_2.c(RepaymentRequestAdapter)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return RequestRefundMutation.SubmitRepaymentRequest(
        repaymentRequest = repaymentRequest
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: RequestRefundMutation.SubmitRepaymentRequest
  ) {
    writer.N("repaymentRequest")
    M4.b_2.b(M4.b_2.c(RepaymentRequestAdapter)).a(writer, customScalarAdapters,
        value.repaymentRequest)
  }
}
