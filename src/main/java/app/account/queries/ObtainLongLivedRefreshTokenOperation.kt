/*
 * Builds the selection tree for the long-lived refresh token mutation. The root field takes the
 * input variable and selects the token and its expiry directly beneath it. Both lists are built
 * once in declaration order, and operation exposes the root.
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
 * Selections for the obtainLongLivedRefreshToken mutation: the refresh token and its expiry.
 */
public object ObtainLongLivedRefreshTokenOperation {
  // refreshExpiresIn is non-null while refreshToken may be null. By contrast, ObtainTokenOperation
  // selects both of these fields as nullable.
  private val tokenFieldSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("refreshToken", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder(
          "refreshExpiresIn",
          IntType.type.notNull(),
        )
        .build()
    )
  }

  private val operationSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("obtainLongLivedRefreshToken", ObtainLongLivedRefreshTokenType.type)
        .arguments(
          listOf(
            CompiledArgument.Builder(Mutation.obtainLongLivedRefreshTokenInput)
              .value(CompiledVariable("input"))
              .build()
          )
        )
        .selections(tokenFieldSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = operationSelections
}
