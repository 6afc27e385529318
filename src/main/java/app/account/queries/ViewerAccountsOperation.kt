/*
 * Builds the selection tree for the viewer's accounts. The path runs from viewer to its accounts
 * list, then to each account's number and __typename. It takes no variables. Lists are built once,
 * innermost first, and operation exposes the root.
 */
package app.account.queries

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list as a
import app.banking.*

public object ViewerAccountsOperation {
  private val accountNumberSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("number", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder(
          "__typename",
          StringType.type.notNull(),
        )
        .build()
    )
  }

  private val accountsSelections: List<CompiledSelection> = buildList {
    // a() is the list wrapper imported under that alias. The list and its elements may be null,
    // and each element gets number and a non-null __typename naming its concrete type.
    add(
      CompiledField.Builder("accounts", AccountInterfaceType.accountInterfaceType.a())
        .selections(accountNumberSelections)
        .build()
    )
  }

  private val viewerSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("viewer", AccountUserType.type)
        .selections(accountsSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = viewerSelections
}
