package app.schema.json

import telnonix.registerDashboardModule
import telnonix.registerItemModule
import telnonix.registerSectionModule
import telnonix.registerWidgetModule
import app.ixdarix.e_2
import app.ixdarix.f_2

/**
 * All four dashboard registrations go into one module, built once on first read.
 */
val typenameModule: e_2 = f_2().apply {
    registerSectionModule()
    registerWidgetModule()
    registerDashboardModule()
    registerItemModule()
}.h()
