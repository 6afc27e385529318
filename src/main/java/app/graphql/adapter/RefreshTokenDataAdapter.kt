package app.graphql.adapter

import app.account.models.GenerateLongLivedRefreshTokenMutation

public object RefreshTokenDataAdapter : M4.a_2<GenerateLongLivedRefreshTokenMutation.ObtainLongLivedRefreshToken> {
  /**
   * Index 0 maps to refreshToken and 1 to refreshExpiresIn. Reordering this list means reordering
   * the branches too.
   */
  private val RESPONSE_NAMES: List<String> = listOf("refreshToken", "refreshExpiresIn")

  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GenerateLongLivedRefreshTokenMutation.ObtainLongLivedRefreshToken {
    var refreshToken: String? = null
    var refreshExpiresIn: Int? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> refreshToken = M4.b_2.i.b(reader, customScalarAdapters)
        1 -> refreshExpiresIn = M4.b_2.b.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // refreshToken may stay null. A missing refreshExpiresIn is not left null; it is taken from
    // M4.f_2.a instead.
    return GenerateLongLivedRefreshTokenMutation.ObtainLongLivedRefreshToken(
        refreshToken = refreshToken,
        refreshExpiresIn = refreshExpiresIn ?: M4.f_2.a(reader, "refreshExpiresIn")
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: GenerateLongLivedRefreshTokenMutation.ObtainLongLivedRefreshToken
  ) {
    writer.N("refreshToken")
    M4.b_2.i.a(writer, customScalarAdapters, value.refreshToken)
    writer.N("refreshExpiresIn")
    M4.b_2.b.a(writer, customScalarAdapters, value.refreshExpiresIn)
  }
}
