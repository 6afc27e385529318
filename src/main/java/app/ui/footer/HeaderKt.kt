/*
 * Draws a screen header from a ScreenContent.Header model: a background picture fills the Box, and
 * a Column laid over it holds an optional right-aligned row of bar images, a fixed 96dp gap, an
 * optional title banner and a closing 16dp gap. The Box takes its height from that Column, and the
 * background is then stretched to match it. Each image is loaded through Coil with the memory
 * cache enabled and a crossfade. An image is left out of accessibility by passing a null content
 * description when it is marked as hidden.
 */
package app.ui.footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import garrevia.domain.Component
import garrevia.domain.ScreenContent
import coral.theme.CoralTheme

/**
 * Modifier order sets the sizes: in the 56dp row, padding(4) leaves 48dp for the rounded colored
 * background, and padding(8) inside it leaves 32dp for the image. FillHeight scales the picture to
 * that height, and its width follows the aspect ratio.
 */
@Composable private fun renderBarItem(
  item: Component.Picture.BasicImage,
) {
  val clickableModifier = Modifier
    .padding(4.dp)
    .clip(RoundedCornerShape(6.dp))
    .background(
      color = CoralTheme.colors.primary,
    )
    .padding(8.dp)
    .fillMaxHeight()

  Image(
    painter = rememberAsyncImagePainter(
      model = ImageRequest
        .Builder(LocalContext.current)
        .data(data = item.url)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .crossfade(true)
        .build(),
    ),
    contentDescription = if (!item.isAccessibilityHidden) {
      item.accessibilityLabel
    } else null,
    modifier = clickableModifier,
    contentScale = ContentScale.FillHeight,
  )
}

@Composable private fun renderBarItems(
  items: List<Component.Picture.BasicImage>,
) {
  // spacedBy with Alignment.End packs the items against the right edge with 24dp gaps. The 96dp
  // start padding keeps them clear of the left side.
  Row(
    modifier = Modifier
      .height(56.dp)
      .padding(start = 96.dp, end = 16.dp)
      .fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(
      24.dp,
      Alignment.End,
    ),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    items.forEach { item ->
      renderBarItem(
        item = item,
      )
    }
  }
}

/**
 * Entry point for the header. The caller's modifier is applied first, so its size and padding wrap
 * everything below.
 */
@Composable public fun renderHeader(
  header: ScreenContent.Header,
  modifier: Modifier = Modifier,
) {
  // The bottom padding comes after the size modifiers. The 8dp strip therefore lies inside the Box
  // but outside the area the background image covers.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .padding(bottom = 8.dp),
  ) {
    renderHeaderBackgroundImage(
      image = header.backgroundImage,
    )

    Column(
      modifier = Modifier.statusBarsPadding(),
    ) {
      // takeIf turns an empty list into null. Without bar items the 56dp row is skipped entirely
      // and the title moves up.
      header.barItems.takeIf {
        it.isNotEmpty()
      }?.let { items ->
        renderBarItems(
          items = items,
        )
      }

      Spacer(
        modifier = Modifier.height(96.dp),
      )

      // With no title only the two spacers remain, so the header is still at least 112dp tall
      // below the status bar.
      header.title?.let { title ->
        Row {
          renderHeaderTitleBanner(
            titleComponent = title,
            modifier = Modifier
              .padding(horizontal = 16.dp)
              .wrapContentWidth(),
          )
        }
      }

      Spacer(
        modifier = Modifier.height(16.dp),
      )
    }
  }
}

/**
 * The BoxScope receiver is needed for matchParentSize. That call sizes the image after the Column
 * has been measured, so the image never affects the header height. Crop fills the area and cuts
 * off any overflow.
 */
@Composable private fun BoxScope.renderHeaderBackgroundImage(image: Component.Picture.BasicImage) {
  Image(
    painter = rememberAsyncImagePainter(
      model = ImageRequest
        .Builder(LocalContext.current)
        .data(data = image.url)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .crossfade(true)
        .build(),
    ),
    contentDescription = if (!image.isAccessibilityHidden) {
      image.accessibilityLabel
    } else null,
    modifier = Modifier.matchParentSize(),
    contentScale = ContentScale.Crop,
  )
}

@Composable private fun renderHeaderTitleBanner(titleComponent: ScreenContent.Header.Title, modifier: Modifier = Modifier) {
  Row(
    modifier = modifier
      .clip(RoundedCornerShape(6.dp))
      .background(
        color = CoralTheme.colors.secondary,
      ),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // heightIn comes before padding, so the 48dp cap includes the 8dp padding on each side, which
    // leaves at most 32dp for the picture.
    titleComponent.leadingImage?.let { image ->
      Image(
        painter = rememberAsyncImagePainter(
          model = ImageRequest.Builder(LocalContext.current)
            .data(data = image.url)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build(),
        ),
        contentDescription = if (!image.isAccessibilityHidden) {
          image.accessibilityLabel
        } else null,
        modifier = Modifier
          .heightIn(max = 48.dp)
          .padding(8.dp),
        contentScale = ContentScale.Fit,
      )
    }

    // The 8dp spacers appear only together with the text. If both the image and the value are
    // null, the banner is an empty clipped Row.
    titleComponent.value?.let { value ->
      Spacer(
        modifier = Modifier.width(8.dp),
      )
      Text(
        text = value,
        style = CoralTheme.typography.title,
        color = CoralTheme.colors.primary,
      )
      Spacer(
        modifier = Modifier.width(8.dp),
      )
    }
  }
}
