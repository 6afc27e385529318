package app.config.dsl

import app.energy.meter.MeterIdType
import app.ui.config.MeterReadingUiConfiguration

/**
 * Builds configurations for the MeterReadingUiConfiguration class.
 */
public class IdentifierBuilder {
    /**
     * The URL string for how to read the meter.
     */
    public var identifier: String? = null

    /**
     * The type of meter identifier to display to users.
     * Defaults to [MeterIdType.SupplyId].
     */
    public var idType: MeterIdType = MeterIdType.SupplyId

    /**
     * In build(), these become showReadingIsNotOnSupplyError, showReadingDelayMessage and
     * showDateSelector, in that order.
     */
    private var thirdFlag: Boolean = false
    private var fourthFlag: Boolean = false
    private var fifthFlag: Boolean = false

    /**
     * Enable methods only ever set a flag to true; none clears one.
     */
    public fun enableThirdFlag() {
        thirdFlag = true
    }

    public fun enableFourthFlag() {
        fourthFlag = true
    }

    public fun enableFifthFlag() {
        fifthFlag = true
    }

    /**
     * Creates a [MeterReadingUiConfiguration] based on the current builder state.
     */
    public fun build(): MeterReadingUiConfiguration = MeterReadingUiConfiguration(
        howToReadMeterUrlString = identifier,
        displayedMeterIdentifierType = idType,
        showReadingIsNotOnSupplyError = thirdFlag,
        showReadingDelayMessage = fourthFlag,
        showDateSelector = fifthFlag,
    )

    /**
     * Factory methods for creating IdentifierBuilder instances.
     */
    public companion object Factory {

        /**
         * Creates a new IdentifierBuilder from an existing configuration.
         */
        public fun fromConfiguration(configuration: MeterReadingUiConfiguration):
            IdentifierBuilder = IdentifierBuilder().apply {
            // All five fields are copied, so building an untouched copy returns the same values.
            // That includes a null identifier, which stays null.
            identifier = configuration.howToReadMeterUrlString
            idType = configuration.displayedMeterIdentifierType
            thirdFlag = configuration.showReadingIsNotOnSupplyError
            fourthFlag = configuration.showReadingDelayMessage
            fifthFlag = configuration.showDateSelector
        }
    }
}
