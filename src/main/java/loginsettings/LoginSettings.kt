/*
 * Lets callers in this package import login.LoginSettings under their own package.
 */
package loginsettings

typealias LoginSettings = login.LoginSettings
