/*
 * Holds the schema descriptor for the CreateGasMeterReadings GraphQL object type, built once in
 * the companion.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class CreateGasMeterReadingsType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("CreateGasMeterReadings").build()
    }
}
