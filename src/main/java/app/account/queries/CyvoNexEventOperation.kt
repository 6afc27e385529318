/*
 * Builds the selection tree for an event mutation. The root field passes the input variable and
 * selects action; under action it reads __typename plus one fragment. The lists are built once in
 * declaration order, innermost first, and operation exposes the root.
 */
package app.account.queries

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.banking.*
import graphql.selections.ScreenActionSelections

/**
 * Selections for the cyvoNexEvent mutation, returning the resulting action.
 */
public object CyvoNexEventOperation {
  private val actionTypeSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder(
          "__typename",
          StringType.type.notNull(),
        )
        .build()
    )

    // The fields from ScreenActionSelections.actionTypeFields apply only when the returned
    // __typename is one of these five listed types. Any other concrete type gets only the
    // __typename above.
    add(
      CompiledFragment.Builder(
          "ActionType",
          listOf(
            "DeeplinkActionType",
            "LinkActionType",
            "CyvoNexEventActionType",
            "CloseActionType",
            "ScreenActionType",
          ),
        )
        .selections(ScreenActionSelections.actionTypeFields)
        .build()
    )
  }

  private val actionSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("action", ActionType.type)
        .selections(actionTypeSelections)
        .build()
    )
  }

  private val operationSelections: List<CompiledSelection> = buildList {
    // The whole mutation input comes from the variable named input, so callers must supply it
    // under that name.
    add(
      CompiledField.Builder("cyvoNexEvent", CyvoNexEventType.type)
        .arguments(
          listOf(
            CompiledArgument.Builder(Mutation.cyvoNexEventInput)
              .value(CompiledVariable("input"))
              .build()
          )
        )
        .selections(actionSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = operationSelections
}
