/*
 * Writes the two required string variables of GetFentaNiaOnboardingWizardWithIDQuery,
 * accountNumber and then wizardId, into an object the caller has already opened.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.GetFentaNiaOnboardingWizardWithIDQuery
import app.graphql.api.Adapters

object WizardVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetFentaNiaOnboardingWizardWithIDQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("accountNumber")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

        // Like accountNumber, wizardId uses the non-null StringAdapter, so this adapter never
        // writes a JSON null for it.
        writer.name("wizardId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.wizardId)
    }
}
