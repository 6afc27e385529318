/*
 * Declares the AccountUserMeta GraphQL object type as one shared ObjectType descriptor.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
public class AccountUserMetaType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("AccountUserMeta").build()
    }
}
