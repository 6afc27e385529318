package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
public class SupplyDetailsType {
    public companion object {
        /**
         * A plain object type; nothing here gives it a key or an interface.
         */
        public val type: ObjectType = ObjectType.Builder("SupplyDetails").build()
    }
}
