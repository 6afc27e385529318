package adapters3

import app.agreements.GetProductCodeForAgreementQuery

/**
 * Top-level data for the product code query.
 */
object AgreementsAdapter : M4.a_2<GetProductCodeForAgreementQuery.Data> {
  private val RESPONSE_NAMES = listOf("agreements")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetProductCodeForAgreementQuery.Data {
    var agreements: GetProductCodeForAgreementQuery.Agreements? = null

    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // The agreements key is read through AgreementEdgesAdapter.
        0 -> agreements = M4.b_2.b(M4.b_2.d(AgreementEdgesAdapter, false, 1, null)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no check after the loop, so a missing agreements value reaches Data as null.
    return GetProductCodeForAgreementQuery.Data(agreements)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetProductCodeForAgreementQuery.Data) {
    writer.N("agreements")
    M4.b_2.b(M4.b_2.d(AgreementEdgesAdapter, false, 1, null)).a(writer, customScalarAdapters, value.agreements)
  }
}
