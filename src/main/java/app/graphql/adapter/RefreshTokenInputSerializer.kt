package app.graphql.adapter

import app.account.models.GenerateLongLivedRefreshTokenMutation
import app.account.screens.LongLivedRefreshTokenInputAdapter

/**
 * Writes GenerateLongLivedRefreshTokenMutation's "input" variable through
 * LongLivedRefreshTokenInputAdapter; nothing else is emitted.
 */
public object RefreshTokenInputSerializer {
  public fun writeInput(
    writer: Q4.g_2,
    `value`: GenerateLongLivedRefreshTokenMutation,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean
  ) {
    writer.N("input")
    M4.b_2.c(LongLivedRefreshTokenInputAdapter).a(writer, customScalarAdapters, value.input)
  }
}
