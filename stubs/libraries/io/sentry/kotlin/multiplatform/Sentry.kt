// Stand-in for the Sentry Kotlin Multiplatform API (io.sentry:sentry-kotlin-multiplatform, which Maven
// Central serves only as metadata with no JVM/Android classes). Each member hands on to the real Sentry
// Java SDK (io.sentry:sentry and io.sentry:sentry-android-core, both in the build). Only the members the
// app calls. See README, "stubs/".
package io.sentry.kotlin.multiplatform

import io.sentry.OptionsContainer
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.kotlin.multiplatform.protocol.Breadcrumb
import io.sentry.kotlin.multiplatform.protocol.User
import io.sentry.protocol.SentryId

object Sentry {
    /**
     * The caller's configurer is applied to a new SentryAndroidOptions, and the Java SDK is initialised
     * with those options through Sentry.init(OptionsContainer, ...). No Context reaches this call, so
     * SentryAndroid.init (which needs one) is not used and the Android-only integrations are not
     * installed; the options set by the configurer (dsn, release, callbacks...) all apply.
     */
    fun initWithPlatformOptions(configuration: (SentryAndroidOptions) -> Unit) {
        io.sentry.Sentry.init(OptionsContainer.create(SentryAndroidOptions::class.java)) { options ->
            configuration(options)
        }
    }

    fun configureScope(scopeCallback: (Scope) -> Unit) {
        io.sentry.Sentry.configureScope { scope -> scopeCallback(Scope(scope)) }
    }

    fun setUser(user: User?) {
        io.sentry.Sentry.setUser(user?.toJvmUser())
    }

    fun addBreadcrumb(breadcrumb: Breadcrumb) {
        io.sentry.Sentry.addBreadcrumb(breadcrumb.toJvmBreadcrumb())
    }

    fun captureException(throwable: Throwable): SentryId = io.sentry.Sentry.captureException(throwable)
}
