/*
 * Re-exports the appconfig fetcher under the app.config package.
 */
package app.config

typealias AppConfigFetcher = appconfig.AppConfigFetcher
