package app.config.dsl

import app.ui.config.DashboardUiConfiguration

/**
 * Builds a configuration for the DashboardUiConfiguration class.
 */
public class FlagsBuilder {

    /**
     * In build(), firstFlag becomes showBalanceCard and secondFlag becomes
     * enableTariffPlanStrings.
     */
    private var firstFlag = false
    /**
     * No enable method sets this flag, so it is true only when fromConfiguration copies it in.
     */
    private var secondFlag = false

    /**
     * Finalizes the building process by creating an instance of DashboardUiConfiguration configured with the settings
     * specified by this builder.
     */
    public fun build(): DashboardUiConfiguration = DashboardUiConfiguration(
        showBalanceCard = firstFlag,
        enableTariffPlanStrings = secondFlag,
    )

    public fun enableFirstFlag() {
        firstFlag = true
    }

    /**
     * Factory for creating FlagsBuilder instances based on existing configurations.
     */
    public companion object Factory {

        /**
         * @return A new FlagsBuilder instance pre-initialized with settings from the provided configuration.
         */
        public fun fromConfiguration(configuration: DashboardUiConfiguration): FlagsBuilder = FlagsBuilder().apply {
            this.firstFlag = configuration.showBalanceCard
            this.secondFlag = configuration.enableTariffPlanStrings
        }
    }
}
