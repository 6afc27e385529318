/*
 * Exposes one Apollo ObjectType named "Activity", built from its name alone.
 */
package app.energy2

import com.apollographql.apollo.api.ObjectType


class ActivitySchema {
    companion object ActivitySchemaCompanion {
        val activityType: ObjectType = ObjectType.Builder("Activity").build()
    }
}
