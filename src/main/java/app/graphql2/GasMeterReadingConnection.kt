/*
 * Describes the object type whose schema name, GasMeterReadingConnectionTypeConnection, differs
 * from this class name.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class GasMeterReadingConnection {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("GasMeterReadingConnectionTypeConnection").build()
    }
}
