/*
 * Holds the schema's root "Query" object type, built from its name only.
 */
package app.graphql.schema2

import com.apollographql.apollo.api.ObjectType


class QuerySchema {
    companion object {
        val type =
            ObjectType.Builder(name = "Query").build()
    }
}
