/*
 * Holds one shared GraphQL object type named PageInfo, declared with no fields.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

class PageInfoType {
    companion object {
        val pageInfoType: ObjectType get() = type
        val type: ObjectType =
            ObjectType.Builder("PageInfo").build()
    }
}
