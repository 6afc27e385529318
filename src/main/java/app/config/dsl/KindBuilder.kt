package app.config.dsl

import app.ui.config.AccountPickerType
import app.ui.config.HomeUiConfiguration

/**
 * Builder for creating [HomeUiConfiguration] instances using a fluent DSL.
 */
public class KindBuilder {
    /**
     * Defaults to None, so calling build() without a select call yields a configuration with no
     * account picker.
     */
    private var kind: AccountPickerType = AccountPickerType.None

    /**
     * Select calls overwrite each other, so the last one before build() wins.
     */
    public fun selectLedger() {
        kind = AccountPickerType.Ledger
    }

    public fun selectProperty() {
        kind = AccountPickerType.Property
    }

    /**
     * Builds and returns a [HomeUiConfiguration] instance with the selected account picker type.
     *
     * @return A configured [HomeUiConfiguration] instance
     */
    public fun build(): HomeUiConfiguration = HomeUiConfiguration(
        accountPickerType = kind,
    )

    /**
     * Factory methods for creating KindBuilder instances.
     */
    public companion object Factory {
        /**
         * Creates a new [KindBuilder] from an existing [HomeUiConfiguration].
         *
         * @param instance The configuration to use as a base
         * @return A new [KindBuilder] with the same settings as the provided configuration
         */
        public fun fromConfiguration(instance: HomeUiConfiguration): KindBuilder = KindBuilder().apply {
            kind = instance.accountPickerType
        }
    }
}
