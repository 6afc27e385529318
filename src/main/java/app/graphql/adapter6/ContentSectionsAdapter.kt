package app.graphql.adapter6

import M4.C_2
import app.graphql.model.GetFentaNiaExternalLinksQuery

/**
 * Holds the six external link sections. Each section has its own adapter and its own model type.
 */
object ContentSectionsAdapter : M4.a_2<GetFentaNiaExternalLinksQuery.Content> {
  /**
   * Names must match the snake_case response keys. Each position is the index the when in b relies
   * on: 0 is "request_integration" and 5 is "right_of_withdrawal".
   */
  private val RESPONSE_NAMES = listOf("request_integration", "give_feedback",
    "terms_and_conditions", "privacy_policy", "multiple_evs", "right_of_withdrawal")

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GetFentaNiaExternalLinksQuery.Content {
    // Each section starts null and stays null when its key is absent. A repeated key overwrites
    // the earlier value.
    var requestIntegration: GetFentaNiaExternalLinksQuery.RequestIntegration? = null
    var giveFeedback: GetFentaNiaExternalLinksQuery.GiveFeedback? = null
    var termsAndConditions: GetFentaNiaExternalLinksQuery.TermsAndConditions? = null
    var privacyPolicy: GetFentaNiaExternalLinksQuery.PrivacyPolicy? = null
    var multipleEvs: GetFentaNiaExternalLinksQuery.MultipleEvs? = null
    var rightOfWithdrawal: GetFentaNiaExternalLinksQuery.RightOfWithdrawal? = null

    while (true) {
      // Any index outside 0..5 ends the loop. A name added to the list therefore needs a matching
      // branch, or reading stops there.
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> requestIntegration = M4.b_2.b(M4.b_2.d(RequestIntegrationLinkAdapter, false, 1, null)).b(reader, customScalarAdapters)
        1 -> giveFeedback = M4.b_2.b(M4.b_2.d(GiveFeedbackLinkAdapter, false, 1, null)).b(reader, customScalarAdapters)
        2 -> termsAndConditions = M4.b_2.b(M4.b_2.d(TermsAndConditionsLinkAdapter, false, 1, null)).b(reader, customScalarAdapters)
        3 -> privacyPolicy = M4.b_2.b(M4.b_2.d(PrivacyPolicyLinkAdapter, false, 1, null)).b(reader, customScalarAdapters)
        4 -> multipleEvs = M4.b_2.b(M4.b_2.d(MultipleEvsLinkAdapter, false, 1, null)).b(reader, customScalarAdapters)
        5 -> rightOfWithdrawal = M4.b_2.b(M4.b_2.d(RightOfWithdrawalLinkAdapter, false, 1, null)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaExternalLinksQuery.Content(
      requestIntegration = requestIntegration,
      giveFeedback = giveFeedback,
      termsAndConditions = termsAndConditions,
      privacyPolicy = privacyPolicy,
      multipleEvs = multipleEvs,
      rightOfWithdrawal = rightOfWithdrawal
    )
  }

  /**
   * Every section name is written, in the same order as RESPONSE_NAMES, whichever values are null.
   */
  override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GetFentaNiaExternalLinksQuery.Content) {
    writer.N("request_integration")
    M4.b_2.b(M4.b_2.d(RequestIntegrationLinkAdapter, false, 1, null)).a(writer, customScalarAdapters, value.requestIntegration)

    writer.N("give_feedback")
    M4.b_2.b(M4.b_2.d(GiveFeedbackLinkAdapter, false, 1, null)).a(writer, customScalarAdapters, value.giveFeedback)

    writer.N("terms_and_conditions")
    M4.b_2.b(M4.b_2.d(TermsAndConditionsLinkAdapter, false, 1, null)).a(writer, customScalarAdapters, value.termsAndConditions)

    writer.N("privacy_policy")
    M4.b_2.b(M4.b_2.d(PrivacyPolicyLinkAdapter, false, 1, null)).a(writer, customScalarAdapters, value.privacyPolicy)

    writer.N("multiple_evs")
    M4.b_2.b(M4.b_2.d(MultipleEvsLinkAdapter, false, 1, null)).a(writer, customScalarAdapters, value.multipleEvs)

    writer.N("right_of_withdrawal")
    M4.b_2.b(M4.b_2.d(RightOfWithdrawalLinkAdapter, false, 1, null)).a(writer, customScalarAdapters, value.rightOfWithdrawal)
  }
}
