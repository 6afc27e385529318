package adapters3

import app.agreements.GetProductCodeForAgreementQuery

/**
 * Reads the product code, the one field this query chain checks below the edges.
 */
object ProductCodeAdapter : M4.a_2<GetProductCodeForAgreementQuery.Product> {
  private val RESPONSE_NAMES = listOf("code")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetProductCodeForAgreementQuery.Product {
    var code: String? = null

    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> code = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Reached only when no code value was read.
    if (code == null) {
      M4.f_2.a(reader, "code")
    }

    return GetProductCodeForAgreementQuery.Product(code)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetProductCodeForAgreementQuery.Product) {
    writer.N("code")
    M4.b_2.a.a(writer, customScalarAdapters, value.code)
  }
}
