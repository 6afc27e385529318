/*
 * Builds the selection tree for the token mutation. The root field passes the input variable and
 * reads the token, the refresh token and the refresh expiry directly beneath it. Lists are built
 * once, innermost first, and operation exposes the root.
 */
package app.account.queries

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.banking.*

/**
 * Selections for the obtainKrakenToken mutation: the token with its refresh token and refresh
 * expiry.
 */
public object ObtainTokenOperation {
  // Only token is non-null. refreshExpiresIn and refreshToken may each be null, so a response can
  // carry a token with no refresh data at all.
  private val refreshTokenSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("refreshExpiresIn", IntType.type)
        .build()
    )

    add(
      CompiledField.Builder("refreshToken", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder(
          "token",
          StringType.type.notNull(),
        )
        .build()
    )
  }

  private val operationSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("obtainKrakenToken", ObtainJwtType.type)
        .arguments(
          listOf(
            CompiledArgument.Builder(Mutation.obtainTokenInput)
              .value(CompiledVariable("input"))
              .build()
          )
        )
        .selections(refreshTokenSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = operationSelections
}
