/*
 * Gathers the section, widget, dashboard and item registrations into one serializers module, which
 * JsonSchemas merges into its Json configuration.
 */
package app.schema.json

import telnonix.registerDashboardModule
import telnonix.registerItemModule
import telnonix.registerSectionModule
import telnonix.registerWidgetModule
import kotlinx.serialization.modules.SerializersModule


val typenameModule: SerializersModule = SerializersModule {
    registerSectionModule()
    registerWidgetModule()
    registerDashboardModule()
    registerItemModule()
}
