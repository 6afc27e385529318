/*
 * Names the Link GraphQL object; no key fields are declared for it.
 */
package app.energy

import com.apollographql.apollo.api.ObjectType


public class Link {
    public companion object {
        public val link: ObjectType = ObjectType.Builder("Link")
            .build()
    }
}
