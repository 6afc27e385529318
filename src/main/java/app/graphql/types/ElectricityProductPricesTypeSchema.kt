package app.graphql.types

import com.apollographql.apollo.api.ObjectType


/**
 * Silences the undocumented-public-class check, because the class has no KDoc.
 */
@Suppress("UndocumentedPublicClass")
public class ElectricityProductPricesTypeSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: ObjectType get() = electricityProductPricesTypeSchema


        public val electricityProductPricesTypeSchema: ObjectType =
            ObjectType.Builder("ElectricityProductPricesType").build()
    }
}
