/*
 * Describes the object type whose schema name, ElectricityMeterReadingConnectionTypeEdge, differs
 * from this class name.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class ElectricityMeterReadingConnectionEdge {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("ElectricityMeterReadingConnectionTypeEdge").build()
    }
}
