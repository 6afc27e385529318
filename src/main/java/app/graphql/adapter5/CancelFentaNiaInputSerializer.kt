/*
 * Writes the variables of CancelOnboardingWizardMutation as the name "input" followed by
 * value.input, which WizardIdInputAdapter writes as a JSON object. The caller must already have
 * opened the enclosing JSON object.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.adapters2.WizardIdInputAdapter
import app.flex.graphql.CancelOnboardingWizardMutation
import app.graphql.api.Adapters

object CancelFentaNiaInputSerializer {
    fun write(writer: JsonWriter, value: CancelOnboardingWizardMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        Adapters.obj(WizardIdInputAdapter, false).toJson(writer, customScalarAdapters, value.input)
    }
}
