/*
 * Builds the selection tree for a screen query whose root field takes three variables:
 * maxSupportedVersion, params and screenId. Under that field, the screen reads __typename plus two
 * inline fragments, one per concrete screen type, and each fragment has its own field list. All
 * lists are built once in declaration order, innermost first, and operation exposes the root.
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

/**
 * Selections for the cyvoNex query, looked up by max supported version, params and screen id.
 */
public object CyvoNexOperation {
  // This list is identical to genericScreenSelections but kept separate, so either fragment can
  // change without touching the other. name is non-null; screenData may be null.
  private val componentListSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder(
          "name",
          StringType.type.notNull(),
        )
        .build()
    )

    add(
      CompiledField.Builder("screenData", StringType.type)
        .build()
    )
  }

  private val genericScreenSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder(
          "name",
          StringType.type.notNull(),
        )
        .build()
    )

    add(
      CompiledField.Builder("screenData", StringType.type)
        .build()
    )
  }

  private val screenSelections: List<CompiledSelection> = buildList {
    // __typename tells whether the screen is a ComponentListType or a GenericCyvoNex.
    add(
      CompiledField.Builder(
          "__typename",
          StringType.type.notNull(),
        )
        .build()
    )

    // The ComponentListType and GenericCyvoNex entries select the same fields, name and
    // screenData, each from its own list.
    add(
      CompiledFragment.Builder("ComponentListType", listOf("ComponentListType"))
        .selections(componentListSelections)
        .build()
    )

    // A response whose __typename is this second fragment's type matches only here and gets name
    // and screenData from genericScreenSelections. A type listed in neither fragment yields just
    // __typename.
    add(
      CompiledFragment.Builder(
          "GenericCyvoNex",
          listOf("GenericCyvoNex"),
        )
        .selections(genericScreenSelections)
        .build()
    )
  }

  private val operationSelections: List<CompiledSelection> = buildList {
    // Each argument value comes only from the variable of the same name, so a request's variables
    // must use exactly these three names.
    add(
      CompiledField.Builder("cyvoNex", CyvoNexType.screenType)
        .arguments(
          listOf(
            CompiledArgument.Builder(QuerySchema.holder.maxSupportedVersion)
              .value(CompiledVariable("maxSupportedVersion"))
              .build(),
            CompiledArgument.Builder(QuerySchema.holder.params)
              .value(CompiledVariable("params"))
              .build(),
            CompiledArgument.Builder(QuerySchema.holder.screenId)
              .value(CompiledVariable("screenId"))
              .build(),
          )
        )
        .selections(screenSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = operationSelections
}
