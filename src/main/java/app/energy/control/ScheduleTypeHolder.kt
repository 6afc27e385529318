/*
 * Exposes one Apollo object type named "Schedule", built once with no key fields.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class ScheduleTypeHolder {
  companion object {
    val scheduleType: ObjectType = ObjectType.Builder("Schedule").build()
  }
}
