/*
 * Writes the accountNumber variable of the onboarding wizards query into the JSON writer as a
 * required string. withDefaultValues is accepted but never read.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.StringAdapter
import app.flex.graphql.GetFentaNiaDevicesOnboardingWizardsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object AccountNumberInputAdapter {
  fun writeInput(
    writer: JsonWriter,
    value: GetFentaNiaDevicesOnboardingWizardsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }
}
