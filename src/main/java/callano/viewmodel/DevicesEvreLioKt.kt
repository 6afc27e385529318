/*
 * Builds the state for a property picker on a devices screen by combining several repositories
 * inside Compose. Accounts are observed and refreshed, and each account's properties are mapped to
 * picker entries along with eligibility and, behind a feature flag, resumable-wizard status. A
 * property is dropped when all of its known meter points are disconnected. Each refresh runs in
 * its own keyed effect and reports a LoadResult, and the screen shows loading while any of them is
 * still Loading. The selection is the last valid SelectProperty event if there is one, then the
 * stored selected id if that property is selectable, then the first selectable property.
 */
package callano.viewmodel

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.energy.meter.MeterPoint
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.property3.Property as PropertyInfo
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import app.fentania.repository2.FentaNiaEligibilityRepository
import app.fentania.repository2.FentaNiaResumableWizardRepository
import featureflag.DevicesResumableWizardsEnabledFlag
import featureflag.FeatureFlagManager2
import featureflag.compose.rememberFeatureFlagEnabled
import callano.viewmodel.DevicesEvreLioViewModel.DevicesEvreLioViewState
import callano.viewmodel.DevicesEvreLioViewModel.DevicesEvreLioViewState.Property
import callano.viewmodel.DevicesEvreLioViewModel.DevicesEvreLioViewState.PropertySelection
import callano.viewmodel.DevicesEvreLioViewModel.EvreLioEvent
import callano.viewmodel.DevicesEvreLioViewModel.EvreLioEvent.SelectProperty
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

@Composable
public fun Flow<EvreLioEvent>.viewState(
    accountRepository: AccountRepository,
    eligibilityRepository: FentaNiaEligibilityRepository,
    propertyRepository: PropertyRepository,
    wizardRepository: FentaNiaResumableWizardRepository,
    featureFlagManager: FeatureFlagManager2,
    propertyMetersRepository: PropertyMetersRepository,
    logger: AppLogger,
): DevicesEvreLioViewState {

    // The flow is remembered per repository so that recomposition keeps the same collection
    // instead of restarting it with a new flow.
    val accountsFlow = remember(accountRepository) { accountRepository.observeAccounts() }
    val accounts = accountsFlow.collectAsState(emptyList())
    // This only reports the status of the refresh; the account list itself comes from
    // accountsFlow.
    val accountsRefreshResult = fetchAccounts(accountRepository, logger)

    val isResumableWizardsEnabled = rememberFeatureFlagEnabled(featureFlagManager, DevicesResumableWizardsEnabledFlag)
    // When the flag is off, the result is null, and listOfNotNull then leaves it out of the
    // loading check.
    val resumableWizardsRefreshResult = if (isResumableWizardsEnabled.value) {
        fetchResumableWizards(accounts.value, wizardRepository, logger)
    } else null

    // Each account gives its own list of properties, and the lists are joined in account order.
    val properties = accounts.value.map { account ->
        propertiesForAccount(account, eligibilityRepository, propertyRepository, wizardRepository, isResumableWizardsEnabled.value)
    }.filterNot(List<Property>::isEmpty).flatten()
    val applicableProperties = properties.applicableProperties(propertyMetersRepository)
    val propertyRefreshResult = fetchProperties(accounts.value, eligibilityRepository, propertyRepository, logger)
    // Meters are refreshed for every property, including ones that applicableProperties will later
    // drop.
    val meterPointRefreshResult = fetchMeterPoints(properties, propertyMetersRepository, logger)

    // Prefer the stored selection when it is selectable, otherwise the first selectable property.
    val automaticallySelectedProperty = remember(applicableProperties.value, propertyRepository) {
        derivedStateOf {
            val selectedPropertyId = propertyRepository.getSelectedPropertyId()
            // For example, with a stored id "B" and applicable entries A (selectable) and B
            // (disabled), B fails takeIf and A is chosen; if neither is selectable, the result is
            // null.
            applicableProperties.value.firstOrNull { property -> property.id == selectedPropertyId }
                ?.takeIf(Property::isSelectable)
                ?: applicableProperties.value.firstOrNull { property -> property.isSelectable }
        }
    }
    val userSelectedProperty = produceUserSelectedProperty(applicableProperties.value)


    val viewState = remember(
        applicableProperties,
        automaticallySelectedProperty,
        userSelectedProperty,
        accountsRefreshResult,
        resumableWizardsRefreshResult,
        propertyRefreshResult,
        meterPointRefreshResult,
    ) {
        derivedStateOf {

            // The wizard result is left out when its feature flag is off; any single Loading
            // result makes the whole screen load.
            val loadResults = listOfNotNull(
                accountsRefreshResult.value,
                resumableWizardsRefreshResult?.value,
                propertyRefreshResult.value,
                meterPointRefreshResult.value
            )

            DevicesEvreLioViewState(
                properties = applicableProperties.value,
                selectedProperty = userSelectedProperty.value ?: automaticallySelectedProperty.value,
                isEnabled = applicableProperties.value.size > 1,
                isLoading = loadResults.any { it is LoadResult.Loading },
            )
        }
    }
    return viewState.value
}

@Composable
private fun fetchAccounts(
    accountRepository: AccountRepository,
    logger: AppLogger,
): State<LoadResult> {
    // The state starts as Loading, so the first frame shows loading before the effect has run.
    val accountsRefreshResult = remember(accountRepository) {
        mutableStateOf<LoadResult>(LoadResult.Loading)
    }

    // The effect restarts whenever the repository instance changes; only DomainException is caught
    // and turned into Failed.
    LaunchedEffect(accountRepository) {
        accountsRefreshResult.value = LoadResult.Loading
        try {
            accountRepository.refreshAccounts()
            accountsRefreshResult.value = LoadResult.Success
        } catch (error: DomainException) {
            accountsRefreshResult.value = LoadResult.Failed(error)
            logger.reportError(error)
        }
    }

    return accountsRefreshResult
}

/**
 * Only the first element is used: ["12 HIGH STREET", "TOWN"] gives "12 High Street", and an empty
 * list gives an empty string.
 */
private fun List<String>.toTitleCase() =
    (firstOrNull() ?: "").lowercase().split(" ").joinToString(" ") { it.replaceFirstChar(Char::uppercase) }

@Composable
private fun propertiesForAccount(
    account: Account,
    eligibilityRepository: FentaNiaEligibilityRepository,
    propertyRepository: PropertyRepository,
    wizardRepository: FentaNiaResumableWizardRepository,
    isResumableWizardsEnabled: Boolean,
): List<Property> {

    val propertiesFlow = remember(account, propertyRepository) {
        // Only properties for which isOccupiedToday holds reach the picker.
        propertyRepository.observeProperties(account.number).map { properties ->
            properties.filter(PropertyInfo::isOccupiedToday)
        }
    }
    val properties = propertiesFlow.collectAsState(emptyList())

    val isEligibleForOnboardingFlow = remember(account, eligibilityRepository) {
        // The account counts as eligible when the observed eligibility set is non-empty.
        eligibilityRepository.observeEligibility(account).map(Set<*>::isNotEmpty)
    }
    val isEligibleForOnboarding = isEligibleForOnboardingFlow.collectAsState(false)

    val hasResumableWizard = if (isResumableWizardsEnabled) {
        val hasResumableWizardFlow = remember(account, wizardRepository) {
            wizardRepository.resumableWizards(account).map(List<*>::isNotEmpty)
        }
        hasResumableWizardFlow.collectAsState(false)
    } else null

    // With the flag off there is no wizard state, so the value falls back to false.
    return properties.value.toViewState(account, isEligibleForOnboarding.value, hasResumableWizard?.value ?: false)
}

@Composable
private fun List<PropertyInfo>.toViewState(
    account: Account,
    isEligibleForOnboarding: Boolean,
    hasResumableWizard: Boolean,
): List<Property> {

    // One selection value is shared by all of the account's properties, so a single resumable
    // wizard disables every property on that account.
    val propertySelection = if (hasResumableWizard) {
        PropertySelection.Disabled(PropertySelection.Hint.ResumableWizard)
    } else PropertySelection.Enabled

    return map { propertyInfo ->
        Property(
            id = propertyInfo.id,
            address = propertyInfo.splitAddress.toTitleCase(),
            postcode = propertyInfo.postcode,
            account = account,
            isEligibleForOnboarding = isEligibleForOnboarding,
            propertySelection = propertySelection,
        )
    }
}

@Composable
private fun Flow<EvreLioEvent>.produceUserSelectedProperty(
    applicableProperties: List<Property>,
): State<Property?> {
    // The state has no keys, so the user's choice survives changes to applicableProperties and is
    // replaced only by a later valid event.
    val userSelectedProperty = remember { mutableStateOf<Property?>(null) }

    // The collection restarts when the list changes, so each event is checked against the current
    // applicable properties.
    LaunchedEffect(this, applicableProperties) {
        collect { event ->
            when (event) {
                is SelectProperty -> {

                    val property = applicableProperties
                        .firstOrNull { property -> property.id == event.propertyId }

                    // Unknown ids and non-selectable properties are ignored, and the previous
                    // choice stays.
                    if (property?.isSelectable == true) {
                        userSelectedProperty.value = property
                    }
                }
            }
        }
    }

    return userSelectedProperty
}

@Composable
private fun fetchProperties(
    accounts: List<Account>,
    eligibilityRepository: FentaNiaEligibilityRepository,
    propertyRepository: PropertyRepository,
    logger: AppLogger,
): State<LoadResult> {

    // Both states are keyed on the account list, so a new list resets them to Loading.
    val propertyRefreshResult = remember(accounts) {
        mutableStateOf<LoadResult>(LoadResult.Loading)
    }

    val eligibilityRefreshResult = remember(accounts) {
        mutableStateOf<LoadResult>(LoadResult.Loading)
    }

    // Accounts are refreshed one after another, so the first DomainException skips the remaining
    // accounts.
    LaunchedEffect(accounts, propertyRepository) {
        propertyRefreshResult.value = LoadResult.Loading
        try {
            accounts.forEach { account ->
                propertyRepository.refreshProperty(account.number)
            }
            propertyRefreshResult.value = LoadResult.Success
        } catch (error: DomainException) {
            propertyRefreshResult.value = LoadResult.Failed(error)
            logger.reportError(error)
        }
    }

    // This runs alongside the property refresh, and the first failing account likewise stops the
    // loop.
    LaunchedEffect(accounts, eligibilityRepository) {
        eligibilityRefreshResult.value = LoadResult.Loading
        try {
            accounts.forEach { account ->
                eligibilityRepository.refreshEligibility(account)
            }
            eligibilityRefreshResult.value = LoadResult.Success
        } catch (error: DomainException) {
            eligibilityRefreshResult.value = LoadResult.Failed(error)
            logger.reportError(error)
        }
    }

    // Loading wins first, then a property failure, then an eligibility failure; for example,
    // property Success with eligibility Failed(e) gives Failed(e).
    val refreshResult = remember(propertyRefreshResult, eligibilityRefreshResult) {
        derivedStateOf {
            when {
                propertyRefreshResult.value is LoadResult.Loading || eligibilityRefreshResult.value is LoadResult.Loading -> LoadResult.Loading
                propertyRefreshResult.value is LoadResult.Failed -> propertyRefreshResult.value
                eligibilityRefreshResult.value is LoadResult.Failed -> eligibilityRefreshResult.value
                else -> LoadResult.Success
            }
        }
    }

    return refreshResult
}

@Composable
private fun fetchResumableWizards(
    accounts: List<Account>,
    wizardRepository: FentaNiaResumableWizardRepository,
    logger: AppLogger,
): State<LoadResult> {

    val refreshResult = remember(accounts, wizardRepository) {
        mutableStateOf<LoadResult>(LoadResult.Loading)
    }

    LaunchedEffect(accounts, wizardRepository) {
        refreshResult.value = LoadResult.Loading

        // Each account refreshes concurrently, and failures are only logged, so the result becomes
        // Success once every call has finished.
        accounts.map { account ->
            async {
                try {
                    wizardRepository.refreshWizards(account)
                } catch (error: DomainException) {
                    logger.reportError(error)
                }
            }
        }.awaitAll()

        refreshResult.value = LoadResult.Success
    }

    return refreshResult
}

// A property stays applicable unless its meter points are known and none of them is connected.
@Composable
private fun List<Property>.applicableProperties(
    propertyMetersRepository: PropertyMetersRepository,
): State<List<Property>> {
    // The remembered flow is keyed on the list, so a new property list builds a new combination
    // and collectAsState starts again from the unfiltered list.
    return remember(this, propertyMetersRepository) {
        combine(map { property ->
            propertyMetersRepository.observeMeters(property.id).onStart {
                // Every meter flow first emits an empty list, so combine can produce a result
                // before all repositories have emitted, and an empty list keeps the property.
                emit(emptyList())
            }
        }) { allMeterPoints ->
            allMeterPoints.mapIndexedNotNull { index, meterPoints ->
                when (meterPoints.meterPointsConnected()) {
                    // combine keeps the order of the input flows, so each index maps back to its
                    // own property; null (no meters known) and true both keep it.
                    true, null -> this[index]
                    false -> null
                }
            }
        }
    }.collectAsState(this)
}

@Composable
private fun fetchMeterPoints(
    properties: List<Property>,
    propertyMetersRepository: PropertyMetersRepository,
    logger: AppLogger,
): State<LoadResult> {

    // A new property list creates a fresh state, which also changes the effect key below.
    val refreshResult: MutableState<LoadResult> = remember(properties) {
        mutableStateOf(LoadResult.Loading)
    }
    // This is not keyed, so an id that refreshed successfully is never refreshed again while the
    // composition lives; ids that failed are retried on the next restart.
    val loadedMetersProperties = remember { mutableListOf<String>() }

    LaunchedEffect(properties, refreshResult, propertyMetersRepository, logger) {
        refreshResult.value = LoadResult.Loading
        properties
            .filter { it.id !in loadedMetersProperties }
            .map { property ->
                async {
                    try {
                        propertyMetersRepository.refreshMeters(property.id)
                        loadedMetersProperties.add(property.id)
                    } catch (error: DomainException) {
                        logger.reportError(error)
                    }
                }
            }
            .awaitAll()
        // The result is set to Success even when some refreshes failed, because their errors were
        // only logged.
        refreshResult.value = LoadResult.Success
    }


    return refreshResult
}

/**
 * Returns null for no meter points and otherwise true if any point is connected: [disconnected,
 * connected] gives true, and [disconnected] gives false.
 */
private fun List<MeterPoint>.meterPointsConnected(): Boolean? {
    if (isEmpty()) return null
    return any { it.meteredResource.isConnected }
}
