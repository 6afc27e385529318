package adapters3

import app.agreements.GetProductCodeForAgreementQuery

/**
 * Reads the product of a node through ProductCodeAdapter.
 */
object NodeProductAdapter : M4.a_2<GetProductCodeForAgreementQuery.Node> {
  private val RESPONSE_NAMES = listOf("product")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetProductCodeForAgreementQuery.Node {
    var product: GetProductCodeForAgreementQuery.Product? = null

    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> product = M4.b_2.b(M4.b_2.d(ProductCodeAdapter, false, 1, null)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // product stays null when the key is absent; nothing checks it.
    return GetProductCodeForAgreementQuery.Node(product)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetProductCodeForAgreementQuery.Node) {
    writer.N("product")
    M4.b_2.b(M4.b_2.d(ProductCodeAdapter, false, 1, null)).a(writer, customScalarAdapters, value.product)
  }
}
