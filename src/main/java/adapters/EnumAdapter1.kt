package adapters

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.energy.EFLLanguage

object EnumAdapter1 : a_2<EFLLanguage> {
    override fun b(reader: f_2, customScalarAdapters: C_2): EFLLanguage {
        // The !! throws NullPointerException when the reader yields null instead of a string.
        return EFLLanguage.fromRawValue(reader.P()!!)
    }
    override fun a(writer: g_2, customScalarAdapters: C_2, value: EFLLanguage) {
        // Writes rawValue, the same string form that b reads back.
        writer.R(value.rawValue)
    }
}
