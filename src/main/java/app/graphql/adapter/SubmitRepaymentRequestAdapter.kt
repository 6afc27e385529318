package app.graphql.adapter

import app.account.models.RequestRefundMutation

/**
 * Top-level Data for RequestRefundMutation. The "submitRepaymentRequest" object goes to
 * RepaymentRequestFieldAdapter, with the same wrapping on read and write.
 */
public object SubmitRepaymentRequestAdapter : M4.a_2<RequestRefundMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("submitRepaymentRequest")

  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      RequestRefundMutation.Data {
    // Stays null when the field is absent; there is no fallback.
    var submitRepaymentRequest: RequestRefundMutation.SubmitRepaymentRequest? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> submitRepaymentRequest =
            M4.b_2.b(M4.b_2.c(RepaymentRequestFieldAdapter)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return RequestRefundMutation.Data(
        submitRepaymentRequest = submitRepaymentRequest
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: RequestRefundMutation.Data
  ) {
    writer.N("submitRepaymentRequest")
    M4.b_2.b(M4.b_2.c(RepaymentRequestFieldAdapter)).a(writer,
        customScalarAdapters, value.submitRepaymentRequest)
  }
}
