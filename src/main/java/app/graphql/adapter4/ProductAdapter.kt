package app.graphql.adapter4

import M4.C_2
import M4.a_2
import M4.b_2
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.Agreement
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.Product

/**
 * Handles Agreement, one level of the chain Data, agreement, product, prices. The product field
 * goes to PricesAdapter.
 */
object ProductAdapter : a_2<Agreement> {
    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): Agreement {
      var product: Product? = null
      while (true) {
        when (reader.c3(RESPONSE_NAMES)) {
          0 -> product = b_2.b(b_2.d(PricesAdapter, false, 1, null)).b(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing checks product, so it stays null when the field is absent.
      return Agreement(
        product =  product
      )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, `value`: Agreement) {
      writer.N("product")
      b_2.b(b_2.d(PricesAdapter, false, 1, null)).a(writer, customScalarAdapters, value.product)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "product"
    )
}
