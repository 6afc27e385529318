/*
 * Converts each device entry of the onboarding-wizards query, which has a required id and type
 * name plus an optional wizard object parsed by IdAdapter. DevicesDataAdapter3 applies it to every
 * element of its devices list through obj(). obj() supplies the object braces, which this adapter
 * neither reads nor writes itself. toJson writes the three keys in the order the parser lists
 * them.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.flex.graphql.GetFentaNiaDevicesOnboardingWizardsQuery

object OnboardingAccountAdapter : Adapter<GetFentaNiaDevicesOnboardingWizardsQuery.Device> {
    private val RESPONSE_KEYS = listOf("id", "__typename", "onboardingWizard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaDevicesOnboardingWizardsQuery.Device {
        var id: String? = null
        var typename: String? = null
        var onboardingWizard: GetFentaNiaDevicesOnboardingWizardsQuery.OnboardingWizard? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null wizard becomes null. A wizard that is present must carry an id, or
                // IdAdapter fails the whole parse.
                2 -> onboardingWizard = IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so both id and __typename must appear in every device entry.
        if (id == null) { missingField(reader, "id") }
        if (typename == null) { missingField(reader, "__typename") }

        return GetFentaNiaDevicesOnboardingWizardsQuery.Device(id, typename, onboardingWizard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaDevicesOnboardingWizardsQuery.Device) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name("onboardingWizard")
        IdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.onboardingWizard)
    }
}

/**
 * This private alias lets toJson read __typename under the name typename.
 */
private val GetFentaNiaDevicesOnboardingWizardsQuery.Device.typename: String get() = __typename
