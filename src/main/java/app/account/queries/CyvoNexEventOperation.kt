package app.account.queries

import M4.b
import app.banking.*
import graphql.selections.ScreenActionSelections

/**
 * Selections for the cyvoNexEvent mutation, returning the resulting action.
 */
public object CyvoNexEventOperation {
  private val actionTypeSelections: List<M4.z_2> = buildList {
    // __typename tells which of the listed action types was returned.
    add(
      M4.t.a_2(
          "__typename",
          StringType.type.b(),
        )
        .c()
    )

    // The five listed types share one field set from ScreenActionSelections; a new action type
    // must be added here to receive those fields.
    add(
      M4.u_2.a_2(
          "ActionType",
          listOf(
            "DeeplinkActionType",
            "LinkActionType",
            "CyvoNexEventActionType",
            "CloseActionType",
            "ScreenActionType",
          ),
        )
        .b(ScreenActionSelections.instance.actionTypeFields)
        .a()
    )
  }

  private val actionSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("action", ActionType.type)
        .e(actionTypeSelections)
        .c()
    )
  }

  private val operationSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("cyvoNexEvent", CyvoNexEventType.type)
        .b(
          listOf(
            M4.p_2.a_2(Mutation.cyvoNexEventInput)
              .b(M4.B_2("input"))
              .a()
          )
        )
        .e(actionSelections)
        .c()
    )
  }

  public val operation: List<M4.z_2> = operationSelections
}
