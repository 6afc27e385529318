package app.account.queries

import M4.b
import app.banking.*

public object UpdateUserOperation {
  // These are the user fields returned after the update: id, names, email, mobile and pronouns.
  private val userFieldSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2(
          "id",
          IdType.type.b(),
        )
        .c()
    )

    add(
      M4.t.a_2(
          "givenName",
          StringType.type.b(),
        )
        .c()
    )

    add(
      M4.t.a_2(
          "familyName",
          StringType.type.b(),
        )
        .c()
    )

    add(
      M4.t.a_2(
          "email",
          StringType.type.b(),
        )
        .c()
    )

    add(
      M4.t.a_2(
          "mobile",
          StringType.type.b(),
        )
        .c()
    )

    add(
      M4.t.a_2("pronouns", StringType.type)
        .c()
    )
  }

  private val viewerSelections: List<M4.z_2> = buildList {
    // The updated user is read back through viewer, the current user, not from a separate user
    // field.
    add(
      M4.t.a_2("viewer", AccountUserType.type)
        .e(userFieldSelections)
        .c()
    )
  }

  private val operationSelections: List<M4.z_2> = buildList {
    // The mutation's single argument takes its value from the variable named "input".
    add(
      M4.t.a_2("updateUser", UpdateUserMutation.updateUserMutationType)
        .b(
          listOf(
            M4.p_2.a_2(Mutation.updateUserInput)
              .b(M4.B_2("input"))
              .a()
          )
        )
        .e(viewerSelections)
        .c()
    )
  }

  public val operation: List<M4.z_2> = operationSelections
}
