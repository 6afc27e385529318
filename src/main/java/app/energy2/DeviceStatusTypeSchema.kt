/*
 * Holds the DeviceStatusType object type, built on first companion access.
 */
package app.energy2

import com.apollographql.apollo.api.ObjectType

class DeviceStatusTypeSchema {
    companion object {
        val type = ObjectType.Builder("DeviceStatusType").build()
    }
}
