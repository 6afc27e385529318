/*
 * Static entry point that forwards every member to one lazily created SdkFacade. The facade is
 * built on first access to any member, so debug, user, services, initialization and login all go
 * to the same instance.
 */
package app.sdk

import android.content.Context
import app.debug.DebugManager
import app.service.ServiceProvider
import app.user.UserManager

/**
 * Public API entry point of the SDK.
 */
public object Sdk {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses still create only one
     * facade.
     */
    private val sdkFacade: SdkFacade by lazy { com.onesignal.internal.a_2() }

    @JvmStatic
    public val debug: DebugManager
        get() = sdkFacade.debug

    @JvmStatic
    public val user: UserManager
        get() = sdkFacade.user

    /**
     * The cast throws ClassCastException if the facade does not also implement ServiceProvider.
     */
    public val services: ServiceProvider
        get() = sdkFacade as ServiceProvider

    @JvmStatic
    public fun initWithContext(
        context: Context,
        appId: String,
    ) {
        sdkFacade.initWithContext(context, appId)
    }

    /**
     * Passes a null appId and returns the facade's Boolean, while the two-argument overload
     * discards that result.
     */
    @JvmStatic
    public fun initWithContext(context: Context): Boolean = sdkFacade.initWithContext(context, null)

    @JvmStatic
    public fun login(externalId: String) {
        sdkFacade.login(externalId)
    }

    @JvmStatic
    public fun logout() {
        sdkFacade.logout()
    }
}
