package app.graphql.adapter

import app.account.models.GenerateLongLivedRefreshTokenMutation

/**
 * Reads and writes the mutation's Data. The nested object goes to RefreshTokenDataAdapter, wrapped
 * the same way on the read and write paths.
 */
public object ObtainLongLivedRefreshTokenAdapter : M4.a_2<GenerateLongLivedRefreshTokenMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("obtainLongLivedRefreshToken")

  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GenerateLongLivedRefreshTokenMutation.Data {
    // Left null if "obtainLongLivedRefreshToken" is absent; nothing below replaces it.
    var obtainLongLivedRefreshToken: GenerateLongLivedRefreshTokenMutation.ObtainLongLivedRefreshToken? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> obtainLongLivedRefreshToken =
            M4.b_2.b(M4.b_2.c(RefreshTokenDataAdapter)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return GenerateLongLivedRefreshTokenMutation.Data(
        obtainLongLivedRefreshToken = obtainLongLivedRefreshToken
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: GenerateLongLivedRefreshTokenMutation.Data
  ) {
    writer.N("obtainLongLivedRefreshToken")
    M4.b_2.b(M4.b_2.c(RefreshTokenDataAdapter)).a(writer, customScalarAdapters,
        value.obtainLongLivedRefreshToken)
  }
}
