/*
 * Turns the screen's event stream and the current account into the snap screen's view state, all
 * inside composition. viewState shows Loading until the account flow yields a non-null account.
 * After that, accountLoaded combines the permission statuses and the navigation state, each
 * produced by its own LaunchedEffect that collects the same events flow. Permission events update
 * remembered state, which feeds the explainer list. A play tap fetches a user token and an
 * enrollment URL and, only if both exist, publishes a web navigation target that stays until a
 * NavigationHandled event clears it.
 */
package snap.ui

import account.model.Account
import account.AccountRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import nn.AuthenticationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import app.energy3.AuthenticatedInternalLink
import melsano.DalvozaAccountInfoRepository
import permissions.PermissionStatus
import permissionsstate.PermissionsState
import uri.Uri

@Composable
private fun accountLoaded(
    events: Flow<ViewEvent>,
    account: Account,
    authenticationRepository: AuthenticationRepository,
    dalvozaAccountInfoRepository: DalvozaAccountInfoRepository,
): SnapViewState {
    val permissionsState = producePermissions(events)

    val navigationState = produceNavigationState(
        events = events,
        account = account,
        authenticationRepository = authenticationRepository,
        dalvozaAccountInfoRepository = dalvozaAccountInfoRepository
    )

    // Rebuilt only when permissionsState differs from the previous composition's value. The three
    // how-to-play steps always come first, followed by at most one permission step. Undetermined
    // wins over denied if both flags are set, and no permission step is added when neither is set.
    val explainers = remember(permissionsState) {
        buildList {
            add(SnapViewState.HowToPlayExplainer.HowToPlayStep1)
            add(SnapViewState.HowToPlayExplainer.HowToPlayStep2)
            add(SnapViewState.HowToPlayExplainer.HowToPlayStep3)

            when {
                permissionsState.isUndetermined -> {
                    add(SnapViewState.HowToPlayExplainer.PermissionsUndeterminedStep)
                }
                permissionsState.isDenied -> {
                    add(SnapViewState.HowToPlayExplainer.PermissionsDeniedStep)
                }
                else -> { /* nothing */ }
            }
        }
    }

    // pageState is null unless a play tap's link is waiting to be handled.
    return SnapViewState.Loaded(
        pageState = navigationState.value,
        explainers = explainers,
        permissions = permissionsState,
        buyACarUrl = Uri.parse("https://www.byd.com/uk/car/dolphin"),
        tncUrl = Uri.parse("https://supplier.example/snap-tnc")
    )
}

/**
 * Returns null when there is no user token or when the first value the enrollment URL flow emits
 * is null. A missing refresh token is passed on as null rather than stopping the link.
 */
private suspend fun getDalvozaSnapWebLink(
    account: Account,
    authenticationRepository: AuthenticationRepository,
    dalvozaAccountInfoRepository: DalvozaAccountInfoRepository,
): AuthenticatedInternalLink? {
    val jwt = authenticationRepository.getUserToken() ?: return null
    val authToken = jwt.token
    val refreshToken = jwt.refreshToken?.token

    // first() suspends until the flow emits once and uses only that value.
    val enrollmentDetails = dalvozaAccountInfoRepository
        .octosnapUrl(account.number)
        .first()
        ?: return null

    return AuthenticatedInternalLink(
        url = Uri.parse(enrollmentDetails.url),
        domain = enrollmentDetails.domain,
        path = enrollmentDetails.path,
        token = authToken,
        refreshToken = refreshToken
    )
}

@Composable
private fun produceCameraPermissionStatus(events: Flow<ViewEvent>): State<PermissionStatus> {
    // Starts as Unknown and changes only when a CameraPermissionChanged event arrives.
    val permissionState = remember { mutableStateOf(PermissionStatus.Unknown) }

    LaunchedEffect(events, permissionState) {
        events.filterIsInstance<ViewEvent.CameraPermissionChanged>()
            .collect {
                permissionState.value = it.status
            }
    }

    return permissionState
}

@Composable
private fun produceLocationPermissionStatus(events: Flow<ViewEvent>): State<PermissionStatus> {
    // Same pattern as the camera status, but it reacts only to LocationPermissionChanged events.
    val permissionState = remember { mutableStateOf(PermissionStatus.Unknown) }

    LaunchedEffect(events, permissionState) {
        events.filterIsInstance<ViewEvent.LocationPermissionChanged>()
            .collect {
                permissionState.value = it.status
            }
    }

    return permissionState
}

@Composable
private fun produceNavigationState(
    events: Flow<ViewEvent>,
    account: Account,
    authenticationRepository: AuthenticationRepository,
    dalvozaAccountInfoRepository: DalvozaAccountInfoRepository,
): State<SnapNavigation?> {
    val navigationState = remember { mutableStateOf<SnapNavigation?>(null) }

    // A change to any key cancels the running collector, including a link fetch in progress, and
    // starts a new one.
    LaunchedEffect(
        events,
        account,
        authenticationRepository,
        dalvozaAccountInfoRepository
    ) {
        // Events are handled one at a time. While a play tap's link is being fetched, later
        // events, NavigationHandled included, wait until the fetch finishes.
        events.collect {
            when (it) {
                is ViewEvent.PlayButtonTapped -> {
                    // A null link returns from this event only, so the previous navigation value
                    // is left untouched.
                    val octosnapUrl = getDalvozaSnapWebLink(
                        account = account,
                        authenticationRepository = authenticationRepository,
                        dalvozaAccountInfoRepository = dalvozaAccountInfoRepository
                    ) ?: return@collect

                    navigationState.value = SnapNavigation.WebState(
                        link = SnapLinkTarget.WebLink(
                            link = octosnapUrl
                        )
                    )
                }
                is ViewEvent.NavigationHandled -> {
                    navigationState.value = null
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    return navigationState
}

@Composable
private fun producePermissions(events: Flow<ViewEvent>): PermissionsState {
    // Both producers read the same events flow, and each keeps only its own event type.
    val cameraPermissionStatus = produceCameraPermissionStatus(events)
    val locationPermissionStatus = produceLocationPermissionStatus(events)

    // Reading .value here makes this composable recompose when either status changes, producing a
    // new PermissionsState.
    return PermissionsState(
        cameraPermissionStatus = cameraPermissionStatus.value,
        locationPermissionStatus = locationPermissionStatus.value
    )
}

@Composable
private fun viewState(
    events: Flow<ViewEvent>,
    accountRepository: AccountRepository,
    authenticationRepository: AuthenticationRepository,
    dalvozaAccountInfoRepository: DalvozaAccountInfoRepository,
): SnapViewState {
    // remember keeps one flow per accountRepository, so recomposition does not start a new
    // observation. collectAsState(null) yields null until the first emission.
    val account = remember(accountRepository) {
        accountRepository.observeCurrentAccount()
    }.collectAsState(null).value

    return when {
        // While the account is null, accountLoaded's effects are not in composition, so permission
        // and navigation collection starts only once an account exists.
        account == null -> SnapViewState.Loading
        else -> accountLoaded(
            events = events,
            account = account,
            authenticationRepository = authenticationRepository,
            dalvozaAccountInfoRepository = dalvozaAccountInfoRepository
        )
    }
}

/**
 * The how-to-play screen's view model: the game's steps and the permissions it needs once the account is known, and
 * the game's signed-in web page when play is tapped.
 */
class SnapViewModel(
    private val accountRepository: AccountRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val dalvozaAccountInfoRepository: DalvozaAccountInfoRepository,
) : app.mvi.ComposeViewModel<ViewEvent, SnapViewState>() {
    /**
     * The named arguments match only the private top-level viewState, not this one-parameter
     * override, so this call delegates rather than recursing.
     */
    @Composable
    override fun viewState(events: Flow<ViewEvent>): SnapViewState = viewState(
        events = events,
        accountRepository = accountRepository,
        authenticationRepository = authenticationRepository,
        dalvozaAccountInfoRepository = dalvozaAccountInfoRepository,
    )
}
