/*
 * Defines an Apollo GraphQL query that lists an account's devices together with the id of each
 * device's onboarding wizard. The single accountNumber variable is written by
 * AccountNumberInputAdapter, and the reply is parsed by DevicesDataAdapter3 into Data, each Device
 * and its optional OnboardingWizard. No device filter is declared, so the reply covers every
 * device the server returns for the account. Equality and hashing depend on accountNumber alone.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.devices.query.OnboardingWizardQuery
import app.energy2.AccountFieldDefinitions
import app.graphql.adapter5.AccountNumberInputAdapter
import app.graphql.adapter5.DevicesDataAdapter3

class GetFentaNiaDevicesOnboardingWizardsQuery(val accountNumber: String) : Query<GetFentaNiaDevicesOnboardingWizardsQuery.Data> {
    /**
     * Delegates to the companion function, so the query text can also be read without building an
     * instance.
     */
    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = DevicesDataAdapter3.obj()

    /**
     * The document declares only $accountNumber as String!, so the written variables hold that one
     * non-null key.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = AccountNumberInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)


    /**
     * The selections come from OnboardingWizardQuery.devicesFields and must describe the same
     * fields as the document text for cached results to line up.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", AccountFieldDefinitions.queryOperation).selections(OnboardingWizardQuery.devicesFields).build()
    override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is GetFentaNiaDevicesOnboardingWizardsQuery) return false; if (accountNumber != other.accountNumber) return false; return true }
    /**
     * Uses the hash of accountNumber alone, which keeps it consistent with equals, since equals
     * compares only that field.
     */
    override fun hashCode(): Int = accountNumber.hashCode()
    override fun toString(): String = "GetFentaNiaDevicesOnboardingWizardsQuery(accountNumber=$accountNumber)"

    override fun id(): String = "a13da51eac0c2c61f68ed52a8d188cc044a9bb178b1cf2042e88166ff5e45a6a"

    override fun name(): String = "GetFentaNiaDevicesOnboardingWizards"

    /**
     * Requests id and __typename for each device, and only the id of its onboardingWizard.
     */
    companion object { fun document(): String = "query GetFentaNiaDevicesOnboardingWizards(\$accountNumber: String!) { devices(accountNumber: \$accountNumber) { id __typename onboardingWizard { id } } }" }

    data class Data(val devices: List<Device>?) : Query.Data { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Data) return false; if (devices != other.devices) return false; return true }; override fun hashCode(): Int = devices.hashCode(); override fun toString(): String = "Data(devices=$devices)" }

    /**
     * onboardingWizard is nullable, so a device without a wizard still parses. A null wizard adds
     * 0 to the hash through 31 * v + 0.
     */
    data class Device(val id: String, val __typename: String, val onboardingWizard: OnboardingWizard?) { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Device) return false; if (id != other.id) return false; if (__typename != other.__typename) return false; if (onboardingWizard != other.onboardingWizard) return false; return true }; override fun hashCode(): Int { var v = id.hashCode(); v = 31 * v + __typename.hashCode(); v = 31 * v + onboardingWizard.hashCode(); return v }; override fun toString(): String = "Device(id=$id, __typename=${__typename}, onboardingWizard=$onboardingWizard)" }

    /**
     * Holds only the wizard id. Equality and hash follow that one string.
     */
    data class OnboardingWizard(val id: String) { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is OnboardingWizard) return false; if (id != other.id) return false; return true }; override fun hashCode(): Int = id.hashCode(); override fun toString(): String = "OnboardingWizard(id=$id)" }
}
