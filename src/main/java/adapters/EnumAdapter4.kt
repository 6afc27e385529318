package adapters

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.energy.ServiceProviderChoices

object EnumAdapter4 : a_2<ServiceProviderChoices> {
    override fun b(reader: f_2, customScalarAdapters: C_2): ServiceProviderChoices {
        // A null reader value fails at !! before fromRawValue is ever called.
        return ServiceProviderChoices.fromRawValue(reader.P()!!)
    }
    override fun a(writer: g_2, customScalarAdapters: C_2, value: ServiceProviderChoices) {
        writer.R(value.rawValue)
    }
}
