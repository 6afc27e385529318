/*
 * Emits the single variable of the onboarding mutation under the key input, into a variables
 * object the caller has already opened.
 */
package app.graphql.adapter5

import app.adapters2.PropertyAccountAdapter
import app.flex.graphql.StartFentaNiaOnboardingMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Writes the variables of StartFentaNiaOnboardingMutation.
 */
data object FentaNiaInputAdapter {
    fun writeInput(
        writer: JsonWriter,
        value: StartFentaNiaOnboardingMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("input")
        // obj() wraps the fields written by PropertyAccountAdapter in their own JSON object.
        PropertyAccountAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
