/*
 * Declares the object type whose GraphQL name is LatestKonbiniPaymentURL. Its URL is spelled in
 * uppercase, unlike the class name.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
public class LatestKonbiniPaymentUrlType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("LatestKonbiniPaymentURL").build()
    }
}
