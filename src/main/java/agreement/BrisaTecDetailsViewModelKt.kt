/*
 * Turns a tariff product and its fetched rates into the details view state for a Compose screen.
 * The composable viewState collects the current account, that account's time zone, and the rate
 * group and sorting choices from the incoming flow. It fetches the product's rates into a
 * NetworkResult and rebuilds the whole state through createViewState inside derivedStateOf.
 * toUiStateFromResult and toUiState map each rate variant to its own loaded state; date-specific
 * rates are cut into 30-minute slots, grouped by local date and deduplicated across days. Rates
 * are fetched again on refresh requests, ad hoc rates are polled again once the current one ends,
 * and the rate section stays Loading until a time zone is known.
 */
@file:OptIn(ExperimentalCoroutinesApi::class, ExperimentalTime::class)

package agreement

import account.AccountRepository
import app.analytics4.AnalyticsProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import app.datetime.toLocalDate
import app.error.DomainException
import app.money.DecimalPolicy
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import app.dalvetia.LordeRioInfo
import app.energy3.InternalLink
import app.logging.AppLogger
import app.market.Market
import account.model.Account
import app.mvi.defaultPlatformLifecycle
import platform.repeat
import app.property4.PropertyRepository
import app.kraken.selection.KrakenSelectionRepository
import app.tariff2.WelvaRiaActions
import app.tariff2.TariffChangeLinkProvider
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import agreement.TariffRateState as UiState

/**
 * Nanoseconds in one day, 86,400,000,000,000; a time-of-day value that reaches this would pass
 * midnight.
 */
private val oneDay = 1.days.inWholeNanoseconds
/**
 * The last nanosecond of the day, 23:59:59.999999999, marks the end of the day because LocalTime
 * cannot hold 24:00.
 */
private val endOfDay = LocalTime.fromNanosecondOfDay(oneDay - 1L)

/**
 * Cuts the rate's wall-clock range into back-to-back slots of the given length, treating an end of
 * 00:00 as the end of the day. A remainder shorter than one slot is merged into the last slot:
 * 07:00..08:15 in 30 minutes gives 07:00..07:30 and 07:30..08:15. 22:00..00:00 gives four slots,
 * the last being 23:30..00:00. A range whose start lies after its end gives no slots.
 */
private fun TimeOfUseRate.progression(duration: Duration): Sequence<TimeOfUseRate> {
    return sequence {
        var currentTime = applicableTime.start
        val applicableTimeEnd = if (applicableTime.endInclusive == LocalTime(0, 0)) {
            endOfDay
        } else {
            applicableTime.endInclusive
        }
        // The private LocalTime.plus clamps at endOfDay, so a slot that ends at midnight still
        // passes this check.
        while (currentTime.plus(duration) <= applicableTimeEnd) {
            val endTime = currentTime.plus(duration).let {
                // the end of the day is shown as midnight
                if (it == endOfDay) LocalTime(0, 0) else it
            }

            val nextEndTime = endTime.plus(duration)
            // The slot is stretched only when the next slot would overrun the end and this slot
            // stops short of it.
            val period = if (nextEndTime > applicableTimeEnd && endTime < applicableTimeEnd) {
                // the last slot runs to the applicable time end
                copy(applicableTime = currentTime..applicableTimeEnd)
            } else {
                copy(applicableTime = currentTime..endTime)
            }
            yield(period)
            currentTime = currentTime.plus(duration)

            // Once currentTime reaches endOfDay, adding the duration stays clamped at endOfDay, so
            // the loop test would keep passing without this check.
            if (currentTime == applicableTimeEnd) {
                // prevent loop forever
                break
            }
        }
    }
}

/**
 * Splits an instant range into back-to-back slots of the given length and drops any remainder:
 * 10:00..11:15 in 30 minutes gives 10:00..10:30 and 10:30..11:00. A range shorter than one slot
 * gives none. This plus is the Instant one, so slots may cross midnight.
 */
private fun DateTimedRate.progression(duration: Duration): Sequence<DateTimedRate> {
    return sequence {
        var currentTime = applicableTime.start
        while (currentTime.plus(duration) <= applicableTime.endInclusive) {
            yield(
                copy(
                    applicableTime = currentTime..currentTime.plus(duration)
                )
            )
            currentTime = currentTime.plus(duration)
        }
    }
}

/**
 * Labels the date Today or Tomorrow relative to currentDate; any other date, past or later, gets
 * no label.
 */
private fun dateGroupOf(date: LocalDate, currentDate: LocalDate): RateGroup.Date.RelativeDay? {
    return when (date) {
        currentDate -> RateGroup.Date.RelativeDay.Today
        currentDate.plus(DatePeriod(days = 1)) -> RateGroup.Date.RelativeDay.Tomorrow
        else -> null
    }
}

/**
 * Keeps only the wall-clock times of the instants in the zone, so a rate running from 23:00 to
 * 01:00 the next day becomes 23:00..01:00 with its dates dropped.
 */
private fun DateTimedRate.toTimeRange(timeZone: TimeZone): TimeOfUseRate {
    return TimeOfUseRate(
        name = name,
        rate = rate,
        applicableTime = applicableTime.start.toLocalDateTime(timeZone).time..
            applicableTime.endInclusive.toLocalDateTime(timeZone).time
    )
}

/**
 * Used whenever a variant has nothing to list; fees are still filtered to the local date of now.
 */
private fun ProductWelvaRia.toMissingRatesState(
    label: ProductType,
    now: Instant,
    timeZone: TimeZone
): UiState.LoadedRateState.MissingRates = UiState.LoadedRateState.MissingRates(
    fees = fees.filterApplicable(now.toLocalDate(timeZone)),
    productLabel = label
)

/**
 * Groups a rate under the local date on which it starts, not the date on which it ends.
 */
private fun DateTimedRate.toGroupOfRate(today: LocalDate, timeZone: TimeZone): RateGroup.Date =
    applicableTime.start.toLocalDate(timeZone).toGroupOfRate(today)

private fun LocalDate.toGroupOfRate(today: LocalDate): RateGroup.Date =
    RateGroup.Date(date = this, relativeDay = dateGroupOf(this, today))

/**
 * Assembles the full screen state from the product and the current choices; fields that need local
 * dates stay null while the time zone is unknown.
 */
private fun createViewState(
    brisaTec: BrisaTec,
    now: Instant,
    timeZone: TimeZone?,
    welvaRiaNetworkResult: NetworkResult<ProductWelvaRia>,
    selectedRateGroup: RateGroup?,
    selectedSortingOption: SortingOption?,
    krakenInstance: LordeRioInfo,
    changeTariffLink: InternalLink?,
    disclaimers: List<BrisaTecDisclaimer>
): BrisaTecDetailsViewState {
    return BrisaTecDetailsViewState(
        productLabel = brisaTec.productLabel,
        productShortName = brisaTec.productShortName,
        productFullName = brisaTec.productFullName,
        brisaTecTaxes = BrisaTecTaxes(
            label = brisaTec.taxes.label,
            ratesIncludeTax = brisaTec.taxes.ratesIncludeTax,
        ),
        utilityResource = brisaTec.utilityResource,
        isImport = brisaTec.type.isImport,
        termEndDate = timeZone?.let {
            brisaTec.validToExclusive?.run { toLocalDate(timeZone) }
        },
        remainingTimeInContract = timeZone?.let {
            brisaTec.validToExclusive?.run {
                val countdownDays = 45

                // Counts whole days from now to the exclusive end in the zone. The countdown
                // appears only within 45 days: with 10 days left the text is 11 and progress is 10
                // / 45, about 0.22.
                val days = now.daysUntil(this, timeZone)

                if (days > countdownDays) {
                    null
                } else {
                    CountdownState(
                        countdownText = (days + 1),
                        progress = (days.toDouble() / countdownDays)
                    )
                }
            }
        },
        terminationPenalty = brisaTec.terminationPenalty?.penalty,
        productRateViewState = toUiStateFromResult(
            result = welvaRiaNetworkResult,
            productLabel = brisaTec.productLabel,
            now = now,
            timeZone = timeZone,
            selectedRateGroup = selectedRateGroup,
            selectedSortingOption = selectedSortingOption
        ),
        moneyFormatOption = when (krakenInstance) {
            // The decimal policy is picked by the selected market; markets not listed here fall to
            // the last branch.
            Market.NewZealand -> DecimalPolicy.Denominational(2, 10)
            Market.Italy -> DecimalPolicy.Denominational(0, 5)
            Market.Germany,
            Market.France,
            Market.Japan -> DecimalPolicy.AttemptValueDependent(2, 2, 2, 2)
            Market.Spain -> DecimalPolicy.Denominational(4, 4)
            else -> DecimalPolicy.AttemptValueDependent(4, 4, 2, 2)
        },
        changeTariffLink = changeTariffLink?.let { AgreementChange.ChangeTariff(it) },
        amperageCapacity = brisaTec.amperageCapacity,
        disclaimers = disclaimers
    )
}

/**
 * This composable must be called on every recomposition, because it creates the remembered states
 * and effects that the result depends on.
 */
@Composable
internal fun viewState(
    flow: Flow<PaymentViewState>,
    brisaTec: BrisaTec,
    clock: Clock,
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository,
    tariffRepository: TariffRepository,
    tracker: AnalyticsProvider,
    selectionRepository: KrakenSelectionRepository,
    changeLinkProvider: TariffChangeLinkProvider,
    welvaRiaActions: WelvaRiaActions,
    logger: AppLogger,
): BrisaTecDetailsViewState {
    trackBrisaTec(tracker, brisaTec)
    // Starts as null until the account flow emits; remembering the flow per repository keeps the
    // same flow across recompositions.
    val currentAccount = remember(accountRepository) { accountRepository.observeCurrentAccount() }.collectAsState(
        null
    )
    val timeZone = produceTimeZoneState(accountRepository, propertyRepository)
    // Both choices come from the incoming flow: sorting starts at Time and the rate group at null
    // until the flow emits.
    val selectedRateGroup = produceSelectedRateGroupState(flow)
    val selectedSortingOption = produceSelectedSortingOption(flow)
    // Fetching starts only once both the account and the time zone are known.
    val welvaRia = produceNetworkProductWelvaRia(
        timeZone = timeZone,
        clock = clock,
        tariffRepository = tariffRepository,
        logger = logger,
        account = currentAccount.value,
        brisaTec = brisaTec,
        flow = flow
    )
    // The value is read again with a cast because a State property cannot be smart-cast.
    val disclaimers = if (welvaRia.value is NetworkResult.Success) {
        welvaRiaActions.actionsFor((welvaRia.value as NetworkResult.Success<ProductWelvaRia>).data)
    } else {
        emptyList()
    }
    // Without an account there is no change link, and the view state gets no ChangeTariff action.
    val changeTariffLink = currentAccount.value?.let {
        changeLinkProvider.provide(it)
    }

    // The State objects serve as keys by identity, so their new values reach the result through
    // derivedStateOf reading them, not through remember running again. clock.now() is sampled only
    // when a recomputation happens, so the countdown and the current rate reflect the last change.
    val viewState = remember(
        currentAccount,
        brisaTec,
        timeZone,
        selectedRateGroup,
        welvaRia,
        disclaimers
    ) {
        derivedStateOf {
            createViewState(
                brisaTec = brisaTec,
                now = clock.now(),
                timeZone = timeZone.value,
                welvaRiaNetworkResult = welvaRia.value,
                selectedRateGroup = selectedRateGroup.value,
                selectedSortingOption = selectedSortingOption.value,
                krakenInstance = selectionRepository.selectedKraken,
                changeTariffLink = changeTariffLink,
                disclaimers = disclaimers
            )
        }
    }
    return viewState.value
}

/**
 * Splits every rate into 30-minute slots, keeps the slots that start on selectedDate in the zone,
 * and removes repeats. A rate from 23:00 to 01:00 yields 23:00 and 23:30 slots for its first date
 * and 00:00 and 00:30 slots for the next.
 */
private fun ratesOnDate(
    rates: List<DateTimedRate>,
    selectedDate: LocalDate,
    timeZone: TimeZone
): List<DateTimedRate> {
    return rates.flatMap {
        it.progression(30.minutes)
    }.filter {
        it.applicableTime.start.toLocalDateTime(timeZone).date == selectedDate
    }.distinct()
}

/**
 * Records the product-viewed event inside the lifecycle's repeat block; the effect restarts only
 * when the tracker, the lifecycle or the product short name changes.
 */
@Composable
private fun trackBrisaTec(
    tracker: AnalyticsProvider,
    brisaTec: BrisaTec,
) {
    val lifecycleOwner = defaultPlatformLifecycle()
    val id = brisaTec.productShortName
    LaunchedEffect(tracker, lifecycleOwner, id) {
        lifecycleOwner.repeat {
            tracker.trackBrisaTecViewed()
        }
    }
}

/**
 * Builds the date tabs from rates whose start date survived deduplication, ordered by start time
 * with each date listed once. When the list holds more than 45 rates and all of them start on one
 * local date, a tab for the day after the last rate's date is appended: 48 half-hour rates all on
 * today give Today plus Tomorrow.
 */
private fun List<DateTimedRate>.toRateGroups(
    today: LocalDate,
    timeZone: TimeZone,
    deduplicatedLocalDates: Set<LocalDate>
): List<RateGroup.Date> {
    val groups = asSequence()
        .filter { deduplicatedLocalDates.contains(it.applicableTime.start.toLocalDate(timeZone)) }
        .sortedBy { it.applicableTime.start }
        .map { rate -> rate.toGroupOfRate(today, timeZone) }
        .distinct()
        .toMutableList()
    val ratesByDate = groupBy { it.applicableTime.start.toLocalDate(timeZone) }
    val singleDay = ratesByDate.size == 1
    // a single day with more than 45 rates also offers the following day
    if (size > 45 && singleDay) {
        groups.add(
            last().applicableTime.start.toLocalDate(timeZone).plus(DatePeriod(days = 1)).toGroupOfRate(today)
        )
    }
    return groups
}

// When no time slot carries differing rates, only the rates of nowDate are kept.
private fun List<DateTimedRate>.deduplicate(nowDate: LocalDate, timeZone: TimeZone): List<DateTimedRate> {
    // Rates are bucketed by wall-clock range, and if any bucket holds more than one distinct rate,
    // every day is kept. Example: 10:00..10:30 at one price today and another price tomorrow keeps
    // both days, while identical prices in every bucket keep only nowDate. An empty list stays
    // empty.
    val hasVaryingRates = groupBy { it.toTimeRange(timeZone).applicableTime }
        .any { (_, rates) -> rates.distinctBy { it.rate }.size > 1 }
    val rates = when (hasVaryingRates) {
        true -> this
        false -> filter { it.applicableTime.start.toLocalDate(timeZone) == nowDate }
    }
    return rates.sortedBy { it.applicableTime.start }
}

@Composable
private fun produceSelectedSortingOption(flow: Flow<PaymentViewState>): State<SortingOption?> {
    // Remembered per flow so the mapping is not rebuilt on each recomposition; until the flow
    // emits, Time is selected.
    return remember(flow) {
        flow.map { it.selectedSortingOption }
    }.collectAsState(SortingOption.Time)
}

@Composable
private fun produceSelectedRateGroupState(flow: Flow<PaymentViewState>): State<RateGroup?> {
    // Until the flow emits, no rate group is selected and the rate mapping picks its own default.
    return remember(flow) {
        flow.map { it.selectedRateGroup }
    }.collectAsState(null)
}

@Composable
private fun produceTimeZoneState(
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository
): State<TimeZone?> {
    // Follows the current account: flatMapLatest drops the previous account's time zone flow when
    // the account changes, and no account yields null. distinctUntilChanged stops repeated equal
    // accounts from restarting the inner flow.
    return produceState<TimeZone?>(null, accountRepository, propertyRepository) {
        accountRepository.observeCurrentAccount()
            .distinctUntilChanged()
            .flatMapLatest { account ->
                account?.let { propertyRepository.observeTimeZone(it) } ?: flowOf(null)
            }
            .collect {
                value = it
            }
    }
}

/**
 * Adds a duration without wrapping past midnight: any result at or beyond one day clamps to
 * endOfDay, so 23:45 plus 30 minutes gives endOfDay instead of 00:15. Both progression loops rely
 * on this clamp to stop at the end of the day.
 */
private operator fun LocalTime.plus(duration: Duration): LocalTime {
    val addedTimeNanos = toNanosecondOfDay() + duration.inWholeNanoseconds
    return if (addedTimeNanos >= oneDay)
        endOfDay
    else {
        LocalTime.fromNanosecondOfDay(addedTimeNanos)
    }
}

/**
 * Shows the fixed part with the label for the unknown component, plus the fees that apply today.
 */
private fun toRangeState(
    range: UnknownPriceVariableRate,
    now: Instant,
    timeZone: TimeZone
): UiState = UiState.LoadedRateState.UnknownPriceVariableRate(
    fees = range.fees.filterApplicable(now.toLocalDate(timeZone)),
    fixedRate = range.fixedRate,
    unknownPriceComponentLabel = range.unknownPriceComponentLabel
)

/**
 * Keeps a fee when it has no validity range or when today lies within the range, with both bounds
 * inclusive. A fee whose range ended yesterday is dropped, while one ending today is kept. Input
 * order is preserved.
 */
private fun List<ProductFee>.filterApplicable(today: LocalDate): List<ProductFee> {
    return buildList {
        this@filterApplicable.forEach {
            val validFromDate = it.validBetweenDates?.run { start }
            val validToDate = it.validBetweenDates?.run { endInclusive }

            val isInBounds = validFromDate != null
                    && validToDate != null
                    && (validFromDate..validToDate).contains(today)

            if (isInBounds || validFromDate == null || validToDate == null) {
                add(it)
            }
        }
    }
}

/**
 * Price sorting is offered only for four or more rates. A stored choice that is no longer offered
 * falls back to the first option, Time: with three rates and PriceHighToLow stored, Time is
 * selected.
 */
private fun sortingState(selectedRatesSize: Int, selectedSortingOption: SortingOption?): RateSortingState {
    val options = listOfNotNull(
        SortingOption.Time,
        if (selectedRatesSize < 4) null else SortingOption.PriceLowToHigh,
        if (selectedRatesSize < 4) null else SortingOption.PriceHighToLow
    )
    val selected = selectedSortingOption?.takeIf { it in options } ?: options.first()
    return RateSortingState(selected = selected, options = options)
}

/**
 * Maps date-specific rates to one tab per local date. Only rates starting today or later are
 * listed, deduplicated across days, and the chosen tab is the stored one if it is still offered,
 * otherwise the first. The tab's rates are sorted by the chosen option, while the half-hour slots
 * and the current rate come from the full rate list.
 */
private fun DateSpecificTimeVariableRate.toDynamicRatesViewState(
    label: ProductType,
    now: Instant,
    timeZone: TimeZone,
    selectedRateGroup: RateGroup?,
    selectedSortingOption: SortingOption?,
): UiState {
    if (rates.isEmpty()) {
        return toMissingRatesState(label, now, timeZone)
    } else {
        val todayDate = now.toLocalDate(timeZone)
        // Rates that start before today's local date are left out of the listed rates and of the
        // tabs.
        val upcomingRates = rates.filter { it.applicableTime.start.toLocalDate(timeZone) >= todayDate }
        val dedupedRates = upcomingRates.deduplicate(todayDate, timeZone)
        val dedupedDates = dedupedRates.map { it.applicableTime.start.toLocalDate(timeZone) }.toSet()
        // Tabs come from the full list filtered by the surviving dates, so the
        // more-than-45-on-one-day rule counts every rate, past ones included.
        val rateGroups = rates.toRateGroups(todayDate, timeZone, dedupedDates)
        // A stored selection from a recurring product, or a date no longer offered, falls back to
        // the first tab.
        val selectedGroup = (selectedRateGroup as? RateGroup.Date)?.takeIf {
            rateGroups.contains(it)
        } ?: rateGroups.first()
        // Takes only the rates of the selected date; the appended following-day tab may have none,
        // which gives an empty list.
        val selectedRates = dedupedRates.groupBy {
            it.applicableTime.start.toLocalDate(timeZone)
        }[selectedGroup.date] ?: emptyList()
        val sortingOptions = sortingState(selectedRates.size, selectedSortingOption)
        // Rates with equal cost keep their existing order, since sortedBy and sortedByDescending
        // are stable.
        val sortedRates = when (sortingOptions.selected) {
            SortingOption.PriceHighToLow -> selectedRates.sortedByDescending { it.rate.cost.amount }
            SortingOption.PriceLowToHigh -> selectedRates.sortedBy { it.rate.cost.amount }
            SortingOption.Time -> selectedRates.sortedBy { it.applicableTime.start }
        }

        return UiState.LoadedRateState.ScheduledTimeOfUseRate(
            fees = fees.filterApplicable(now.toLocalDate(timeZone)),
            rateGroupSelectorViewState = ProductRateGroupSelectorViewState(
                selectedValue = selectedGroup,
                availableValues = rateGroups
            ),
            rates = sortedRates.map { it.toTimeRange(timeZone) },
            granularIntervalRates = ratesOnDate(rates, selectedGroup.date, timeZone)
                .map { it.toTimeRange(timeZone) }
                .distinct(),
            currentRate = rates.firstOrNull {
                // The current rate is the one whose instant range contains now, searched in all
                // rates, past ones and duplicates included.
                it.applicableTime.contains(now)
            }?.rate,
            rateSortingViewState = sortingOptions
        )
    }
}

/**
 * Maps rates that repeat by day type. The shown tab is the stored recurrence or the first key. The
 * current rate is looked up under the first day type that matches today's local date, so key order
 * decides between overlapping types such as Weekdays and Everyday.
 */
private fun TimeOfUseStructure.toRecurringState(
    label: ProductType,
    selectedRateGroup: RateGroup?,
    now: Instant,
    timeZone: TimeZone,
): UiState {
    if (rates.isEmpty()) {
        return toMissingRatesState(label, now, timeZone)
    } else {
        val group = selectedRateGroup as? RateGroup.Recurrence ?: RateGroup.Recurrence(rates.keys.first())
        // Throws when the stored recurrence is not a key in this product's map.
        val selectedRates = rates[group.recurrence]
            ?: error("No recurring rates for ${group.recurrence} in $rates.")
        val todayDate = now.toLocalDate(timeZone)
        // If no day type matches today, the whole state becomes missing rates, even though rates
        // exist.
        val activeRecurrence = rates.keys.firstOrNull {
            todayDate.matchesRecurrence(it)
        } ?: return toMissingRatesState(label, now, timeZone)
        val weekend = DayType.WeekendsAndHolidays in rates.keys
        val groups = rates.keys.map { RateGroup.Recurrence(recurrence = it) }
        // Recurring rates are listed by time only, with no price sorting.
        val sortingOption = SortingOption.Time
        return UiState.LoadedRateState.ScheduledTimeOfUseRate(
            fees = fees.filterApplicable(now.toLocalDate(timeZone)),
            rateGroupSelectorViewState = ProductRateGroupSelectorViewState(
                selectedValue = group,
                availableValues = groups
            ),
            rates = selectedRates,
            granularIntervalRates = selectedRates.flatMap { it.progression(30.minutes) },
            // no current rate is shown while weekends-and-holidays rates exist
            currentRate = rates[activeRecurrence]?.firstOrNull { rate ->
                val start = rate.applicableTime.start
                val end = rate.applicableTime.endInclusive
                val time = now.toLocalDateTime(timeZone).time
                // An end of 00:00 means the rate runs until midnight; otherwise the end is
                // exclusive, so a 07:00..00:00 rate matches 23:10.
                start <= time && (time < end || end == LocalTime(0, 0)) && !weekend
            }?.rate,
            rateSortingViewState = RateSortingState(
                selected = sortingOption,
                options = listOf(sortingOption)
            ),
        )
    }
}

/**
 * Matches by day of week alone; WeekendsAndHolidays is treated like Weekends here, so a holiday on
 * a weekday does not match.
 */
private fun LocalDate.matchesRecurrence(rateRecurrence: DayType) = when (rateRecurrence) {
    DayType.Everyday -> true
    DayType.Weekends,
    DayType.WeekendsAndHolidays ->
        dayOfWeek in listOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY)
    DayType.Weekdays -> dayOfWeek >= DayOfWeek.MONDAY &&
        dayOfWeek <= DayOfWeek.FRIDAY
}

/**
 * A product with no rate value becomes missing rates instead of a flat rate.
 */
private fun toSingleRateState(
    single: FlatRate,
    label: ProductType,
    now: Instant,
    timeZone: TimeZone
): UiState = single.rate?.run {
    UiState.LoadedRateState.FlatRate(
        fees = single.fees.filterApplicable(now.toLocalDate(timeZone)),
        rate = this
    )
} ?: single.toMissingRatesState(label, now, timeZone)

/**
 * Untimed rates with an empty list become missing rates.
 */
private fun toRatesState(
    untimed: UntimedRates,
    label: ProductType,
    now: Instant,
    timeZone: TimeZone
): UiState {
    return if (untimed.rates.isEmpty()) {
        untimed.toMissingRatesState(label, now, timeZone)
    } else {
        UiState.LoadedRateState.NamedUntimedRate(
            fees = untimed.fees.filterApplicable(now.toLocalDate(timeZone)),
            rates = untimed.rates
        )
    }
}

/**
 * Stepped rates pass through unchanged; only the fees are filtered to today.
 */
private fun SteppedRate.toFixedState(
    now: Instant,
    timeZone: TimeZone
): UiState.LoadedRateState.SteppedRate {
    return UiState.LoadedRateState.SteppedRate(
        fees = fees.filterApplicable(now.toLocalDate(timeZone)),
        rates = rates
    )
}

/**
 * Only the single current ad hoc rate is shown, as local times in the zone.
 */
private fun AdHocTimeVariableRate.toAdHocTimeOfUseState(
    now: Instant,
    timeZone: TimeZone
): UiState {
    return UiState.LoadedRateState.AdHocTimeOfUseRate(
        fees = fees.filterApplicable(now.toLocalDate(timeZone)),
        currentRate = currentRate.toTimeRange(timeZone)
    )
}

/**
 * Dispatches on the rate variant. Only the date-specific and recurring mappings use the stored
 * rate group, and only date-specific rates use the stored sorting option.
 */
private fun toUiState(
    welvaRia: ProductWelvaRia,
    productLabel: ProductType,
    now: Instant,
    timeZone: TimeZone,
    selectedRateGroup: RateGroup?,
    selectedSortingOption: SortingOption?
): UiState {
    return when (welvaRia) {
        is FlatRate -> toSingleRateState(welvaRia, productLabel, now, timeZone)
        is UntimedRates -> toRatesState(welvaRia, productLabel, now, timeZone)
        is DateSpecificTimeVariableRate -> welvaRia.toDynamicRatesViewState(
            label = productLabel,
            now = now,
            timeZone = timeZone,
            selectedRateGroup = selectedRateGroup,
            selectedSortingOption = selectedSortingOption
        )
        is TimeOfUseStructure -> welvaRia.toRecurringState(
            label = productLabel,
            selectedRateGroup = selectedRateGroup,
            now = now,
            timeZone = timeZone
        )
        is UnknownPriceVariableRate -> toRangeState(welvaRia, now, timeZone)
        is SteppedRate -> welvaRia.toFixedState(now, timeZone)
        is AdHocTimeVariableRate -> welvaRia.toAdHocTimeOfUseState(now, timeZone)
    }
}

/**
 * A successful fetch still shows Loading until the time zone is known, because every rate mapping
 * needs local dates.
 */
private fun toUiStateFromResult(
    result: NetworkResult<ProductWelvaRia>,
    productLabel: ProductType,
    now: Instant,
    timeZone: TimeZone?,
    selectedRateGroup: RateGroup?,
    selectedSortingOption: SortingOption?
): UiState {
    return when (result) {
        NetworkResult.Loading -> UiState.Loading
        is NetworkResult.Failure -> UiState.Failure(result.error)
        is NetworkResult.Success -> timeZone?.let {
            toUiState(
                welvaRia = result.data,
                productLabel = productLabel,
                now = now,
                timeZone = timeZone,
                selectedRateGroup = selectedRateGroup,
                selectedSortingOption = selectedSortingOption
            )
        } ?: UiState.Loading
    }
}

/**
 * Suspends until the current ad hoc rate's end instant, then fetches every 10 seconds until an ad
 * hoc rate that differs from the current one arrives. Results of other variants, and
 * DomainException or IllegalStateException failures, leave the current rate in place while the
 * loop continues. The function therefore returns only with a new rate and otherwise ends by
 * cancellation.
 */
internal suspend fun TariffRepository.getNextAdHocRate(
    currentRate: AdHocTimeVariableRate,
    clock: Clock,
    timeZone: TimeZone,
    brisaTec: BrisaTec,
    account: Account,
): AdHocTimeVariableRate {
    val currentRateEnd = currentRate.currentRate.applicableTime.endInclusive
    // If the rate has already ended, this duration is zero or negative and polling starts at once.
    val untilCurrentRateEnds = currentRateEnd - clock.now()
    if (untilCurrentRateEnds.isPositive()) {
        delay(untilCurrentRateEnds)
    }
    var nextRate = currentRate
    do {
        try {
            (fetchRates(account, brisaTec, timeZone) as? AdHocTimeVariableRate)?.let {
                nextRate = it
            }
        } catch (e: DomainException) {
            // retried until a new rate arrives
        } catch (e: IllegalStateException) {
            // retried until a new rate arrives
        }
        // Equality decides whether a rate is new, so a fetch that returns the same rate again
        // counts as no change.
        if (nextRate == currentRate) {
            delay(10.seconds)
        }
    } while (nextRate == currentRate)
    return nextRate
}

/**
 * Holds the fetch result for the product and resets it to Loading whenever the product or the
 * account changes. Nothing is fetched until both the zone and the account are known, and if either
 * becomes null the effects leave composition and are cancelled. Three effects write the same
 * state: the first fetch, the ad hoc polling and the refreshes requested through the flow.
 */
@Composable
private fun produceNetworkProductWelvaRia(
    timeZone: State<TimeZone?>,
    clock: Clock,
    tariffRepository: TariffRepository,
    logger: AppLogger,
    account: Account?,
    brisaTec: BrisaTec,
    flow: Flow<PaymentViewState>,
): State<NetworkResult<ProductWelvaRia>> {
    val uiState = remember(brisaTec, account) {
        mutableStateOf<NetworkResult<ProductWelvaRia>>(NetworkResult.Loading)
    }

    val zone = timeZone.value
    if (zone != null && account != null) {
        LaunchedEffect(brisaTec, tariffRepository, account, zone) {
            // A zone change reuses the remembered state, so the state is set back to Loading
            // before the new fetch.
            uiState.value = NetworkResult.Loading

            uiState.value = try {
                // DomainException becomes a quiet failure, while IllegalStateException is also
                // logged.
                NetworkResult.Success(tariffRepository.fetchRates(account, brisaTec, zone))
            } catch (e: DomainException) {
                NetworkResult.Failure(e)
            } catch (e: IllegalStateException) {
                logger.logError(e)
                NetworkResult.Failure(e)
            }
        }

        // Polling applies only while the latest result is an ad hoc rate.
        val adHocRate = (uiState.value as? NetworkResult.Success<ProductWelvaRia>)?.data as? AdHocTimeVariableRate

        if (adHocRate != null) {
            val platformLifecycle = defaultPlatformLifecycle()

            // The current ad hoc rate is a key, so each new rate written below restarts this
            // effect with that rate as the current one, and polling carries on.
            LaunchedEffect(
                brisaTec,
                adHocRate,
                clock,
                tariffRepository
            ) {
                platformLifecycle.repeat {
                    val nextAdHocRate = tariffRepository.getNextAdHocRate(
                        currentRate = adHocRate,
                        clock = clock,
                        timeZone = zone,
                        brisaTec = brisaTec,
                        account = account
                    )

                    uiState.value = NetworkResult.Success(nextAdHocRate)
                }
            }
        }

        LaunchedEffect(brisaTec, tariffRepository, flow, account, zone, uiState) {
            // Only emissions with refreshRequested set trigger a fetch. The state is not reset to
            // Loading, so the earlier rates stay shown until the new result arrives.
            flow.filter { it.refreshRequested }.collect {
                uiState.value = try {
                    NetworkResult.Success(tariffRepository.fetchRates(account, brisaTec, zone))
                } catch (e: DomainException) {
                    NetworkResult.Failure(e)
                } catch (e: IllegalStateException) {
                    logger.logError(e)
                    NetworkResult.Failure(e)
                }
            }
        }
    }

    return uiState
}
