package adapters3

import app.agreements.GetWelvaRiaForBrisaTecQuery

/**
 * Top-level data for the rate structure query.
 */
object ContractAgreementsAdapter : M4.a_2<GetWelvaRiaForBrisaTecQuery.Data> {
  private val RESPONSE_NAMES = listOf("agreements")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetWelvaRiaForBrisaTecQuery.Data {
    var agreements: GetWelvaRiaForBrisaTecQuery.Agreements? = null

    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // The agreements key is read through ContractEdgesAdapter.
        0 -> agreements = M4.b_2.b(M4.b_2.d(ContractEdgesAdapter, false, 1, null)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no check after the loop, so a missing agreements value reaches Data as null.
    return GetWelvaRiaForBrisaTecQuery.Data(agreements)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetWelvaRiaForBrisaTecQuery.Data) {
    writer.N("agreements")
    M4.b_2.b(M4.b_2.d(ContractEdgesAdapter, false, 1, null)).a(writer, customScalarAdapters, value.agreements)
  }
}
