/*
 * Holds a bare ObjectType descriptor for "StatisticOutput", built from its name alone.
 */
package app.schema4

import com.apollographql.apollo.api.ObjectType


public class StatisticOutputHolder {
    public companion object StatisticOutputHolderCompanion {
        public val descriptor: ObjectType = ObjectType.Builder(
            "StatisticOutput"
        ).build()
    }
}
