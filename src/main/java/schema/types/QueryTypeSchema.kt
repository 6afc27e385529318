/*
 * Builds an ObjectType descriptor named QueryType plus five argument definitions, each named id
 * and each built by its own builder call. Because the third one is private, only four of the id
 * definitions can be reached from outside the companion.
 */
package schema.types

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class QueryTypeSchema {
  companion object {
    val type: ObjectType = ObjectType.Builder("QueryType").build()

    val firstIdField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    val secondIdField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    private val thirdIdField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
        "id").build()

    val fourthIdField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    val fifthIdField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()
  }
}
