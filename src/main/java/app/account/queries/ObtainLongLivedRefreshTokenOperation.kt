package app.account.queries

import M4.b
import app.banking.*

/**
 * Selections for the obtainLongLivedRefreshToken mutation: the refresh token and its expiry.
 */
public object ObtainLongLivedRefreshTokenOperation {
  // Both fields sit directly under the mutation field, with no wrapping object and no token field.
  private val tokenFieldSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("refreshToken", StringType.type)
        .c()
    )

    add(
      M4.t.a_2(
          "refreshExpiresIn",
          IntType.type.b(),
        )
        .c()
    )
  }

  private val operationSelections: List<M4.z_2> = buildList {
    // The mutation's single argument takes its value from the variable named "input".
    add(
      M4.t.a_2("obtainLongLivedRefreshToken", ObtainLongLivedRefreshTokenType.type)
        .b(
          listOf(
            M4.p_2.a_2(Mutation.obtainLongLivedRefreshTokenInput)
              .b(M4.B_2("input"))
              .a()
          )
        )
        .e(tokenFieldSelections)
        .c()
    )
  }

  public val operation: List<M4.z_2> = operationSelections
}
