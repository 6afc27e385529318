/*
 * Reads and writes the onboarding-wizard object, which carries only a required id string.
 * OnboardingAccountAdapter uses it, through obj() and nullable(), for each device's optional
 * wizard.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.flex.graphql.GetFentaNiaDevicesOnboardingWizardsQuery

object IdAdapter : Adapter<GetFentaNiaDevicesOnboardingWizardsQuery.OnboardingWizard> {
    private val RESPONSE_KEYS = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaDevicesOnboardingWizardsQuery.OnboardingWizard {
        var id: String? = null

        // Any index other than 0 from selectName ends the loop, and a repeated id keeps the last
        // value.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so a wizard object without an id, such as {}, fails the parse
        // rather than yielding an empty wizard.
        if (id == null) { missingField(reader, "id") }

        return GetFentaNiaDevicesOnboardingWizardsQuery.OnboardingWizard(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaDevicesOnboardingWizardsQuery.OnboardingWizard) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
