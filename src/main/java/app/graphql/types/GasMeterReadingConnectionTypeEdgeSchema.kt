package app.graphql.types

import com.apollographql.apollo.api.ObjectType


public class GasMeterReadingConnectionTypeEdgeSchema {
    public companion object {

        /**
         * Only this string names the type; the property name may change freely.
         */
        public val gasMeterReadingConnectionTypeEdgeSchema: ObjectType =
            ObjectType.Builder("GasMeterReadingConnectionTypeEdge").build()
    }
}
