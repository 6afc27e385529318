/*
 * Shows the account's legal documents screen. LegalDocumentsScreen gets a LegalDocumentsViewModel
 * from the mvi store through a factory, collects its view state as Compose state, and passes it
 * with navigator callbacks to LegalDocumentScreenContent. The content picks one of three views
 * from the state: a loading indicator, an error card whose button sends Refresh back to the view
 * model, or one block per section, each with an optional header and a lazy list of document cards.
 * Tapping a card first reports OpenDocument with the document's type to the view model and then
 * asks the navigator to open the document's URL. Each card's title is a string resource picked by
 * the exact DocumentType.
 */
package legal.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import components.ButtonBox
import components.backButton
import components.toolbarWithTitle
import app.document.Document
import app.document.DocumentType
import gallenex.DocumentSection
import gallenex.LegalDocumentsViewModel
import app.energy3.LinkResult
import app.ui.actionrow.LoadingIndicator
import mvi.LocalComposeViewModelStore
import mvi.composeViewModel
import mvi.currentViewModelStoreOwner
import mvi.rememberViewModelFactory
import app.navigation13.AccountNavigator
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import theme.AppTheme
import uri.Uri

@Composable
internal fun LegalDocumentsScreen(
    navigator: AccountNavigator,
) {
    // Get the viewmodel and its view state
    val viewModelStoreOwner = currentViewModelStoreOwner()
    // The screen must be composed under a provider of LocalComposeViewModelStore, or composition
    // fails here with this exception instead of building a view model.
    val viewModelStore = LocalComposeViewModelStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelStore composition local value was null.")
    // The factory is built from the store's entry for the LegalDocumentsViewModel class and the
    // current owner, and composeViewModel then looks the view model up under the class's qualified
    // name.
    val factory = rememberViewModelFactory(
        viewModelStore.getViewModel(LegalDocumentsViewModel::class.java),
        viewModelStoreOwner,
    )
    val viewModel = composeViewModel(
        LegalDocumentsViewModel::class.qualifiedName,
        viewModelStoreOwner,
        factory,
    )
    // Remembering the flow avoids reading the property again on every recomposition, and
    // collectAsState recomposes this screen each time the flow emits a new state.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    // The Pair destructuring just binds the current state value and a reference to
    // viewModel.onAction in one statement.
    val (viewState, onAction) = viewStateFlow.collectAsState().value to viewModel::onAction

    // onRetry is wired to the toolbar's back button, so it navigates up rather than retrying,
    // while each Uri a card emits is wrapped in a LinkResult for the navigator.
    LegalDocumentScreenContent(
        viewState = viewState,
        onRetry = navigator::goUp,
        onNavigationEvent = { navigator.openUrl(LinkResult(it)) },
        onAction = onAction
    )
}

@Composable
private fun LegalDocumentScreenContent(
    viewState: LegalDocumentsViewModel.ViewState,
    onRetry: () -> Unit,
    onNavigationEvent: (Uri) -> Unit,
    onAction: (LegalDocumentsViewModel.ViewEvent) -> Unit,
) {
    // navigationBarsPadding keeps the whole scaffold clear of the system navigation bar, and the
    // inner padding from the top bar plus the theme's horizontal padding is applied to every
    // state's content.
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {
            toolbarWithTitle(
                title = stringResource(StringRes.legal_documents_title),
                actionContent = { backButton(onClick = { onRetry() }) }
            )
        }
    ) { innerPadding: PaddingValues ->
        val contentModifier = Modifier
            .padding(innerPadding)
            .padding(horizontal = AppTheme.dimensions.horizontalPadding)
        // The when covers all three view states, and DocumentsLoading is matched by equality
        // without is because it is written as a single object.
        when (viewState) {
            is LegalDocumentsViewModel.ViewState.DocumentsLoaded -> {
                Column(
                    modifier = contentModifier,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Sections are stacked with 8dp between them in the order the state lists
                    // them.
                    viewState.sections.forEach { section: DocumentSection ->
                        DocumentSection(
                            section = section,
                            onAction = onAction,
                            onNavigationEvent = onNavigationEvent,
                        )
                    }
                }
            }
            is LegalDocumentsViewModel.ViewState.DocumentFetchFailure -> {
                // The Box fills the whole screen so the error card is centred, while
                // contentModifier on the card itself still applies the scaffold and horizontal
                // padding.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    ErrorState(
                        modifier = contentModifier,
                        onAction = onAction
                    )
                }
            }
            LegalDocumentsViewModel.ViewState.DocumentsLoading -> {
                LoadingIndicator(
                    modifier = contentModifier.fillMaxSize(),
                )
            }
        }
    }
}

@Composable
private fun ErrorState(
    modifier: Modifier = Modifier,
    onAction: (LegalDocumentsViewModel.ViewEvent) -> Unit
) {
    // The card has a fixed 500dp height, and SpaceEvenly spreads the text block, the image and the
    // button evenly down that height.
    StandardCard(
        modifier = modifier
            .fillMaxWidth()
            .height(500.dp),
        containerColor = AppTheme.colors.background,
        shape = AppTheme.shapes.card,
        content = {
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(StringRes.legal_documents_error_title),
                        style = AppTheme.typography.heading,
                        modifier = Modifier.padding(bottom = 12.dp),
                        textAlign = TextAlign.Center,
                        color = AppTheme.colors.onBackground
                    )
                    Text(
                        text = stringResource(StringRes.legal_documents_error_message),
                        style = AppTheme.typography.body,
                        textAlign = TextAlign.Center,
                        color = AppTheme.colors.onBackground
                    )
                }

                Image(
                    painter = painterResource(DrawableRes.ic_error),
                    contentDescription = stringResource(StringRes.legal_documents_error_image_description)
                )

                // The button's label is a literal rather than a string resource, and a click only
                // sends Refresh to the view model.
                ButtonBox(
                    modifier = Modifier
                        .width(128.dp),
                    onClick = { onAction(LegalDocumentsViewModel.ViewEvent.Refresh) },
                    buttonName = "Try again",
                    color = AppTheme.colors.primary,
                )
            }
        }
    )
}

/**
 * This composable shares its name with the imported DocumentSection type; Kotlin resolves the
 * parameter type to the class and the call in the screen content to this function.
 */
@Composable
private fun DocumentSection(
    section: DocumentSection,
    onAction: (LegalDocumentsViewModel.ViewEvent) -> Unit,
    onNavigationEvent: (Uri) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // A null section type means no header at all, so the section shows only its document list.
        section.type?.let {
            // The when has no else branch, so a new SectionType value must get an icon and title
            // here before this compiles.
            val (icon, title) = when (it) {
                DocumentSection.SectionType.GAS -> Pair(DrawableRes.ic_gas, stringResource(StringRes.legal_documents_gas))
                DocumentSection.SectionType.ELECTRICITY -> Pair(DrawableRes.ic_electricity, stringResource(StringRes.legal_documents_electricity))
            }
            SectionHeader(icon, title)
        }
        DocumentList(section.docs, onAction, onNavigationEvent)
    }
}

@Composable
private fun SectionHeader(
    iconRes: Int,
    title: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
    ) {
        // Because padding comes after size, the 12dp start and 5dp top padding sit inside the 24dp
        // box, leaving the icon a 12dp by 19dp area.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(start = 12.dp, top = 5.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.onBackground),
        )

        Text(
            text = title,
            modifier = Modifier.padding(start = 12.dp, top = 5.dp, bottom = 5.dp),
            color = AppTheme.colors.onBackground,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun DocumentList(
    list: List<Document>,
    onAction: (LegalDocumentsViewModel.ViewEvent) -> Unit,
    onNavigationEvent: (Uri) -> Unit
) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each item is keyed by its document's URL string, so URLs must be unique within one
        // section's list, because lazy list keys may not repeat.
        items(list.size, { documentKey(list[it]) }) { index ->
            val document = list[index]
            // Document here is the composable defined below, called with the model object that
            // shares its name.
            Document(
                document = document,
                onClick = {
                    onAction(LegalDocumentsViewModel.ViewEvent.OpenDocument(document.type))
                    onNavigationEvent(document.url)
                }
            )
        }
    }
}

/**
 * The Uri is turned into its string form so the key is a plain String that stays the same for the
 * same URL across recompositions.
 */
private fun documentKey(it: Document): Any = it.url.toString()

@Composable
internal fun Document(
    document: Document,
    onClick: () -> Unit,
) {
    // Passing onClick makes the whole card the tap target, so the arrow icon has no separate
    // handler.
    StandardCard(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        onClick = onClick,
        containerColor = AppTheme.colors.background,
    ) {
        // SpaceBetween pushes the title to the start and the arrow to the end of the card, with
        // both centred vertically.
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                name(document.type),
                modifier = Modifier
                    .padding(start = 24.dp, top = 20.dp, bottom = 20.dp),
                color = AppTheme.colors.onBackground,
                style = AppTheme.typography.body,
            )
            // The arrow carries a content description so accessibility services can announce that
            // the card opens the document.
            Image(
                painter = painterResource(DrawableRes.ic_document_arrow),
                contentDescription = stringResource(StringRes.legal_documents_open_document),
                modifier = Modifier
                    .padding(end = 24.dp)
                    .size(14.dp),
            )
        }
    }
}

/**
 * The when is used as the return value with no else branch, so every DocumentType case, US and
 * French, must map to a string here and a new type fails to compile until one is added.
 */
@Composable
private fun name(type: DocumentType): String {
    return when (type) {
        DocumentType.UsDocumentType.TermsOfService -> stringResource(StringRes.legal_document_terms_of_service)
        DocumentType.UsDocumentType.TermsOfUse -> stringResource(StringRes.legal_document_terms_of_use)
        DocumentType.UsDocumentType.PrepaidDisclosureStatement -> stringResource(StringRes.legal_document_prepaid_disclosure_statement)
        DocumentType.UsDocumentType.ElectricityFactLabel -> stringResource(StringRes.legal_document_electricity_fact_label)
        DocumentType.UsDocumentType.YourRightsAsACustomer -> stringResource(StringRes.legal_document_your_rights_as_a_customer)
        DocumentType.FrenchDocumentType.AgreementCertificate -> stringResource(StringRes.legal_document_agreement_certificate)
        DocumentType.FrenchDocumentType.TermsAndConditions -> stringResource(StringRes.legal_document_terms_and_conditions)
        DocumentType.FrenchDocumentType.PaymentSchedule -> stringResource(StringRes.legal_document_payment_schedule)
        DocumentType.FrenchDocumentType.ProofOfResidence -> stringResource(StringRes.legal_document_proof_of_residence)
        DocumentType.FrenchDocumentType.TariffGrid -> stringResource(StringRes.legal_document_tariff_grid)
    }
}
