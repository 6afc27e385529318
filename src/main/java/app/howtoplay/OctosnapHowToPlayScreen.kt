/*
 * Renders the how-to-play screen of the snap feature from a view model's state, showing a loading
 * indicator until the state is loaded and then a scrolling column of explainer cards above a
 * footer. The footer holds a permission-dependent call-to-action button, a terms-and-conditions
 * line and a sliding mascot image. howToPlayScreen collects the state, resolves strings and
 * creates permission holders, then hands everything to howToPlayScreenScaffold. The scaffold
 * reports camera and location statuses back through dispatch, while any web navigation held in
 * state is run from an effect and then acknowledged with NavigationHandled. Explainer enums become
 * strings through toStringList, and highlightedText styles one substring of a card or of the terms
 * line.
 */
package app.howtoplay

import android.Manifest
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.energy3.AuthenticatedInternalLink
import app.energy3.ExternalLink
import app.energy3.InternalLink
import app.links.UrlLink
import app.mvi.androidArchitectureViewModel
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.RoundedRectangularButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import coral.theme.CoralTheme
import coral.ui.BackButton
import coral.ui.CoralToolbar
import io.ktor.http.Url
import permissions.PermissionStatus
import snap.resources.R
import snap.ui.SnapLinkTarget
import snap.ui.SnapNavigation
import snap.ui.SnapViewModel
import snap.ui.SnapViewState
import snap.ui.SnapViewState.HowToPlayExplainer
import snap.ui.ViewEvent

/**
 * Fixed colours for the title, the comic text boxes and their shadow; unlike the CoralTheme
 * colours used elsewhere, they don't follow the theme.
 */
private val titleColor = Color.Black
private val highlightColor = Color.White
private val dotColor = Color.Black
private val borderColor = Color.Black
private val backgroundColor = Color.White
private val iconTint = Color.Black
private val surfaceColor = Color.Black

/**
 * Public entry point that wires the view model to the stateless scaffold and passes along the
 * caller's navigation callbacks.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun howToPlayScreen(
    onBackClicked: () -> Unit,
    navigateToWebView: (InternalLink, String) -> Unit,
    navigateToAppSettings: () -> Unit,
) {
    val viewModel = androidArchitectureViewModel<SnapViewModel>()
    // remember keeps the same flow object across recompositions so collectAsState doesn't
    // resubscribe; the pair destructures into the current state value and a reference to onAction
    // used as dispatch.
    val (state, dispatch) = remember { viewModel.viewState }.collectAsState().value to viewModel::onAction
    // The single-permission holders are only observed for status changes, while the
    // multiple-permissions holder below is only used to ask for camera and location together in
    // one request.
    val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA)
    val locationPermission = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
    val multiplePermissions = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    )
    // Any pending web navigation fires once from an effect after it appears in state.
    handleNavigation(state.navigationState, navigateToWebView) {
        dispatch(ViewEvent.NavigationHandled)
    }
    // Resolved once per composition so children get plain strings; snapTitle and webViewTitle read
    // the same resource.
    val strings = SnapStrings(
        title = stringResource(R.string.snap_how_to_play_title),
        snapTitle = stringResource(R.string.snap_view_title),
        permissionsNeededExplainer = stringResource(R.string.permissions_required),
        somePermissionsDeniedExplainer = stringResource(R.string.deny_permissions),
        acceptPermissionsButton = stringResource(R.string.accept_permissions),
        openSettingsButton = stringResource(R.string.open_settings),
        letsSnapButton = stringResource(R.string.snap_marketing_cta),
        termsAndConditions = stringResource(R.string.termsAndConditionsMessage),
        termsAndConditionsHighlight = stringResource(R.string.termsAndConditionsHighlight),
        webViewTitle = stringResource(R.string.snap_view_title),
    )
    // False while loading, so the mascot only slides in once a loaded state reports every
    // permission as granted.
    val showMasqueradingPill = (state as? SnapViewState.Loaded)?.permissions?.allGranted ?: false
    howToPlayScreenScaffold(
        onBackClicked = onBackClicked,
        strings = strings,
        state = state,
        navigateToAppSettings = navigateToAppSettings,
        navigateToWebView = navigateToWebView,
        cameraPermission = cameraPermission,
        locationPermission = locationPermission,
        requestPermissions = { multiplePermissions.launchMultiplePermissionRequest() },
        dispatch = dispatch,
        showMasqueradingPill = showMasqueradingPill,
    )
}

/**
 * The title is resolved here, outside the effect, because linkTitle is composable and can't run
 * inside the effect's coroutine; it is null unless the state is a WebState, and orEmpty then turns
 * it into an empty string. The effect is keyed on the navigation value, so an unchanged value
 * doesn't navigate twice, and null does nothing.
 */
@Composable
private fun handleNavigation(
    state: SnapNavigation?,
    navigateToWebView: (AuthenticatedInternalLink, String) -> Unit,
    onNavigationHandled: () -> Unit,
) {
    val title = if (state is SnapNavigation.WebState) state.link.linkTitle() else null
    LaunchedEffect(state) {
        when (state) {
            is SnapNavigation.WebState -> {
                navigateToWebView(state.link.destination, title.orEmpty())
                // Called once for each navigation that was performed.
                onNavigationHandled()
            }
            null -> Unit
        }
    }
}

/**
 * Maps the accompanist status to a PermissionStatus: granted becomes Granted, not granted with a
 * rationale becomes Denied, and not granted without a rationale becomes Unknown. That last case
 * covers both a permission never asked for and one the user blocked for good, since the library
 * reports neither with a rationale. Because loaded is also a key, the same status is sent again
 * when loading finishes.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun observePermissionChange(
    permissionState: PermissionState,
    loaded: Boolean,
    onChange: (PermissionStatus) -> Unit,
) {
    val status = permissionState.status
    LaunchedEffect(status, loaded) {
        when {
            status.isGranted -> {
                onChange(PermissionStatus.Granted)
            }
            status.shouldShowRationale -> {
                onChange(PermissionStatus.Denied)
            }
            else -> {
                onChange(PermissionStatus.Unknown)
            }
        }
    }
}

/**
 * Stateless layout that pairs a toolbar holding the logo and back button with a content area that
 * switches on the view state.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun howToPlayScreenScaffold(
    onBackClicked: () -> Unit,
    strings: SnapStrings,
    state: SnapViewState,
    navigateToAppSettings: () -> Unit,
    navigateToWebView: (InternalLink, String) -> Unit,
    cameraPermission: PermissionState,
    locationPermission: PermissionState,
    requestPermissions: () -> Unit,
    dispatch: (ViewEvent) -> Unit,
    showMasqueradingPill: Boolean,
) {
    // These dispatch each status when it changes and again once the state has loaded, since the
    // view model drops events sent before then; it receives camera and location under different
    // events.
    observePermissionChange(cameraPermission, state is SnapViewState.Loaded) {
        dispatch(ViewEvent.StatusStateReceived(it))
    }
    observePermissionChange(locationPermission, state is SnapViewState.Loaded) {
        dispatch(ViewEvent.InitialLocationPermissionStatus(it))
    }
    Scaffold(
        topBar = {
            CoralToolbar(
                title = {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Image(
                            painter = painterResource(id = R.drawable.snap_logo),
                            contentDescription = strings.title,
                            modifier = Modifier.weight(1f),
                        )
                        // Keeps 56dp empty at the end of the row; the weighted logo takes the
                        // remaining width.
                        Spacer(modifier = Modifier.width(56.dp))
                    }
                },
                navigationIcon = {
                    BackButton(onClick = onBackClicked)
                },
            )
        },
        content = { contentPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(CoralTheme.colors.textPrimary),
            ) {
                // Placed first in the Box so the decorations sit beneath both the loading
                // indicator and the loaded content.
                decorativeBackground()
                when (state) {
                    SnapViewState.Loading -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            LoadingIndicator()
                        }
                    }
                    is SnapViewState.Loaded -> {
                        Column(modifier = Modifier.fillMaxSize()) {
                            // The weight lets the list fill whatever height the footer leaves and
                            // scroll within it. Only the scaffold's top padding is applied here;
                            // the bottom padding is handed to the footer as elevation.
                            scrollingInstructions(
                                strings = strings,
                                state = state,
                                navigateToWebView = navigateToWebView,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(top = contentPadding.calculateTopPadding()),
                            )
                            footer(
                                strings = strings,
                                state = state,
                                navigateToAppSettings = navigateToAppSettings,
                                navigateToWebView = navigateToWebView,
                                requestPermissions = requestPermissions,
                                dispatch = dispatch,
                                showMasqueradingPill = showMasqueradingPill,
                                elevation = contentPadding.calculateBottomPadding(),
                            )
                        }
                    }
                }
            }
        },
    )
}

/**
 * Each explainer becomes a comic card, and a card whose text contains the dialed title string gets
 * that substring highlighted and linked to bydUrl. For example, with three step explainers of
 * which only the second contains the highlight, only the second card is clickable.
 */
@Composable
private fun scrollingInstructions(
    strings: SnapStrings,
    state: SnapViewState.Loaded,
    navigateToWebView: (InternalLink, String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(28.dp))
            howToPlayTitle(strings.snapTitle)
            state.explainers.toStringList().forEach { explainer ->
                val highlight = stringResource(R.string.snap_how_to_play_title_dialed)
                val optionalByd: Pair<String, Url>? = if (explainer.contains(highlight)) {
                    highlight to state.bydUrl
                } else null
                Spacer(modifier = Modifier.height(16.dp))
                if (optionalByd != null) {
                    comicTextBox(
                        text = highlightedText(
                            text = explainer,
                            link = optionalByd,
                            style = CoralTheme.colors.textPrimary,
                        ),
                        modifier = Modifier.fillMaxWidth().clickable {
                            // The whole card opens bydUrl as an ExternalLink with an empty title,
                            // in addition to the URL link annotation that highlightedText puts on
                            // the highlighted span.
                            navigateToWebView(ExternalLink(state.bydUrl), "")
                        },
                    )
                } else {
                    comicTextBox(
                        text = AnnotatedString(explainer),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            Spacer(modifier = Modifier.height(28.dp))
        }
    }
}

/**
 * Chooses the button from the permission flags in order: request permissions, then open settings,
 * then play. If more than one flag is true the earlier branch wins. When none is true, the play
 * button is shown with enabled set to false.
 */
@Composable
private fun footer(
    strings: SnapStrings,
    state: SnapViewState.Loaded,
    navigateToAppSettings: () -> Unit,
    navigateToWebView: (InternalLink, String) -> Unit,
    requestPermissions: () -> Unit,
    dispatch: (ViewEvent) -> Unit,
    showMasqueradingPill: Boolean,
    modifier: Modifier = Modifier,
    elevation: Dp,
) {
    val callToAction = when {
        state.permissions.shouldRequestPermissions -> CallToAction(
            text = strings.acceptPermissionsButton,
            onClick = { requestPermissions() },
        )
        state.permissions.shouldOpenSettings -> CallToAction(
            text = strings.openSettingsButton,
            onClick = { navigateToAppSettings() },
        )
        state.permissions.allGranted -> CallToAction(
            text = strings.letsSnapButton,
            onClick = { dispatch(ViewEvent.PlayButtonTapped) },
        )
        else -> CallToAction(
            text = strings.letsSnapButton,
            enabled = false,
            onClick = { dispatch(ViewEvent.PlayButtonTapped) },
        )
    }
    // The scaffold's bottom padding is applied inside the background, so the footer colour also
    // fills the area under the system inset.
    Column(
        modifier = modifier
            .background(CoralTheme.colors.textPrimary)
            .padding(bottom = elevation),
    ) {
        Column {
            Spacer(modifier = Modifier.height(16.dp))
            RoundedRectangularButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 44.dp),
                text = callToAction.text,
                enabled = callToAction.enabled,
                buttonSize = ButtonSize.Large,
                onClick = callToAction.onClick,
            )
        }
        // The highlight is paired with a null URL, so highlightedText only bolds and colours it,
        // with no underline or link annotation; the click on the whole Text opens the terms URL
        // titled with webViewTitle.
        val termsAndConditionsLink = TermsAndConditionsLink(
            completeString = strings.termsAndConditions,
            highlightedPortion = strings.termsAndConditionsHighlight,
            onClick = { navigateToWebView(UrlLink(state.termsAndConditionsUrl), strings.webViewTitle) },
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            style = CoralTheme.typography.caption,
            color = CoralTheme.colors.textSecondary,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            text = highlightedText(
                text = termsAndConditionsLink.completeString,
                link = termsAndConditionsLink.highlightedPortion to null,
                style = Color.White,
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = 44.dp)
                .clickable { termsAndConditionsLink.onClick() },
        )
        Spacer(modifier = Modifier.height(4.dp))
        BoxWithConstraints(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // The mascot is aligned to the end, so shifting it left by the full box width puts it
            // just past the left edge. For example, a 360dp box at density 3 gives a start offset
            // of -1080 px.
            val maxWidthPx = with(LocalDensity.current) { maxWidth.toPx() }
            // Remembered and only ever set to true, so once the slide has started the mascot stays
            // in place even if showMasqueradingPill later turns false. LaunchedEffect(Unit) runs
            // once while this branch stays in composition.
            val offsetState = remember { mutableStateOf(false) }
            if (showMasqueradingPill) {
                LaunchedEffect(Unit) { offsetState.value = true }
            }
            // Slides in from the left edge once the animation has been started
            val offset by animateIntOffsetAsState(
                targetValue = if (offsetState.value) IntOffset.Zero else IntOffset(-maxWidthPx.toInt(), 0),
                animationSpec = tween(durationMillis = 2_000, delayMillis = 500, easing = LinearEasing),
                label = "offset",
            )
            Image(
                painter = painterResource(id = R.drawable.snap_mascot),
                contentDescription = null,
                modifier = Modifier.offset { offset },
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}

/**
 * The three weighted boxes and two weighted spacers split the height into five equal bands, and
 * the decorations sit in the first, third and fifth. Each image is pushed partly past a side edge
 * by its offset. Reusing weightModifier is fine because a Modifier is immutable.
 */
@Composable
private fun decorativeBackground(modifier: Modifier = Modifier) = Column(modifier = modifier.fillMaxSize()) {
    val weightModifier = Modifier.weight(1f)
    Box(modifier = weightModifier) {
        Image(
            painter = painterResource(id = R.drawable.snap_background_decoration),
            contentDescription = null,
            modifier = Modifier
                .height(140.dp)
                .offset(x = -120.dp, y = 100.dp)
                .rotate(180f),
            contentScale = ContentScale.FillHeight,
        )
    }
    Spacer(modifier = Modifier.weight(1f))
    Box(
        modifier = weightModifier,
        contentAlignment = Alignment.CenterEnd,
    ) {
        Image(
            painter = painterResource(id = R.drawable.snap_background_decoration),
            contentDescription = null,
            modifier = Modifier
                .height(140.dp)
                .offset(x = 120.dp, y = 100.dp)
                .rotate(10f),
            contentScale = ContentScale.FillHeight,
        )
    }
    Spacer(modifier = Modifier.weight(1f))
    Box(
        modifier = weightModifier,
        contentAlignment = Alignment.BottomStart,
    ) {
        Image(
            painter = painterResource(id = R.drawable.snap_background_decoration),
            contentDescription = null,
            modifier = Modifier
                .height(140.dp)
                .offset(x = -140.dp, y = 36.dp)
                .rotate(180f),
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * The minimum intrinsic height makes the outer Box exactly as tall as the text, so the shadow's
 * fillMaxSize matches the card. The shadow is 8dp narrower on each side and 6dp lower, and is
 * drawn first so it shows only below the card.
 */
@Composable
private fun comicTextBox(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier
        .height(IntrinsicSize.Min)
        .fillMaxWidth()
        .padding(horizontal = 44.dp),
) {
    val shape = CoralTheme.shapes.medium
    // Shifted shadow drawn behind the text box
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp)
            .offset(y = 6.dp)
            .clip(shape)
            .background(surfaceColor),
    )
    // Clip comes before background so the white fill is rounded, and padding comes last so the
    // 16dp sits inside the border and fill.
    Text(
        text = text,
        style = CoralTheme.typography.body.copy(fontWeight = FontWeight.Bold),
        color = iconTint,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .border(2.dp, borderColor, shape)
            .background(backgroundColor)
            .padding(16.dp),
    )
}

/**
 * Two identical Texts are stacked: a white fill with a black shadow shifted 10 px right and 8 px
 * up, then the same glyphs drawn as a black 2 px stroke without a shadow as an outline. Both must
 * share text, font size and style or the outline won't line up.
 */
@Composable
private fun howToPlayTitle(
    title: String,
) = Box {
    val uppercaseTitle = title.uppercase()
    val fontSize = 42.sp
    val style = CoralTheme.typography.h1.copy(
        shadow = Shadow(color = dotColor, offset = Offset(10f, -8f)),
        fontStyle = FontStyle.Italic,
        fontWeight = FontWeight.Black,
        letterSpacing = (-2).sp,
    )
    Text(
        text = uppercaseTitle,
        color = highlightColor,
        fontSize = fontSize,
        style = style,
    )
    // Outline drawn over the filled title, hidden from accessibility
    Text(
        text = uppercaseTitle,
        color = titleColor,
        fontSize = fontSize,
        style = style.copy(shadow = null, drawStyle = Stroke(width = 2f)),
        modifier = Modifier.clearAndSetSemantics {},
    )
}

/**
 * Styles only the first match of highlight. For example, text "Read the terms" with highlight
 * "terms" gives start 9 and end 14, so characters 9 to 13 get the span. When indexOf returns -1,
 * the text comes back unstyled. Despite its name, style is the colour of the span. Underline and a
 * URL link annotation are added only when the pair carries a URL.
 */
@Composable
private fun highlightedText(
    text: String,
    link: Pair<String, Url?>,
    style: Color,
): AnnotatedString {
    val (highlight, url) = link
    val builder = AnnotatedString.Builder(text)
    val start = text.indexOf(highlight, 0)
    if (start > -1) {
        val end = highlight.length + start
        builder.addStyle(
            style = SpanStyle(
                color = style,
                fontFamily = CoralTheme.typography.bodyBold.fontFamily,
                fontWeight = FontWeight.Bold,
                textDecoration = if (url != null) TextDecoration.Underline else null,
            ),
            start = start,
            end = end,
        )
        if (url != null) {
            builder.addLink(LinkAnnotation.Url(url.toString()), start, end)
        }
    }
    return builder.toAnnotatedString()
}

/**
 * Composable because it reads a string resource; every WebLink gets the same title.
 */
@Composable
fun SnapLinkTarget.linkTitle(): String = when (this) {
    is SnapLinkTarget.WebLink -> stringResource(R.string.snap_view_title)
}

/**
 * The two permission explainers reuse the resources that SnapStrings also loads for its permission
 * explainer texts.
 */
@Composable
private fun HowToPlayExplainer.toDisplayString(): String {
    return when (this) {
        HowToPlayExplainer.HowToPlayStep1 -> stringResource(R.string.snap_how_to_play_step_1)
        HowToPlayExplainer.HowToPlayStep2 -> stringResource(R.string.snap_how_to_play_step_2)
        HowToPlayExplainer.HowToPlayStep3 -> stringResource(R.string.snap_how_to_play_step_3)
        HowToPlayExplainer.PermissionsDeniedStep -> stringResource(R.string.deny_permissions)
        HowToPlayExplainer.PermissionsUndeterminedStep -> stringResource(R.string.permissions_required)
    }
}

/**
 * Composable because each element reads a resource; the order of the explainers is kept, which
 * sets the order of the cards.
 */
@Composable
private fun List<HowToPlayExplainer>.toStringList(): List<String> = map {
    it.toDisplayString()
}
