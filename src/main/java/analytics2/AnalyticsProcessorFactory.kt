/*
 * Wraps the given deeplink handlers and analytics provider in a new DeeplinkViewModel, returned
 * only as a wildcard ComposeViewModel so callers never depend on the concrete class.
 */
package analytics2

import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel
import deeplink.DeeplinkHandler
import deeplink.DeeplinkViewModel

public object AnalyticsProcessorFactory {
    public fun createProcessor(
        handlers: Set<DeeplinkHandler>,
        analyticsProvider: AnalyticsProvider
    ): ComposeViewModel<*, *> =
        DeeplinkViewModel(
        handlers = handlers,
        analyticsProvider = analyticsProvider
    )}
