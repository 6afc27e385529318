/*
 * Models the load state of a tariff's rates: still loading, failed with the thrown error, or
 * loaded in one of several rate shapes. Every loaded shape carries product fees alongside its own
 * rate data, so callers can read fees without first matching on the shape.
 */
package agreement

sealed class TariffRateState {
    data object Loading : TariffRateState()
    /**
     * Keeps the thrown error so the caller can inspect or show it.
     */
    class Failure(
        val e: Throwable,
    ) : TariffRateState()

    /**
     * Declaring fees abstract here forces every loaded variant to supply them.
     */
    sealed class LoadedRateState : TariffRateState() {
        abstract val fees: List<ProductFee>

        data class AdHocTimeOfUseRate(
            override val fees: List<ProductFee>,
            val currentRate: TimeOfUseRate,
        ) : LoadedRateState()

        /**
         * Holds both the listed rates and finer-grained interval rates, plus group selector and
         * sorting state; currentRate may be null.
         */
        data class ScheduledTimeOfUseRate(
            override val fees: List<ProductFee>,
            val rateGroupSelectorViewState: ProductRateGroupSelectorViewState,
            val rates: List<TimeOfUseRate>,
            val granularIntervalRates: List<TimeOfUseRate>,
            val currentRate: UnitRate?,
            val rateSortingViewState: RateSortingState,
        ) : LoadedRateState()

        /**
         * Loaded state with no rates, keeping only fees and whether the product is a plan or a
         * tariff.
         */
        data class MissingRates(
            override val fees: List<ProductFee>,
            val productLabel: ProductType,
        ) : LoadedRateState()

        data class FlatRate(
            override val fees: List<ProductFee>,
            val rate: UnitRate,
        ) : LoadedRateState()

        data class SteppedRate(
            override val fees: List<ProductFee>,
            val rates: List<SteppedRateStep>,
        ) : LoadedRateState()

        data class NamedUntimedRate(
            override val fees: List<ProductFee>,
            val rates: List<NamedRate>,
        ) : LoadedRateState()

        /**
         * A known fixed rate paired with a label for the price component whose value is not known.
         */
        data class UnknownPriceVariableRate(
            override val fees: List<ProductFee>,
            val fixedRate: UnitRate,
            val unknownPriceComponentLabel: PriceComponentLabel,
        ) : LoadedRateState()
    }
}
