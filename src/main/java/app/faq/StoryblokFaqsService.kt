package app.faq

/** The CMS FAQs service under the name the DI module (app/di4 RepositoryModule) builds it by. */
typealias StoryblokFaqsService = StoryblokFAQsAPIService
