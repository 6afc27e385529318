package app.account.queries

import M4.b
import app.banking.*

/**
 * Selections for the obtainKrakenToken mutation: the token with its refresh token and refresh
 * expiry.
 */
public object ObtainTokenOperation {
  // The three fields sit directly under obtainKrakenToken; no __typename is selected for this
  // result.
  private val refreshTokenSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("refreshExpiresIn", IntType.type)
        .c()
    )

    add(
      M4.t.a_2("refreshToken", StringType.type)
        .c()
    )

    add(
      M4.t.a_2(
          "token",
          StringType.type.b(),
        )
        .c()
    )
  }

  private val operationSelections: List<M4.z_2> = buildList {
    // The schema field is obtainKrakenToken, not the object name; the string must match the
    // schema.
    add(
      M4.t.a_2("obtainKrakenToken", ObtainJwtType.type)
        .b(
          listOf(
            M4.p_2.a_2(Mutation.obtainTokenInput)
              .b(M4.B_2("input"))
              .a()
          )
        )
        .e(refreshTokenSelections)
        .c()
    )
  }

  public val operation: List<M4.z_2> = operationSelections
}
