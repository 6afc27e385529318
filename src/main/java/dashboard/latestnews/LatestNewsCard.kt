/*
 * Shows dashboard news posts as a horizontally swipeable pager of clickable cards. LatestNewsItem
 * reads the posts and optional section title from the dashboard state and hands the posts to
 * LatestNewsPager, which renders one LatestNewsCard per post. A card tap goes back up as a
 * CardClicked action carrying that post's link and title. When the state later holds a Web
 * navigation state, an effect opens its link through the navigator and then sends
 * NavigationFinished. Card text styles depend on the current window size.
 */
package dashboard.latestnews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dashboard.DashboardState
import app.modifiers.applyPageScale
import app.modifiers.ignoreHorizontalPadding
import app.modifiers.rememberPageSize
import app.navigation13.AccountNavigator
import app.news.state.LatestNewsAction
import app.news.state.LatestNewsNavigationState
import app.news.LatestNewsPost
import app.ixralor.StandardCard
import coral.ui.HorizontalPagerIndicator
import coil.compose.rememberAsyncImagePainter
import coral.theme.CoralTheme
import coral.theme.WindowSize
import coral.theme.currentWindowSize
import dashboard.DashboardItem
import dashboard.R

@Composable
fun LatestNewsCard(
    modifier: Modifier = Modifier,
    title: String,
    summary: String,
    imageUrl: String?,
    onClick: () -> Unit
) {
    val fonts = getLatestNewsFonts()
    StandardCard(
        modifier = modifier
            .height(130.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        onClick = onClick
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image's weight of 1 against the text column's 2 gives it one third of the row
            // width. Its height is capped at 100dp and it is scaled to fill that height. A null
            // contentDescription leaves it out of accessibility announcements.
            Image(
                painter = rememberAsyncImagePainter(imageUrl),
                contentDescription = null,
                modifier = Modifier
                    .heightIn(max = 100.dp)
                    .weight(1f),
                contentScale = ContentScale.FillHeight,
            )

            Column(
                modifier = Modifier.weight(2f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Title and summary are each cut to two lines with an ellipsis, so long posts stay
                // within the card's fixed 130dp height.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = fonts.title,
                )
                Text(
                    text = summary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = fonts.summary,
                )
            }
        }
    }
}

@Composable
fun LatestNewsItem(
    modifier: Modifier = Modifier,
    navigator: AccountNavigator,
    latestNews: DashboardState.LatestNews,
    onAction: (LatestNewsAction) -> Unit,
) {
    // Falls back to the localized latest_news_title string when the state carries no title.
    val title = latestNews.state.news.title ?: stringResource(R.string.latest_news_title)
    // The item is disabled when the post list is empty.
    DashboardItem(
        modifier = modifier,
        title = title,
        enabled = latestNews.state.news.posts.isNotEmpty(),
    ) {
        val adjustModifier = Modifier.ignoreHorizontalPadding(CoralTheme.dimens.pageMargin)
        val posts = latestNews.state.news.posts
        // The lambda's title parameter shadows the section title above, so postName receives the
        // tapped post's title and not the heading.
        LatestNewsPager(
            modifier = adjustModifier,
            newsList = posts,
        ) { link: String, title: String ->
            onAction(LatestNewsAction.CardClicked(link = link, postName = title))
        }
    }

    // The effect is keyed on navigationState, so it restarts only when that value changes. A Web
    // state opens its link once, and NavigationFinished is sent after openUrl returns. A null
    // state does nothing.
    LaunchedEffect(latestNews.state.navigationState) {
        when(val navigation = latestNews.state.navigationState) {
            is LatestNewsNavigationState.Web -> {
                navigator.openUrl(link = navigation.latestNewsLink.link)
                onAction(LatestNewsAction.NavigationFinished)
            }
            null -> Unit
        }
    }
}

@Composable
fun LatestNewsPager(
    modifier: Modifier = Modifier,
    newsList: List<LatestNewsPost>,
    onArticleClick: (link: String, title: String) -> Unit
) {
    // The pager's pageCount lambda returns this captured size, which is read when this function
    // composes.
    val pageCount = newsList.size
    // Starts on the first post with no partial offset.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
        pageCount = { pageCount },
    )
    val pageMargin = CoralTheme.dimens.pageMargin
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val pageSize = rememberPageSize(pageCount)
        // The content padding applies the page margin at the start, end and bottom, with none at
        // the top.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(
                start = pageMargin,
                end = pageMargin,
                bottom = pageMargin,
            ),
            pageSize = pageSize,
        ) { page ->
            val latestNewsPost = newsList[page]
            // A tap reports the link and title of the post at this page index.
            LatestNewsCard(
                modifier = Modifier.applyPageScale(pagerState, page),
                title = latestNewsPost.title,
                summary = latestNewsPost.summary,
                imageUrl = latestNewsPost.imageUrl,
            ) {
                onArticleClick(latestNewsPost.link, latestNewsPost.title)
            }
        }

        // The indicator appears only with two or more posts, so a single post or an empty list
        // shows none.
        if (newsList.size > 1) {
            HorizontalPagerIndicator(
                pageCount = pageCount,
                state = pagerState,
            )
        }
    }
}

/**
 * Small windows get headlineSmall titles and every other WindowSize gets headlineLarge. Summaries
 * use bodyMedium in both cases.
 */
@Composable
private fun getLatestNewsFonts(): LatestNewsFonts {
    val windowSize = currentWindowSize()
    return when(windowSize) {
        WindowSize.Small -> LatestNewsFonts(
            title = CoralTheme.typography.headlineSmall,
            summary = CoralTheme.typography.bodyMedium,
        )
        else -> LatestNewsFonts(
            title = CoralTheme.typography.headlineLarge,
            summary = CoralTheme.typography.bodyMedium,
        )
    }
}
