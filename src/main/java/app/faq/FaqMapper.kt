/*
 * Converts the FAQ GraphQL query data into FAQsContent. Articles are mapped first, then each
 * category collects the articles whose categoryId equals its id, and the first configuration item
 * supplies the header texts. Any null required field throws.
 */
package app.faq

import app.content.GetFAQsContentQuery as GetFaqsContentQuery
import faq.FAQArticle
import faq.FAQCategory
import faq.FAQsConfiguration
import faq.FAQsContent

fun GetFaqsContentQuery.Data.map(): FAQsContent {
    // A null articles list gives an empty list, but a null item or null field inside it throws
    // IllegalStateException through error.
    val faqArticlesWithCategory = articles?.items?.map {
        FAQArticle(
            title = it?.content?.title ?: error("Required value was null."),
            url = it?.content?.url?.url ?: error("Required value was null."),
            categoryId = it?.content?.category?.id ?: error("Required value was null.")
        )
    } ?: listOf()

    val faqCategories = categories?.items?.map { category ->
        val categoryId = category?.id ?: error("Required value was null.")
        FAQCategory(
            id = categoryId,
            title = category?.content?.title ?: error("Required value was null."),
            sortOrder = category?.content?.sortOrder?.toInt() ?: error("Required value was null."),
            articles = faqArticlesWithCategory.filter { it.categoryId == categoryId }
        )
    } ?: listOf()

    val faqConfiguration = configuration?.items?.map {
        FAQsConfiguration(
            title = it?.content?.title ?: error("Required value was null."),
            body = it?.content?.subtitle ?: error("Required value was null."),
            allFAQsTitle = it?.content?.browseAllButtonText ?: error("Required value was null."),
            allFAQsUrl = it?.content?.browseAllUrl?.url ?: error("Required value was null."),
        )
    }?.firstOrNull()

    // Categories left with no articles are dropped, and a missing configuration throws instead of
    // returning partial content.
    return FAQsContent(
        faqCategories.filter { it.articles.isNotEmpty() },
        faqConfiguration ?: throw Exception("No configuration found")
    )
}
