package app.flex.graphql

import M4.C_2
import M4.Z_2
import M4.a_2
import M4.b_2
import M4.t
import Q4.g_2
import app.devices.query.OnboardingWizardQuery
import app.energy2.AccountFieldDefinitions
import app.graphql.adapter5.AccountNumberInputAdapter
import app.graphql.adapter5.DevicesDataAdapter3

class GetFentaNiaDevicesOnboardingWizardsQuery(val accountNumber: String) : Z_2<GetFentaNiaDevicesOnboardingWizardsQuery.Data> {
    override fun c(): String = document()

    override fun a(): a_2<Data> = b_2.d(DevicesDataAdapter3)

    override fun d(writer: g_2, customScalarAdapters: C_2, withDefaultValues: Boolean) = AccountNumberInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)


    override fun e(): t = t.a_2("data", AccountFieldDefinitions.queryOperation).e(OnboardingWizardQuery.devicesFields).c()
    override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is GetFentaNiaDevicesOnboardingWizardsQuery) return false; if (accountNumber != other.accountNumber) return false; return true }
    override fun hashCode(): Int = accountNumber.hashCode()
    override fun toString(): String = "GetFentaNiaDevicesOnboardingWizardsQuery(accountNumber=$accountNumber)"

    override fun b(): String = "a13da51eac0c2c61f68ed52a8d188cc044a9bb178b1cf2042e88166ff5e45a6a"

    override fun f(): String = "GetFentaNiaDevicesOnboardingWizards"

    companion object { fun document(): String = "query GetFentaNiaDevicesOnboardingWizards(\$accountNumber: String!) { devices(accountNumber: \$accountNumber) { id __typename onboardingWizard { id } } }" }

    data class Data(val devices: List<Device>?) : Z_2.a_2 { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Data) return false; if (devices != other.devices) return false; return true }; override fun hashCode(): Int = devices.hashCode(); override fun toString(): String = "Data(devices=$devices)" }

    data class Device(val id: String, val __typename: String, val onboardingWizard: OnboardingWizard?) { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is Device) return false; if (id != other.id) return false; if (__typename != other.__typename) return false; if (onboardingWizard != other.onboardingWizard) return false; return true }; override fun hashCode(): Int { var v = id.hashCode(); v = 31 * v + __typename.hashCode(); v = 31 * v + onboardingWizard.hashCode(); return v }; override fun toString(): String = "Device(id=$id, __typename=${__typename}, onboardingWizard=$onboardingWizard)" }

    data class OnboardingWizard(val id: String) { override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is OnboardingWizard) return false; if (id != other.id) return false; return true }; override fun hashCode(): Int = id.hashCode(); override fun toString(): String = "OnboardingWizard(id=$id)" }
}
