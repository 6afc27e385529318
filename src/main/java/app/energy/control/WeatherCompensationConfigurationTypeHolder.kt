/*
 * Exposes one Apollo object type named "WeatherCompensationConfiguration", built once with no key
 * fields or interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class WeatherCompensationConfigurationTypeHolder {
  companion object {
    val weatherCompensationConfigurationType: ObjectType =
        ObjectType.Builder("WeatherCompensationConfiguration").build()
  }
}
