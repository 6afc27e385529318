package app.di7

import app.forgottenpassword.DefaultForgottenPasswordLinkFactory
import app.forgottenpassword.ForgottenPasswordLinkFactory
import navigation3.ScreenProvider

object LinkFactory {
    fun createLink(configuration: ScreenProvider): ForgottenPasswordLinkFactory {
        // Each call builds a new factory; nothing here caches or shares it.
        return DefaultForgottenPasswordLinkFactory(configuration)
    }
}
