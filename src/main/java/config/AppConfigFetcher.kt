/*
 * Lets the config package name appconfig's AppConfigFetcher directly.
 */
package config

typealias AppConfigFetcher = appconfig.AppConfigFetcher
