package adapters

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.energy.LegalDocumentLanguageOption

object EnumAdapter2 : a_2<LegalDocumentLanguageOption> {
    override fun b(reader: f_2, customScalarAdapters: C_2): LegalDocumentLanguageOption {
        // A null string from the reader throws at !!, so the field must be present.
        return LegalDocumentLanguageOption.fromRawValue(reader.P()!!)
    }
    override fun a(writer: g_2, customScalarAdapters: C_2, value: LegalDocumentLanguageOption) {
        writer.R(value.rawValue)
    }
}
