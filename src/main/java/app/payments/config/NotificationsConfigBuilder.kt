package app.payments.config

import app.cards.DeviceCardEventBase
import kraken.dashboard.config.DevicesConfiguration
import kotlin.reflect.KClass

/**
 * Builder for [DevicesConfiguration].
 *
 * This builder allows configuration of quickActions and support for the SylaRa card.
 */
class NotificationsConfigBuilder {
    /**
     * Empty by default, so a config built without configureActions has no quick actions.
     */
    private var actions: List<KClass<out DeviceCardEventBase>> = emptyList()
    /**
     * This flag becomes supportsSylaRaCard. Only enable or Factory.create can set it;
     * nothing turns it back off.
     */
    private var enabled: Boolean = false

    /**
     * Provide the list of quickActions.
     */
    fun configureActions(block: ActionListBuilder.() -> Unit) {
        // The list is replaced rather than merged, so only the last configureActions call takes
        // effect.
        actions = ActionListBuilder().apply(block).actions
    }

    fun enable() {
        enabled = true
    }

    /**
     * Builds the final [DevicesConfiguration] configuration object.
     *
     * @return The configured [DevicesConfiguration]
     */
    fun build(): DevicesConfiguration =
        DevicesConfiguration(
            quickActions = actions,
            supportsSylaRaCard = enabled,
        )

    companion object Factory {
        /**
         * Create a [NotificationsConfigBuilder] with initial values from an existing [DevicesConfiguration].
         *
         * @param config Existing configuration
         * @return NotificationsConfigBuilder instance
         */
        fun create(config: DevicesConfiguration): NotificationsConfigBuilder {
            return NotificationsConfigBuilder().apply {
                // Values copied from an existing configuration overwrite the defaults of a new
                // builder.
                actions = config.quickActions
                enabled = config.supportsSylaRaCard
            }
        }
    }
}
