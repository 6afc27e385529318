/*
 * Names the EflType GraphQL object, which declares no key fields.
 */
package app.energy

import com.apollographql.apollo.api.ObjectType


public class EflType {
    public companion object {
        public val eflType: ObjectType = ObjectType.Builder("EflType")
            .build()
    }
}
