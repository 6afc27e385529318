/*
 * Builds the selection tree for the user update mutation. The root field passes the input
 * variable, selects viewer, and reads six user fields back. Lists are built once in declaration
 * order, innermost first, and operation exposes the root.
 */
package app.account.queries

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.banking.*

public object UpdateUserOperation {
  // id, givenName, familyName, email and mobile are non-null, and only pronouns may be null.
  // viewer itself, above these fields, carries no notNull.
  private val userFieldSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder(
          "id",
          IdType.type.notNull(),
        )
        .build()
    )

    add(
      CompiledField.Builder(
          "givenName",
          StringType.type.notNull(),
        )
        .build()
    )

    add(
      CompiledField.Builder(
          "familyName",
          StringType.type.notNull(),
        )
        .build()
    )

    add(
      CompiledField.Builder(
          "email",
          StringType.type.notNull(),
        )
        .build()
    )

    add(
      CompiledField.Builder(
          "mobile",
          StringType.type.notNull(),
        )
        .build()
    )

    add(
      CompiledField.Builder("pronouns", StringType.type)
        .build()
    )
  }

  private val viewerSelections: List<CompiledSelection> = buildList {
    // The updated user comes back under viewer, and neither level selects __typename.
    add(
      CompiledField.Builder("viewer", AccountUserType.type)
        .selections(userFieldSelections)
        .build()
    )
  }

  private val operationSelections: List<CompiledSelection> = buildList {
    // The whole update payload is taken from the variable named input.
    add(
      CompiledField.Builder("updateUser", UpdateUserMutation.updateUserMutationType)
        .arguments(
          listOf(
            CompiledArgument.Builder(Mutation.updateUserInput)
              .value(CompiledVariable("input"))
              .build()
          )
        )
        .selections(viewerSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = operationSelections
}
