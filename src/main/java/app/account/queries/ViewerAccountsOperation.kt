package app.account.queries

import M4.a
import M4.b
import app.banking.*

public object ViewerAccountsOperation {
  private val accountNumberSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("number", StringType.type)
        .c()
    )

    add(
      M4.t.a_2(
          "__typename",
          StringType.type.b(),
        )
        .c()
    )
  }

  private val accountsSelections: List<M4.z_2> = buildList {
    // accounts is a list; each entry yields its number and __typename, which names its concrete
    // account type.
    add(
      M4.t.a_2("accounts", AccountInterfaceType.accountInterfaceType.a())
        .e(accountNumberSelections)
        .c()
    )
  }

  private val viewerSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("viewer", AccountUserType.type)
        .e(accountsSelections)
        .c()
    )
  }

  public val operation: List<M4.z_2> = viewerSelections
}
