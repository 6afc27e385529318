/*
 * Converts measurement query results into usage records and rate-based tariff usage, and builds
 * the utility filters used to request those readings from smart meter points. toTariffRates maps
 * each measurement node to a consumption record, adding a summed cost when its billed statistics
 * give one. toTariffs first gathers the distinct billed-cost labels across all nodes. If they fit
 * within the Severity entries, each node is split per rate; otherwise each node keeps its standing
 * charges plus one combined cost. Costs prefer tax-inclusive amounts and fall back to
 * tax-exclusive ones only for consumption-direction readings.
 */
package app.tariff

import com.apollographql.apollo.api.Optional
import app.energy.meter.FlowDirection
import app.energy.meter.MeterPoint
import app.money2.Currency2
import app.money2.ImpreciseFractionalMoney
import app.money2.plus
import app.money2.sum
import app.schema4.ElectricityFiltersInput
import app.schema4.GasFiltersInput
import app.schema4.ReadingDirectionType
import app.schema4.ReadingFrequencyType
import app.schema4.UtilityFiltersInput
import app.schema4.WaterFiltersInput
import app.zallaria.GetZallaRiaQuery
import app.zallaria.GetZallaRiaQuery.Statistic
import app.zallaria.GetZallaRiaQuery.UtilityFilters
import app.units.EnergyConverter
import usage.Cost
import usage.CostAndEnergyConsumptionData
import usage.CostAndEnergyRateConsumptionData
import usage.EnergyConsumptionData
import usage.EnergyRateConsumptionData
import usage.EnergyRateUsage
import usage.RateCost
import usage.RateEnergyConsumption
import usage.RateSeverity
import usage.ResolutionPeriod
import usage.Severity
import usage.StandingCharge
import usage.UsageRecord
import utility.consumption.UtilityResource

/**
 * Throws IllegalArgumentException for any period that mapInterval does not list.
 */
fun toReadingFrequency(period: ResolutionPeriod) = period.mapInterval()

/**
 * Picks the tax-inclusive or tax-exclusive cost according to the flag, then keeps it only for
 * consumption, generation and time-of-use bucket statistics. Returns null when the chosen cost is
 * absent or the type is excluded. Throws IllegalStateException when Currency2.from does not
 * recognise the currency code.
 */
private fun extractFilteredStatistic(statistic: Statistic, includesTax: Boolean): ImpreciseFractionalMoney? {
    val statAmountAndCurrency = if (includesTax) {
        statistic.costInclTax?.let { CostCurrencyAmount(it.estimatedAmount, it.costCurrency) }
    } else {
        statistic.costExclTax?.let { CostCurrencyAmount(it.estimatedAmount, it.costCurrency) }
    }
        ?.takeIf { statistic.type.isBilledCostType() }

    // The currency is checked only after a cost survives the filters, so an excluded statistic
    // with a bad currency code does not throw.
    return statAmountAndCurrency?.let {
        val currency = Currency2.from(it.currency)
            ?: error("Invalid statistic currency ${it.currency}.")

        ImpreciseFractionalMoney(it.estimatedAmount, currency)
    }
}

/**
 * Same selection as extractFilteredStatistic but without the type filter, so standing-charge and
 * carbon costs also come through; callers filter by type themselves.
 */
private fun extractStatistic(statistic: Statistic, includesTax: Boolean): ImpreciseFractionalMoney? {
    val statAmountAndCurrency = if (includesTax) {
        statistic.costInclTax?.let { CostCurrencyAmount(it.estimatedAmount, it.costCurrency) }
    } else {
        statistic.costExclTax?.let { CostCurrencyAmount(it.estimatedAmount, it.costCurrency) }
    }

    return statAmountAndCurrency?.let {
        val currency = Currency2.from(it.currency)
            ?: error("Invalid statistic currency ${it.currency}.")

        ImpreciseFractionalMoney(it.estimatedAmount, currency)
    }
}

/**
 * Lowercases the label, turns each character outside a-z and 0-9 into a space, and capitalises the
 * first character: "peak_rate-1" becomes "Peak rate 1". A null label gives "", and accented
 * letters also become spaces.
 */
private fun normaliseLabel(label: String?): String = label?.lowercase()
    ?.replace("[^a-z0-9]".toRegex(), " ")
    ?.replaceFirstChar {
        if (it.isLowerCase()) {
            it.titlecase()
        } else {
            it.toString()
        }
    }
    ?: ""

/**
 * Electricity counts as consumption only when its reading direction is CONSUMPTION, so a null
 * direction gives false. Gas and water always count as consumption. Throws when none of the three
 * outputs is populated.
 */
private fun UtilityFilters.isConsumptionDirection() = when {
    onElectricityFiltersOutput != null -> onElectricityFiltersOutput?.readingDirection == ReadingDirectionType.CONSUMPTION
    onGasFiltersOutput != null -> true
    onWaterFiltersOutput != null -> true
    else -> error("No value populated for $this.")
}

/**
 * A null statistic type counts as not billed. Standing-charge, carbon and unknown types are
 * excluded here and are handled separately by the tariff mappers.
 */
private fun app.schema4.ReadingStatisticType?.isBilledCostType() =
    when (this) {
        null -> false
        app.schema4.ReadingStatisticType.CONSUMPTION_COST -> true
        app.schema4.ReadingStatisticType.GENERATION_VALUE -> true
        app.schema4.ReadingStatisticType.TOU_BUCKET_COST -> true
        app.schema4.ReadingStatisticType.STANDING_CHARGE_COST -> false
        app.schema4.ReadingStatisticType.CARBON_COST -> false
        app.schema4.ReadingStatisticType.UNKNOWN__ -> false
    }

/**
 * Sums the billed statistics twice: once with tax-inclusive amounts and once with tax-exclusive
 * ones. Statistics lacking the chosen amount are skipped in that sum.
 */
private fun extractUsageCharge(metaData: GetZallaRiaQuery.MetaData): Cost? {
    val incl = metaData.statisticsFilterNotNull()
        ?.mapNotNull { extractFilteredStatistic(it, true) }
        ?.sum()
    val excl = metaData.statisticsFilterNotNull()
        ?.mapNotNull { extractFilteredStatistic(it, false) }
        ?.sum()

    // A tax-inclusive total wins. A tax-exclusive total is used only for consumption-direction
    // readings, so a generation reading with only tax-exclusive amounts gets no cost.
    return when {
        incl != null -> Cost(incl, true)
        excl != null -> {
            when (metaData.utilityFilters?.isConsumptionDirection()) {
                true -> Cost(excl, false)
                else -> null
            }
        }

        else -> null
    }
}

/**
 * Returns EnergyConsumptionData when no cost can be derived, else CostAndEnergyConsumptionData.
 * Both require the interval measurement and the utility filters, and fail with
 * IllegalStateException when either is null.
 */
private fun toTariffRate(node: GetZallaRiaQuery.Node): UsageRecord {
    val cost = node.metaData?.let(::extractUsageCharge)

    return if (cost == null) {
        EnergyConsumptionData(
            unit = EnergyConverter.parseUnit(node.unit),
            consumption = node.value,
            startAt = checkNotNull(node.onIntervalMeasurementType).startAt,
            endAt = node.onIntervalMeasurementType!!.endAt,
            utility = checkNotNull(node.metaData?.utilityFilters) { "metaData.utilityFilters was null." }.toUtilityType(),
            isConsumedFromGrid = checkNotNull(node.metaData?.utilityFilters?.isConsumptionDirection()) {
                "metaData.typedSource.readingDirection was null."
            },
        )
    } else {
        CostAndEnergyConsumptionData(
            cost = cost,
            unit = EnergyConverter.parseUnit(node.unit),
            consumption = node.value,
            startAt = checkNotNull(node.onIntervalMeasurementType).startAt,
            endAt = node.onIntervalMeasurementType!!.endAt,
            utility = checkNotNull(node.metaData?.utilityFilters) { "metaData.utilityFilters was null." }.toUtilityType(),
            isConsumedFromGrid = checkNotNull(node.metaData?.utilityFilters?.isConsumptionDirection()) {
                "metaData.typedSource.readingDirection was null."
            },
        )
    }
}

/**
 * A missing property or measurements gives an empty list. Null edges and edges with null nodes are
 * skipped.
 */
fun GetZallaRiaQuery.Data.toTariffRates(): List<UsageRecord> {
    val actualRates = property?.measurements?.edgesFilterNotNull()?.mapNotNull { edge ->
        edge.node?.let(::toTariffRate)
    }.orEmpty()

    return actualRates
}

/**
 * Produces one filter per metered direction: Import requests CONSUMPTION and Export requests
 * GENERATION. An empty direction set gives an empty list.
 */
private fun buildElectricityReadings(
    meterPoint: MeterPoint.SmartMeterPoint,
    meteredDirections: Set<FlowDirection>,
    readingFrequencyType: ReadingFrequencyType,
) = meteredDirections.map {
    val direction = when (it) {
        FlowDirection.Import -> ReadingDirectionType.CONSUMPTION
        FlowDirection.Export -> ReadingDirectionType.GENERATION
    }
    UtilityFiltersInput(
        electricityFilters = Optional.present(
            ElectricityFiltersInput(
                readingFrequencyType = Optional.present(readingFrequencyType),
                marketSupplyPointId = Optional.present(meterPoint.supplyPointId),
                readingDirection = Optional.present(direction),
            )
        )
    )
}

/**
 * Gas filters carry no direction, which matches isConsumptionDirection treating gas as
 * consumption.
 */
private fun buildGasReading(
    meterPoint: MeterPoint.SmartMeterPoint,
    readingFrequencyType: ReadingFrequencyType,
) = UtilityFiltersInput(
    gasFilters = Optional.present(
        GasFiltersInput(
            readingFrequencyType = Optional.present(readingFrequencyType),
            marketSupplyPointId = Optional.present(meterPoint.supplyPointId),
        )
    )
)

/**
 * The rates hold one entry per billed statistic with a non-null value, tagged by looking up its
 * raw label. Labels missing from the map get a null rate.
 */
private fun toRateTariff(node: GetZallaRiaQuery.Node, rateToSeverity: Map<String, RateSeverity>): EnergyRateUsage {
    val statistics = node.metaData?.statisticsFilterNotNull().orEmpty()

    val rates = statistics.filter { it.type.isBilledCostType() }
        .map {
            RateEnergyConsumption(
                consumption = it.value?.toDouble() ?: return@map null,
                unit = EnergyConverter.parseUnit(node.unit),
                rate = rateToSeverity[it.label],
            )
        }
        .filterNotNull()
        .ifEmpty {
            // When no billed statistic yields a value, the node's total becomes a single untagged
            // rate, so the list is never empty.
            listOf(
                RateEnergyConsumption(
                    consumption = node.value,
                    unit = EnergyConverter.parseUnit(node.unit),
                    rate = null,
                )
            )
        }

    // Covers every statistic, including standing charges, applying the same tax preference per
    // statistic. Carbon and unknown types resolve to null in the type switch and are filtered out.
    val costs = statistics.map {
        var full = extractStatistic(it, true)
        var exclTax = extractStatistic(it, false)

        val cost = if (full != null) {
            Cost(full, true)
        } else if (exclTax != null && node.metaData?.utilityFilters?.isConsumptionDirection() == true) {
            Cost(exclTax, false)
        } else {
            null
        }

        if (cost != null) {
            // Consumption, generation and time-of-use costs become RateCost tagged by label.
            // Standing charges become StandingCharge with no rate.
            when (it.type) {
                app.schema4.ReadingStatisticType.CONSUMPTION_COST -> RateCost(
                    cost = cost,
                    rate = rateToSeverity[it.label],
                )

                app.schema4.ReadingStatisticType.STANDING_CHARGE_COST -> StandingCharge(cost)
                app.schema4.ReadingStatisticType.GENERATION_VALUE -> RateCost(
                    cost = cost,
                    rate = rateToSeverity[it.label],
                )

                app.schema4.ReadingStatisticType.TOU_BUCKET_COST -> RateCost(
                    cost = cost,
                    rate = rateToSeverity[it.label],
                )

                else -> null
            }
        } else {
            null
        }
    }
        .filterNotNull()

    // Without any cost the record carries only rates, mirroring the cost-or-not split in
    // toTariffRate.
    return if (costs.isEmpty()) {
        EnergyRateConsumptionData(
            rates = rates,
            startAt = checkNotNull(node.onIntervalMeasurementType).startAt,
            endAt = node.onIntervalMeasurementType!!.endAt,
            utility = checkNotNull(node.metaData?.utilityFilters) { "metaData.utilityFilters was null." }.toUtilityType(),
            isConsumedFromGrid = checkNotNull(node.metaData?.utilityFilters?.isConsumptionDirection()) {
                "metaData.typedSource.readingDirection was null."
            },
        )
    } else {
        CostAndEnergyRateConsumptionData(
            rates = rates,
            costs = costs,
            startAt = checkNotNull(node.onIntervalMeasurementType).startAt,
            endAt = node.onIntervalMeasurementType!!.endAt,
            utility = checkNotNull(node.metaData?.utilityFilters) { "metaData.utilityFilters was null." }.toUtilityType(),
            isConsumedFromGrid = checkNotNull(node.metaData?.utilityFilters?.isConsumptionDirection()) {
                "metaData.typedSource.readingDirection was null."
            },
        )
    }
}

/**
 * Only the six listed periods have a query frequency; any other value throws.
 */
private fun ResolutionPeriod.mapInterval() = when (this) {
    ResolutionPeriod.HalfHourly -> ReadingFrequencyType.THIRTY_MIN_INTERVAL
    ResolutionPeriod.Hourly -> ReadingFrequencyType.HOUR_INTERVAL
    ResolutionPeriod.Daily -> ReadingFrequencyType.DAY_INTERVAL
    ResolutionPeriod.Weekly -> ReadingFrequencyType.WEEK_INTERVAL
    ResolutionPeriod.Monthly -> ReadingFrequencyType.MONTH_INTERVAL
    ResolutionPeriod.Quarterly -> ReadingFrequencyType.QUARTER_INTERVAL
    else -> throw IllegalArgumentException("Cannot query by $this.")
}

/**
 * Used when there are too many labels to tag. It reports the node's total as one untagged rate,
 * keeps each standing charge separately and merges every other billed cost into one untagged
 * RateCost.
 */
private fun toStandingChargeTariff(node: GetZallaRiaQuery.Node): EnergyRateUsage {
    val rate = listOf(
        RateEnergyConsumption(
            consumption = node.value,
            unit = EnergyConverter.parseUnit(node.unit),
            rate = null,
        )
    )
    // Uses extractStatistic because extractFilteredStatistic would reject STANDING_CHARGE_COST.
    val standingCharge = node.metaData?.statisticsFilterNotNull()
        .orEmpty()
        .filter { it.type == app.schema4.ReadingStatisticType.STANDING_CHARGE_COST }
        .map {
            var full = extractStatistic(it, true)
            var exclTax = extractStatistic(it, false)

            val cost = if (full != null) {
                Cost(full, true)
            } else if (exclTax != null && node.metaData?.utilityFilters?.isConsumptionDirection() == true) {
                Cost(exclTax, false)
            } else {
                null
            }

            cost?.let(::StandingCharge)
        }.filterNotNull()

    // These three types are exactly the ones isBilledCostType accepts, so these are the same costs
    // that toRateTariff would tag by label.
    val costs = node.metaData?.statisticsFilterNotNull()?.filter {
        it.type in listOf(
            app.schema4.ReadingStatisticType.CONSUMPTION_COST,
            app.schema4.ReadingStatisticType.GENERATION_VALUE,
            app.schema4.ReadingStatisticType.TOU_BUCKET_COST
        )
    }
        .orEmpty()
        .map {
            var full = extractStatistic(it, true)
            var exclTax = extractStatistic(it, false)

            val cost = if (full != null) {
                Cost(full, true)
            } else if (exclTax != null && node.metaData?.utilityFilters?.isConsumptionDirection() == true) {
                Cost(exclTax, false)
            } else {
                null
            }

            cost
        }
        .filterNotNull()

    // A record gets cost data when either list is non-empty.
    return if (costs.isEmpty() && standingCharge.isEmpty()) {
        EnergyRateConsumptionData(
            rates = rate,
            startAt = checkNotNull(node.onIntervalMeasurementType).startAt,
            endAt = node.onIntervalMeasurementType!!.endAt,
            utility = checkNotNull(node.metaData?.utilityFilters) { "metaData.utilityFilters was null." }.toUtilityType(),
            isConsumedFromGrid = checkNotNull(node.metaData?.utilityFilters?.isConsumptionDirection()) {
                "metaData.typedSource.readingDirection was null."
            },
        )
    } else {
        // Costs are summed in list order, and the tax flag comes from the last element only. For
        // example, [Cost(1.00, true), Cost(2.00, false)] gives Cost(3.00, false). A node with only
        // standing charges has no other cost to sum, and keeps just the standing charges.
        val aggregatedCost = costs.reduceOrNull { acc, next -> Cost(next.value + acc.value, next.includesTax) }

        CostAndEnergyRateConsumptionData(
            rates = rate,
            costs = standingCharge + listOfNotNull(aggregatedCost?.let { RateCost(it, null) }),
            startAt = checkNotNull(node.onIntervalMeasurementType).startAt,
            endAt = node.onIntervalMeasurementType!!.endAt,
            utility = checkNotNull(node.metaData?.utilityFilters) { "metaData.utilityFilters was null." }.toUtilityType(),
            isConsumedFromGrid = checkNotNull(node.metaData?.utilityFilters?.isConsumptionDirection()) {
                "metaData.typedSource.readingDirection was null."
            },
        )
    }
}

/**
 * Chooses between per-rate and aggregated mapping for the whole result, not per node. As a result,
 * all nodes use the same shape.
 */
fun GetZallaRiaQuery.Data.toTariffs(): List<EnergyRateUsage> {
    val nodes = property?.measurements?.edgesFilterNotNull().orEmpty().mapNotNull { edge ->
        edge.node
    }

    // Labels are collected in first-seen order across nodes; null labels are skipped and
    // duplicates removed. This order decides which severity each label receives.
    val possibleLabels = nodes.flatMap { node ->
        node.metaData?.statisticsFilterNotNull()
            .orEmpty()
            .filter { it.type.isBilledCostType() }
            .mapNotNull { it.label }
    }.distinct()

    val severities: List<Severity> = Severity.entries

    // Each distinct rate label gets its own severity; with more labels than severities, costs are aggregated instead
    return if (possibleLabels.count() <= severities.count()) {
        // Severities are assigned by position: with labels "day" then "night", "day" gets the
        // first Severity entry and "night" the second. The map is keyed by raw label, while
        // RateSeverity holds the normalised form.
        val rateToSeverity = possibleLabels.mapIndexed { index, label ->
            label to RateSeverity(severity = severities[index], label = normaliseLabel(label))
        }.toMap()

        // Walks the edges again instead of reusing nodes; null edges and null nodes are skipped as
        // before.
        property?.measurements?.edgesFilterNotNull().orEmpty().mapNotNull { edge ->
            edge.node?.let { toRateTariff(it, rateToSeverity) }
        }
    } else {
        property?.measurements?.edgesFilterNotNull().orEmpty().mapNotNull { edge ->
            edge.node?.let { toStandingChargeTariff(it) }
        }
    }
}

/**
 * The first populated output wins, checked in the order electricity, gas, water. Electricity is
 * returned whatever its reading direction, so export readings also map to Electricity.
 */
private fun UtilityFilters.toUtilityType() = when {
    onElectricityFiltersOutput != null -> UtilityResource.Electricity
    onGasFiltersOutput != null -> UtilityResource.Gas
    onWaterFiltersOutput != null -> UtilityResource.Water
    else -> error("No value populated for $this.")
}

/**
 * Water filters also send the meter's physical id as the device id, which the gas and electricity
 * filters do not.
 */
private fun buildWaterReading(
    meterPoint: MeterPoint.SmartMeterPoint,
    readingFrequencyType: ReadingFrequencyType,
) = UtilityFiltersInput(
    waterFilters = Optional.present(
        WaterFiltersInput(
            readingFrequencyType = Optional.present(readingFrequencyType),
            marketSupplyPointId = Optional.present(meterPoint.supplyPointId),
            deviceId = Optional.present(meterPoint.physicalId),
        )
    )
)

/**
 * Always returns a list. Electricity and ElectricityExport share one branch, so meteredDirections,
 * not the resource value, decides which directions are requested.
 */
fun MeterPoint.SmartMeterPoint.toReadings(readingFrequencyType: ReadingFrequencyType) = when (meteredResource) {
    UtilityResource.Electricity,
    UtilityResource.ElectricityExport,
        -> buildElectricityReadings(this, meteredDirections, readingFrequencyType)

    UtilityResource.Gas -> listOf(buildGasReading(this, readingFrequencyType))
    UtilityResource.Water -> listOf(buildWaterReading(this, readingFrequencyType))
}
