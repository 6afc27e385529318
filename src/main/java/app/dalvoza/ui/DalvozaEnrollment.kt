/*
 * Renders an enrollment flow for a user who is not yet enrolled: a logo, then a horizontal pager
 * with one page per enrolment screen in the view state, then a page indicator, then a bottom area
 * that crossfades between a hint and an enroll button. One pager state drives the pager, the
 * indicator and the button choice. The button appears only once the current page is past the
 * first, and tapping it sends EnrolForDalvoza through onAction. Each page shows a title, an
 * optional body and an optional image or Lottie animation, chosen by mapping the asset's name to a
 * resource id.
 */
package app.dalvoza.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.modifiers.ignoreScreenPadding
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.RoundedRectangularButton
import coral.theme.CoralTheme
import coral.ui.BasicLottieAnimation
import coral.ui.HorizontalPagerIndicator
import resources.IconResources
import resources.OctopointIcons
import resources.StringKeys
import dalvoza.viewmodel.DalvozaViewModel

@Composable
fun DalvozaEnrollment(
  viewState: DalvozaViewModel.ViewState.NotEnrolled,
  onAction: (DalvozaViewModel.ViewEvent) -> kotlin.Unit
): kotlin.Unit {
  // The page count comes from the size of enrolmentScreens, which keeps every page index handed to
  // pageContent inside the list; an empty list gives a pager with no pages.
  val pagerState: PagerState = rememberPagerState(pageCount = { pageCount(viewState) })
  Column(
	  modifier = Modifier.fillMaxSize().ignoreScreenPadding()
  ) {
    Image(
      painter = painterResource(id = IconResources.dalvozaLogo),
      contentDescription = stringResource(id = StringKeys.dalvozaLogoDescription),
      modifier = Modifier.padding(horizontal = 24.dp)
    )
    Spacer(modifier = Modifier.height(12.dp))
    // weight(1F) gives the pager all the height left after the logo, indicator and bottom box, so
    // those stay on screen while the pager takes the rest.
    HorizontalPager(
      state = pagerState,
      modifier = Modifier.fillMaxSize()
        .weight(weight = 1F, fill = true),
      verticalAlignment = Alignment.Top,
      pageContent = { page: Int ->
        DalvozaEnrollmentPage(
          enrollmentScreen = viewState.enrolmentScreens[page])
      })
    Spacer(modifier = Modifier.height(12.dp))
    // The indicator shares pagerState, so its dots track the page the pager is on.
    HorizontalPagerIndicator(pageCount = viewState.enrolmentScreens.size, state = pagerState)
    // derivedStateOf keyed on pagerState means the Crossfade target changes only when the
    // isPastFirstPage result flips, not on every pager state change such as each scroll frame.
    val enrollEnabled: State<kotlin.Boolean> = remember(pagerState) { derivedStateOf { isPastFirstPage(pagerState) } }
    // The minimum height reserves the same space whether the button or the hint is showing, so the
    // content above is not pushed as the two swap.
    Box(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(top = 8.dp).heightIn(min = 64.dp)
    ) {
      // Reading the derived value here means only a true or false change reaches Crossfade:
      // swiping from page 0 to page 1 turns false into true and fades the button in, while going
      // from page 1 to page 2 changes nothing.
      Crossfade(
        targetState = IsEnrollEnabled(enrollEnabled),
        label = "Crossfade enrollment button",
        content = { isEnabled: kotlin.Boolean ->
          if (isEnabled) {
            RoundedRectangularButton(
              modifier = Modifier.fillMaxWidth(),
              text = stringResource(id = StringKeys.enrollButton),
              size = ButtonSize.Large,
              onClick = { onAction.invoke(DalvozaViewModel.ViewEvent.EnrolForDalvoza) })
          } else {
            Text(
              text = stringResource(id = StringKeys.enrollmentHint),
              modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
              color = CoralTheme.colors.textPrimary,
              textAlign = TextAlign.Center,
              style = CoralTheme.typography.heading
            )
          }
        })
    }
  }
}

@Composable
fun DalvozaEnrollmentPage(
  enrollmentScreen: DalvozaViewModel.ViewState.NotEnrolled.EnrolmentScreen
): kotlin.Unit {
  Column(
    modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top
  ) {
    Text(
      text = enrollmentScreen.title,
      modifier = Modifier.padding(horizontal = 24.dp),
      style = CoralTheme.typography.headline
    )
    Spacer(modifier = Modifier.height(12.dp))
    // A null body2 draws nothing here, and adds no extra spacing.
    enrollmentScreen.body2?.let { body: kotlin.String ->
      Text(
        text = body,
        modifier = Modifier.padding(horizontal = 24.dp),
        style = CoralTheme.typography.body
      )
    }
    // A null asset, or a name the mappers below do not know, leaves the page with no media. Only
    // animations get the 21dp gap above them.
    enrollmentScreen.asset?.let { asset: DalvozaViewModel.ViewState.NotEnrolled.EnrolmentScreen.Asset ->
      when (asset) {
        is DalvozaViewModel.ViewState.NotEnrolled.EnrolmentScreen.Asset.Animation ->
          asset.animationResource()?.let { resId: kotlin.Int ->
            Spacer(modifier = Modifier.height(21.dp))
            BasicLottieAnimation(
              modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp), resId = resId)
          }

        is DalvozaViewModel.ViewState.NotEnrolled.EnrolmentScreen.Asset.Image ->
          asset.imageResource()?.let { resId: kotlin.Int ->
            Image(
              painter = painterResource(id = resId),
              contentDescription = null,
              modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
              alignment = Alignment.Center,
              contentScale = ContentScale.FillWidth)
          }
      }
    }
    Spacer(modifier = Modifier.weight(weight = 1F, fill = true))
  }
}

/**
 * Maps known image names to drawable ids. Any other name returns null, so the page skips the
 * image.
 */
private fun DalvozaViewModel.ViewState.NotEnrolled.EnrolmentScreen.Asset.Image.imageResource(): kotlin.Int? =
  when (name) {
    "dalvoza-constantine-cinema" -> IconResources.constantineCinema
    "dalvoza-constantine-riding-eel" -> IconResources.constantineRidingEel
    "dalvoza-constantine-riding-mobile" -> IconResources.constantineRidingMobile
    "dalvoza-saving-sessions-clock" -> IconResources.zenvoLorClock
    else -> null
  }

/**
 * Only "octopoint-sparkle" maps to an animation; every other name returns null.
 */
private fun DalvozaViewModel.ViewState.NotEnrolled.EnrolmentScreen.Asset.Animation.animationResource(): kotlin.Int? =
  if (name == "octopoint-sparkle") OctopointIcons.octopointSparkle else null

private fun pageCount(viewState: DalvozaViewModel.ViewState.NotEnrolled) =
  viewState.enrolmentScreens.size

/**
 * Reading value during composition subscribes the caller, so the caller recomposes when the
 * derived Boolean changes.
 */
private fun IsEnrollEnabled(state: State<kotlin.Boolean>) = state.value

/**
 * currentPage is zero-based, so with a single enrolment screen this stays false and only the hint
 * is shown.
 */
private fun isPastFirstPage(state: PagerState) = state.currentPage > 0
