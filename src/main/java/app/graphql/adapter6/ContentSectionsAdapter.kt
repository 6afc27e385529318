/*
 * Converts the content block of the external-links query, which groups six optional link objects,
 * each under its own snake-case key and each read by its own adapter. fromJson fills one local per
 * key as the keys arrive and builds Content once the object ends. toJson writes the six keys in
 * list order, using JSON null for any absent link. The index of a key in RESPONSE_NAMES must equal
 * its branch number in the when.
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.model.GetFentaNiaExternalLinksQuery

object ContentSectionsAdapter : Adapter<GetFentaNiaExternalLinksQuery.Content> {
  /**
   * Example: for {"privacy_policy": {...}, "give_feedback": null}, selectName returns 3, then 1,
   * then -1, so privacyPolicy is set, giveFeedback stays null and the loop ends.
   */
  private val RESPONSE_NAMES = listOf("request_integration", "give_feedback",
    "terms_and_conditions", "privacy_policy", "multiple_evs", "right_of_withdrawal")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaExternalLinksQuery.Content {
    var requestIntegration: GetFentaNiaExternalLinksQuery.RequestIntegration? = null
    var giveFeedback: GetFentaNiaExternalLinksQuery.GiveFeedback? = null
    var termsAndConditions: GetFentaNiaExternalLinksQuery.TermsAndConditions? = null
    var privacyPolicy: GetFentaNiaExternalLinksQuery.PrivacyPolicy? = null
    var multipleEvs: GetFentaNiaExternalLinksQuery.MultipleEvs? = null
    var rightOfWithdrawal: GetFentaNiaExternalLinksQuery.RightOfWithdrawal? = null

    while (true) {
      // Each branch wraps its adapter with obj(), which frames the nested object, and with
      // nullable(), which returns null for a JSON null without calling the inner adapter.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> requestIntegration = RequestIntegrationLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> giveFeedback = GiveFeedbackLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> termsAndConditions = TermsAndConditionsLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> privacyPolicy = PrivacyPolicyLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> multipleEvs = MultipleEvsLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        5 -> rightOfWithdrawal = RightOfWithdrawalLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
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
   * Adding a link means adding a key to RESPONSE_NAMES, a local and a branch in fromJson, a
   * constructor argument, and a matching pair of lines here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaExternalLinksQuery.Content) {
    writer.name("request_integration")
    RequestIntegrationLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.requestIntegration)

    writer.name("give_feedback")
    GiveFeedbackLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.giveFeedback)

    writer.name("terms_and_conditions")
    TermsAndConditionsLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.termsAndConditions)

    writer.name("privacy_policy")
    PrivacyPolicyLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.privacyPolicy)

    writer.name("multiple_evs")
    MultipleEvsLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.multipleEvs)

    writer.name("right_of_withdrawal")
    RightOfWithdrawalLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.rightOfWithdrawal)
  }
}
