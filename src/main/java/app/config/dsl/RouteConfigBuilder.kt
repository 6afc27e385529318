/*
 * Gathers contact detail fields, preference sections and a ready switch into a
 * ProfileUiConfiguration. A fresh builder is filled through addRoutes and markReady, while
 * fromConfig first copies in the lists and flag of an existing configuration.
 */
package app.config.dsl

import app.ui.config.CommsPreference
import app.ui.config.ContactDetailsFieldConfig
import app.ui.config.PreferenceSection
import app.ui.config.ProfileUiConfiguration

class RouteConfigBuilder {
    private val routes = mutableListOf<ContactDetailsFieldConfig>()
    /**
     * Only fromConfig fills this list, and no builder method adds to it.
     */
    private val plugins = mutableListOf<PreferenceSection<CommsPreference>>()
    private var ready = false

    /**
     * Each call appends the fields from a new FieldListBuilder, so repeated calls accumulate and
     * keep duplicates.
     */
    fun addRoutes(block: FieldListBuilder.() -> Unit) {
        routes.addAll(FieldListBuilder().apply(block).getFields())
    }

    fun markReady() {
        ready = true
    }

    fun build() =
        ProfileUiConfiguration(
            routes,
            plugins,
            ready
        )

    companion object {
        fun fromConfig(configuration: ProfileUiConfiguration): RouteConfigBuilder = RouteConfigBuilder().apply {
            routes.addAll(configuration.availableContactDetails)
            plugins.addAll(configuration.commsPreferenceSections)
            ready = configuration.showPaymentSettingsOption
        }
    }
}
