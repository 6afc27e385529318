/*
 * Provides one Apollo ObjectType named "Money", built once from only its name.
 */
package app.energy2

import com.apollographql.apollo.api.ObjectType


class MoneySchema {
    companion object MoneySchemaCompanion {
        val moneyType: ObjectType = ObjectType.Builder("Money").build()
    }
}
