package app.graphql.adapter4

import M4.C_2
import M4.a_2
import M4.b_2
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.Prices
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.Product

/**
 * Handles Product. prices is read through PriceTermsAdapter, which is the one that handles Prices.
 */
object PricesAdapter : a_2<Product> {
    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): Product {
      var prices: Prices? = null
      while (true) {
        when (reader.c3(RESPONSE_NAMES)) {
          0 -> prices = b_2.b(b_2.d(PriceTermsAdapter, false, 1, null)).b(reader, customScalarAdapters)
          else -> break
        }
      }
      // prices stays null when the field is absent, since nothing checks it.
      return Product(
        prices =  prices
      )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, `value`: Product) {
      writer.N("prices")
      b_2.b(b_2.d(PriceTermsAdapter, false, 1, null)).a(writer, customScalarAdapters, value.prices)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "prices"
    )
}
