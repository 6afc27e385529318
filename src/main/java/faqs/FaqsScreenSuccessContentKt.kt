/*
 * Renders the loaded FAQ screen as one vertical column: a headline and body text from the
 * configuration, then each category as a titled card of tappable articles, then a section with a
 * pill button for browsing all FAQs. Data flows one way. The caller supplies the categories and
 * configuration, and taps go back out only through the two callbacks, each receiving a URL string
 * taken from an article or from the configuration. None of the private composables hold state, so
 * the screen is redrawn purely from its inputs.
 */
package faqs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import coral.ui.pillButton
import faq.FAQArticle
import faq.FAQCategory
import faq.FAQsConfiguration
import resources.R

@Composable
fun faqsScreenSuccessContent(
    content: List<FAQCategory>,
    configuration: FAQsConfiguration,
    onFaqTapped: (String) -> Unit,
    onBrowseAllFaqsClicked: (String) -> Unit
) {
    // The two padding calls stack, giving 18dp on each side plus 20dp below, so the browse button
    // keeps clearance from the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp)
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(vertical = 16.dp),
            text = configuration.title,
            color = CoralTheme.colors.text,
            style = CoralTheme.typography.headline
        )

        Text(
            text = configuration.body,
            color = CoralTheme.colors.text,
            style = CoralTheme.typography.body
        )

        // Categories sit between the intro text and the browse section. With an empty list nothing
        // is drawn here, and the browse section follows the body text directly.
        faqsContent(content, onFaqTapped)

        browseAllFaqs(configuration, onBrowseAllFaqsClicked)
    }
}

@Composable
private fun faqsContent(
    categories: List<FAQCategory>,
    onFaqTapped: (String) -> Unit
) {
    // Each category gets its own column with a 32dp top gap, so the first category is also spaced
    // 32dp from the body text.
    categories.forEach { category ->
        Column(
            modifier = Modifier.padding(top = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            contentCategoryTitle(category)

            // The clip comes before the background so the surface fill is drawn with 16dp rounded
            // corners. In the reverse order the fill would be painted square.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(CoralTheme.colors.surface),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each article is wrapped in a Box whose clickable covers the whole row and passes
                // faq.url to onFaqTapped.
                category.articles.forEach { faq ->
                    Box(
                        modifier = Modifier.clickable { onFaqTapped(faq.url) }
                    ) {
                        contentCategoryFaq(faq)

                        // Box stacks its children at the top start, so this divider is drawn over
                        // the top of the row's 24dp padding rather than below it. Every article,
                        // including the first, gets one.
                        Divider(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            color = CoralTheme.colors.divider
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun contentCategoryTitle(category: FAQCategory) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = category.title,
            color = CoralTheme.colors.text,
            style = CoralTheme.typography.title
        )
    }
}

@Composable
private fun contentCategoryFaq(article: FAQArticle) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.faq_article_icon),
            contentDescription = stringResource(R.string.faq_article_icon_description),
            modifier = Modifier.padding(horizontal = 24.dp)
        )

        // weight(1f) gives the title whatever width is left between the two fixed icons, so a long
        // title wraps instead of pushing the navigate icon out of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = article.title,
            color = CoralTheme.colors.text,
            style = CoralTheme.typography.body
        )

        Image(
            painter = painterResource(R.drawable.navigate_icon),
            contentDescription = stringResource(R.string.navigate_icon_description),
            modifier = Modifier.padding(horizontal = 24.dp)
        )
    }
}

@Composable
private fun browseAllFaqs(configuration: FAQsConfiguration, onBrowseAllFaqsClicked: (String) -> Unit) {
    Column(
        modifier = Modifier.padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.browse_all_faqs_heading),
            style = CoralTheme.typography.title
        )

        // The trailing lambda is the button's click handler. It sends configuration.allFAQsUrl,
        // while allFAQsTitle only labels the button.
        pillButton(
            modifier = Modifier.padding(top = 25.dp),
            text = configuration.allFAQsTitle,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
            leadingIcon = R.drawable.navigate_icon
        ) {
            onBrowseAllFaqsClicked(configuration.allFAQsUrl)
        }
    }
}
