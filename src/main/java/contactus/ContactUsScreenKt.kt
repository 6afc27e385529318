/*
 * Shows the Contact Us screen: it obtains a ContactUsViewModel from the composition's view model
 * store and turns its view state into screen content and one-off navigation. The view state has
 * two parts. Its content decides between the error, loading and loaded layouts. Its navigation
 * state triggers links, calls or email, after which the screen sends NavigationHandled back. Taps
 * on contact cards are turned into ContactUsEvent values and passed to the view model's onAction,
 * and the view model answers by changing the state.
 */
package contactus

import account.model.Account
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.ToastMessage
import app.contact2.ContactSection
import app.contact2.ContactSection.EmailSection
import app.contact2.ContactSection.EmergencySection
import app.contact2.ContactSection.PhoneSection
import app.contact2.ContactSection.UnsupportedSection
import faq.Email
import app.energy3.LinkResult
import mvi.LocalComposeViewModelStore
import mvi.architectureViewModel
import mvi.currentViewModelStoreOwner
import mvi.rememberViewModelFactory
import app.navigation13.AccountNavigator
import coral.theme.CoralTheme
import url.ContentUrl
import contactus.viewmodel.ContactUsViewModel
import contactus.viewmodel.ContactUsViewModel.ContactUsContent
import contactus.viewmodel.ContactUsViewModel.ContactUsContent.Error
import contactus.viewmodel.ContactUsViewModel.ContactUsContent.Loaded
import contactus.viewmodel.ContactUsViewModel.ContactUsContent.Loading
import contactus.viewmodel.ContactUsViewModel.ContactUsEvent
import contactus.viewmodel.ContactUsViewModel.ContactUsEvent.EmailTapped
import contactus.viewmodel.ContactUsViewModel.ContactUsEvent.EmergencyNumberTapped
import contactus.viewmodel.ContactUsViewModel.ContactUsEvent.GuideTapped
import contactus.viewmodel.ContactUsViewModel.ContactUsEvent.LinkTapped
import contactus.viewmodel.ContactUsViewModel.ContactUsEvent.PhoneNumberTapped
import contactus.viewmodel.ContactUsViewModel.ContactUsNavigationState
import contactus.viewmodel.ContactUsViewModel.ContactUsNavigationState.OpenEmailSupport
import contactus.viewmodel.ContactUsViewModel.ContactUsNavigationState.OpenExternalLink
import contactus.viewmodel.ContactUsViewModel.ContactUsNavigationState.OpenPhoneSupport
import contactus.viewmodel.ContactUsViewModel.ContactUsNavigationState.Retry
import widgets.CloseButton
import coral.ui.Toast
import coral.ui.Toolbar

/**
 * The main composable function for the Contact Us screen.
 */
@Composable
fun ContactUsScreen(navigator: AccountNavigator) {
    // The same owner is passed to both the factory and architectureViewModel, so the factory and
    // the lookup refer to one store.
    val viewModelStoreOwner = currentViewModelStoreOwner()
    // There is no fallback when no store is provided: composing this screen outside a
    // LocalComposeViewModelStore provider throws at once.
    val viewModelStore = LocalComposeViewModelStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelStore composition local value was null.")
    val factory = rememberViewModelFactory(
        viewModelStore.factoryFor(ContactUsViewModel::class.java),
        viewModelStoreOwner
    )
    // The class simple name is the key, so every composition under the same owner gets back the
    // same view model instance.
    val viewModel = architectureViewModel<ContactUsEvent, ContactUsViewModel.ContactUsViewState>(
        key = ContactUsViewModel::class.simpleName,
        vmStoreOwner = viewModelStoreOwner,
        factory = factory
    )
    // The flow is remembered without a key and read through collectAsState, so the screen
    // recomposes whenever the view model emits a new state. The onAction reference is stable for
    // as long as the view model instance does not change.
    val (viewState, dispatchEvent) = Pair(
        remember { viewModel.viewStateFlow }.collectAsState().value,
        remember(viewModel) { viewModel::onAction }
    )

    // The close button calls the navigator directly, so going back never passes through the view
    // model as an event.
    ContentScreen(
        content = viewState.content,
        dispatchEvent = dispatchEvent,
        navigateBack = { navigator.goBack() }
    )

    // Navigation is driven by the same state snapshot as the content. Reporting NavigationHandled
    // lets the view model clear or replace the navigation state so that it does not fire again.
    HandleNavigation(
        navigationState = viewState.navigationState,
        navigator = navigator,
        onNavigationHandled = { dispatchEvent(ContactUsEvent.NavigationHandled) }
    )
}

@Composable
private fun ContentScreen(
    content: ContactUsContent,
    dispatchEvent: (ContactUsEvent) -> Unit,
    navigateBack: () -> Unit
) {
    // The toolbar and the scrolling column both use the primary background colour, so the area
    // under the cards matches the top bar.
    Scaffold(
        topBar = {
            Toolbar(
                backgroundColor = CoralTheme.colors.backgroundPrimary,
                content = { CloseButton(onClick = navigateBack) }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .background(CoralTheme.colors.backgroundPrimary)
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header sits above all three content states, so it stays visible while loading
            // and after an error.
            ContactUsHeader()
            // The when is exhaustive over ContactUsContent, so a new content type must be handled
            // here before this compiles.
            when (content) {
                is Error -> ContactUsError(
                    retryTapped = { dispatchEvent(ContactUsEvent.RetryTapped) }
                )

                // Loading is matched by identity rather than with is, because it is a single
                // object and not a class.
                Loading -> LoadingIndicator(
                    modifier = Modifier.fillMaxSize()
                )

                is Loaded -> {
                    // Only the sections list of the loaded options reaches the cards, in the order
                    // the view model provides.
                    ContactMethodCards(
                        contactUsOptions = content.contactUsOptions.sections,
                        dispatchEvent = dispatchEvent
                    )
                }
            }
        }
    }
}

/**
 * Link and email navigation run once per state in an effect and are then reported handled; the
 * phone branch only draws the unavailable toast during composition.
 */
@Composable
private fun HandleNavigation(
    navigationState: ContactUsNavigationState?,
    navigator: AccountNavigator,
    onNavigationHandled: () -> Unit
) {
    // Link, call and email navigation runs once per state in an effect and is then reported as handled.
    when (navigationState) {
        is OpenExternalLink -> LaunchedEffect(navigationState) {
            // The raw URL string from the state is parsed into a ContentUrl before the navigator
            // opens it.
            navigator.openUrl(
                link = LinkResult(contentUrl = ContentUrl.parse(navigationState.url))
            )
            // Runs only after openUrl returns. Because the effect is keyed on the state, an equal
            // state arriving again without leaving the composition does not restart it.
            onNavigationHandled()
        }

        is OpenPhoneSupport -> {
            // A toast saying calling is unavailable appears when the navigator reports it cannot
            // call this number; otherwise the number opens in the dialer.
            if (!navigator.canCall(phone = navigationState.phoneNumber)) {
                // This branch never calls onNavigationHandled and its dismiss callback is empty.
                // The toast is therefore drawn for as long as the navigation state remains this
                // OpenPhoneSupport value.
                Toast(
                    toastMessage = ToastMessage.create(
                        description = stringResource(R.string.contact_us_call_unavailable)
                    ),
                    onDismiss = {}
                )
            } else LaunchedEffect(navigationState) {
                // The number is placed after a tel: scheme, for example 0123 becomes tel:0123, and
                // is opened as an external link.
                navigator.openExternalLink("tel:${navigationState.phoneNumber}")
                onNavigationHandled()
            }
        }

        is OpenEmailSupport -> LaunchedEffect(navigationState) {
            // The Email in the state has already been built by the buildAddressInfo lambda that
            // ContactMethodCards supplied with EmailTapped.
            navigator.sendEmail(navigationState.email)
            onNavigationHandled()
        }
        // RetryTapped content is handled by the view model, so a Retry navigation state and the
        // absence of a state both need nothing here.
        Retry, null -> Unit
    }
}

/**
 * A composable that dynamically creates a list of ContactCard composables from a list of section data.
 */
@Composable
private fun ContactMethodCards(
    contactUsOptions: List<ContactSection>, dispatchEvent: (ContactUsEvent) -> Unit
) {
    // The context is read during composition so that the email lambda can resolve string resources
    // later, when the view model calls it.
    val context = LocalContext.current
    // The list position sets the colours through BackgroundUtil. Unsupported and web sections draw
    // nothing but still use up an index. For Email, Web, Phone, the email and phone cards get
    // indices 0 and 2, so both get the primary background.
    contactUsOptions.mapIndexed { index, section ->
        val utilities = BackgroundUtil(index)
        // The email card only passes the address and tag. Subject and body are built when the view
        // model supplies the account, app version name, platform and OS version. The subject is
        // formatted with the account number, and the body with the account number, version name,
        // platform and OS version in that order.
        when (section) {
            is EmailSection -> ContactUsEmailContact(
                section = section,
                dispatchEmailTap = { address, tag ->
                    dispatchEvent(
                        EmailTapped(
                            buildAddressInfo = { account: Account, versionName: String, platform: String, osVersion: String ->
                                val accountNumber = Email.AccountNumber(
                                    context.getString(R.string.contact_us_email_subject, account.number)
                                )
                                val messageBody = Email.EmailContent(
                                    context.getString(
                                        R.string.contact_us_email_body,
                                        account.number,
                                        versionName,
                                        platform,
                                        osVersion
                                    )
                                )
                                Email(
                                    address = address,
                                    accountNumber = accountNumber,
                                    messageContent = messageBody
                                )
                            },
                            analyticsItem = tag
                        )
                    )
                },
                utilities = utilities
            )

            is EmergencySection -> ContactUsEmergencyContact(
                section = section,
                dispatchPhoneCall = { phoneNumber, tag ->
                    dispatchEvent(
                        EmergencyNumberTapped(
                            phoneNumber = phoneNumber, analyticsItem = tag
                        )
                    )
                },
                dispatchWebTap = { link, tag ->
                    dispatchEvent(
                        GuideTapped(
                            url = link, analyticsItem = tag
                        )
                    )
                },
                utilities = utilities
            )

            is PhoneSection -> ContactUsPhoneContact(
                section = section,
                dispatchPhoneMessage = { phoneNumber, tag ->
                    dispatchEvent(
                        PhoneNumberTapped(
                            phoneNumber = phoneNumber, analyticsItem = tag
                        )
                    )
                },
                dispatchLink = { link, tag ->
                    dispatchEvent(LinkTapped(url = link, analyticsItem = tag))
                },
                utilities = utilities
            )

            is UnsupportedSection -> Unit
            is ContactSection.WebSection -> Unit
        }
    }
}
