package adapters

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.energy.ServiceProvider

object EnumAdapter5 : a_2<ServiceProvider> {
    override fun b(reader: f_2, customScalarAdapters: C_2): ServiceProvider {
        // The !! throws NullPointerException when the reader yields null instead of a string.
        return ServiceProvider.fromRawValue(reader.P()!!)
    }
    override fun a(writer: g_2, customScalarAdapters: C_2, value: ServiceProvider) {
        writer.R(value.rawValue)
    }
}
