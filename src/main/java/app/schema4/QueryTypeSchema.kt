/*
 * Describes the root "Query" object type along with one argument definition named "id". Both live
 * in the companion, since the constructor is private.
 */
package app.schema4

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


public class QueryTypeSchema private constructor() {
  public companion object {
    public val idField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
