package contactus.storyblok

/** The CMS contact-us service under the name the DI module (app/di4 RepositoryModule) builds it by. */
typealias StoryblokContactUsService = StoryblokContactUsAPIService
