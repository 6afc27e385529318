package app.graphql.types

import com.apollographql.apollo.api.ObjectType


/**
 * Silences the undocumented-public-class check, because the class has no KDoc.
 */
@Suppress("UndocumentedPublicClass")
public class GasProductPricesTypeSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: ObjectType get() = gasProductPricesTypeSchema


        public val gasProductPricesTypeSchema: ObjectType =
            ObjectType.Builder("GasProductPricesType").build()
    }
}
