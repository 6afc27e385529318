/*
 * Builds the agreement-list page state in Compose. It waits for the current account, then merges
 * the property view state, per-meter agreement lists and navigation state into one LoadedPage. The
 * property selected in the EvreLio view model decides which meters are observed. Each meter's
 * agreements come from repository flows, while a concurrent fetch over the same meters only sets a
 * loading, success or error status. Navigation actions feed both a filtered stream of property
 * selections to the view model and a collector that tracks the open agreement.
 */
package agreement

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.energy.meter.MeterPoint
import app.error.DomainException
import app.dalvetia.LordeRioInfo
import app.logging.AppLogger
import app.logging.reportError
import app.navigation2.NavigationAction
import app.navigation2.NavigationState
import app.navigation2.PageState
import app.navigation2.PageState.LoadedPage.AgreementsState
import app.navigation2.PageState.LoadedPage.AgreementsState.AgreementsError
import app.navigation2.PageState.LoadedPage.AgreementsState.AgreementsError.ErrorType
import app.navigation2.PageState.LoadedPage.AgreementsState.AgreementsLoaded
import app.navigation2.PageState.LoadedPage.AgreementsState.AgreementsLoaded.MeterPointAgreements
import app.navigation2.PageState.LoadedPage.AgreementsState.AgreementsLoading
import app.property5.PropertyMetersRepository
import app.selection.SelectionRepository
import app.ui.config.BrisaTecListUiConfiguration
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import property.EvreLioEvent
import property.EvreLioViewState
import property.EvreLioViewState.Property
import evrelio.EvreLioViewModel
// The list reads and refreshes agreements through the tariff repository.
import agreement.TariffRepository as AgreementRepository

/**
 * Until the account flow emits, collectAsState yields its null initial value and a LoadingPage is
 * returned. After that, each recomposition builds a loaded state from the latest account and
 * selection.
 */
@Composable
fun viewState(
  navigationActions: Flow<NavigationAction>,
  accountRepository: AccountRepository,
  logger: AppLogger,
  selectionRepository: SelectionRepository,
  propertyMetersRepository: PropertyMetersRepository,
  config: BrisaTecListUiConfiguration,
  agreementRepository: AgreementRepository,
  evreLioViewModelFactory: EvreLioViewModel.Factory,
): PageState {

  // Remembered per repository so recomposition keeps the same flow rather than subscribing again.
  val accountState by remember(accountRepository) {
    accountRepository.observeCurrentAccount()
  }.collectAsState(null)

  val selectionState by remember(selectionRepository) {
    // Seeded with the current selectedKraken so the first frame already has a value.
    selectionRepository.observeSelectedKraken()
  }.collectAsState(selectionRepository.selectedKraken)

  return when (val account = accountState) {
    null -> PageState.LoadingPage(toolbarTitle = config.titleProductLabel)
    else -> produceLoadedViewState(
      account,
      config,
      selectionState,
      navigationActions,
      logger,
      propertyMetersRepository,
      agreementRepository,
      evreLioViewModelFactory,
    )
  }
}

/**
 * Fetches every meter point of the property in parallel, one async per meter, and resumes once all
 * finish. Inside coroutineScope, a failure in any fetchUnit cancels the others and is rethrown to
 * the caller. With no meters, it completes at once with an empty list.
 */
private suspend fun fetchPropertyAgreements(
  account: Account,
  property: Property,
  agreementRepository: AgreementRepository,
  propertyMetersRepository: PropertyMetersRepository,
) = coroutineScope {
  propertyMetersRepository.getMeters(property.id)
    .map { meterPoint ->
      async {
        agreementRepository.fetchUnit(account, meterPoint, property.id)
      }
    }.awaitAll()
}

@Composable
private fun produceLoadedViewState(
  account: Account,
  config: BrisaTecListUiConfiguration,
  lordeRioInfo: LordeRioInfo,
  navigationActions: Flow<NavigationAction>,
  logger: AppLogger,
  propertyMetersRepository: PropertyMetersRepository,
  agreementRepository: AgreementRepository,
  evreLioViewModelFactory: EvreLioViewModel.Factory,
): PageState {

  val evreLioViewState = produceEvreLioViewState(
    navigationActions = navigationActions,
    account = account,
    evreLioViewModelFactory = evreLioViewModelFactory,
  )

  // Null until the view model reports a selected property, which keeps the agreements section
  // loading.
  val selectedProperty = evreLioViewState.value.selectedProperty
  val agreementsState =
    produceAgreementState(
      account,
      selectedProperty,
      logger,
      agreementRepository,
      propertyMetersRepository,
    )
  // Read through the State delegate, so a new navigation value recomposes this function.
  val navigationState by produceNavigationState(navigationActions)
  return PageState.LoadedPage(
    navigationState = navigationState,
    toolbarTitle = config.titleProductLabel,
    agreementsState = agreementsState,
    evreLioViewState = evreLioViewState.value,
    timezone = lordeRioInfo.status,
  )
}

@Composable
private fun mapToEvreLioAction(
  navigationActions: Flow<NavigationAction>,
): Flow<EvreLioEvent> =
  remember(navigationActions) {
    // Remembered per source flow, so the view model receives the same Flow instance on every
    // recomposition. Only PropertySelected actions pass, rewrapped as EvreLio events.
    navigationActions
      .filterIsInstance<NavigationAction.PropertySelected>().map {
        EvreLioEvent.PropertySelected(it.property)
      }
  }

@Composable
private fun produceAgreementState(
  account: Account,
  property: Property?,
  logger: AppLogger,
  agreementRepository: AgreementRepository,
  propertyMetersRepository: PropertyMetersRepository,
): AgreementsState {

  // Returns before any remember or effect is set up, so nothing is observed or fetched until a
  // property exists.
  if (property == null) {
    return AgreementsLoading
  }

  val meterPoints by remember(property, propertyMetersRepository) {
    // Starts as an empty list, so after a property change no meter rows appear until the first
    // emission.
    propertyMetersRepository.observeMeters(property.id)
  }.collectAsState(listOf())

  // Remembered without keys, so the status survives a property change. The effect below resets it
  // to LOADING whenever it restarts.
  val loading = remember {
    mutableStateOf(PaymentType.LOADING)
  }

  @Suppress("LocalVariableName") val _meterPointAgreementState =
    mutableListOf<MeterPointAgreements>()

  // Example: meters A and B, where A's flow holds two agreements and B's is empty, give a single
  // entry for A; B is dropped.
  for (meterPoint in meterPoints) {
    productMeterBrisaTecState(account, property, meterPoint, agreementRepository)?.let {
      _meterPointAgreementState.add(it)
    }
  }

  // Restarts whenever the account, property or a repository changes, cancelling the fetch still in
  // flight.
  LaunchedEffect(
    account,
    property,
    loading,
    agreementRepository,
    propertyMetersRepository,
    block = {
      loading.value = PaymentType.LOADING

      try {
        // The fetched list is discarded here. It only decides the status, and the rows shown come
        // from the observed flows.
        fetchPropertyAgreements(account, property, agreementRepository, propertyMetersRepository)
        loading.value = PaymentType.SUCCESS
      } catch (ex: DomainException) {
        reportError(logger, ex)
        loading.value = PaymentType.ERROR
      }
    },
  )

  // Rows are built on every pass but shown only on SUCCESS. If no meter has agreements, SUCCESS
  // yields an empty AgreementsLoaded.
  return when (loading.value) {
    PaymentType.LOADING -> AgreementsLoading
    PaymentType.ERROR -> AgreementsError(ErrorType.NetworkError)
    PaymentType.SUCCESS -> AgreementsLoaded(_meterPointAgreementState)
  }
}

@Composable
private fun produceNavigationState(
  navigationActions: Flow<NavigationAction>,
): State<NavigationState?> {
  // Not keyed on the flow, so an open agreement stays set if a new action flow replaces the old
  // one while the collector restarts.
  val navigationState = remember {
    mutableStateOf<NavigationState?>(null)
  }
  // SelectBrisaTec opens an agreement and NavigationHandled clears it. All other actions
  // leave the state unchanged.
  LaunchedEffect(
    navigationActions,
    block = {
      navigationActions.collect {
        when (it) {
          is NavigationAction.SelectBrisaTec -> {
            navigationState.value = NavigationState.ViewBrisaTec(it.agreement)
          }
          is NavigationAction.NavigationHandled -> {
            navigationState.value = null
          }
          else -> Unit
        }
      }
    })

  return navigationState
}

@Composable
private fun produceEvreLioViewState(
  account: Account,
  navigationActions: Flow<NavigationAction>,
  evreLioViewModelFactory: EvreLioViewModel.Factory,
): State<EvreLioViewState> {
  // A new view model is created only when the account or the factory changes.
  val evreLioViewModel =
    remember(account, evreLioViewModelFactory) { evreLioViewModelFactory.createViewModel(account) }

  // Wrapped in rememberUpdatedState so readers of value get the state from the latest composition.
  return rememberUpdatedState(
    evreLioViewModel.viewState(mapToEvreLioAction(navigationActions))
  )
}

@Composable
private fun productMeterBrisaTecState(
  account: Account,
  property: Property,
  meterPoint: MeterPoint,
  agreementRepository: AgreementRepository,
): MeterPointAgreements? {
  // Keyed on all four inputs, so a change to any of them subscribes to a new flow.
  val agreements by remember(
    account,
    property,
    meterPoint,
    agreementRepository,
  ) {
    agreementRepository.observeAgreements(account, meterPoint, property.id)
  }.collectAsState(listOf())

  val meterPointAgreement = MeterPointAgreements(
    meterPoint = meterPoint,
    agreements = agreements,
  )

  // An empty list, including the initial value before the flow emits, yields null so the caller
  // leaves this meter point out.
  return if (agreements.isEmpty()) {
    null
  } else {
    meterPointAgreement
  }
}
