package app.graphql.adapter4

import M4.C_2
import M4.a_2
import M4.b_2
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.Agreement
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.Data

/**
 * Handles the top-level Data of the rate-structure query. agreement is read through
 * ProductAdapter, which handles Agreement despite its name.
 */
object AgreementAdapter : a_2<Data> {
    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): Data {
      var agreement: Agreement? = null
      while (true) {
        when (reader.c3(RESPONSE_NAMES)) {
          0 -> agreement = b_2.b(b_2.d(ProductAdapter, false, 1, null)).b(reader, customScalarAdapters)
          else -> break
        }
      }
      // No null check, so a missing agreement gives Data with agreement null.
      return Data(
        agreement =  agreement
      )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, `value`: Data) {
      writer.N("agreement")
      b_2.b(b_2.d(ProductAdapter, false, 1, null)).a(writer, customScalarAdapters, value.agreement)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "agreement"
    )
}
