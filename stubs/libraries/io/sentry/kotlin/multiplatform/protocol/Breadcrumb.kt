// Stand-in for the Sentry Kotlin Multiplatform Breadcrumb (io.sentry:sentry-kotlin-multiplatform, not
// served with JVM/Android classes by Maven Central): carries the fields the app sets and becomes the Java
// SDK's io.sentry.Breadcrumb when added. Only the members the app uses. See README, "stubs/".
package io.sentry.kotlin.multiplatform.protocol

import io.sentry.kotlin.multiplatform.SentryLevel

class Breadcrumb(
    val level: SentryLevel? = null,
    val category: String? = null,
    val message: String? = null,
) {
    internal fun toJvmBreadcrumb(): io.sentry.Breadcrumb = io.sentry.Breadcrumb().also { breadcrumb ->
        breadcrumb.level = level?.jvmLevel
        breadcrumb.category = category
        breadcrumb.message = message
    }
}
