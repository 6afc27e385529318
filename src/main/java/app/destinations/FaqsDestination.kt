/*
 * FaqsDestination is another name for the same FAQsScreenDestination object.
 */
package app.destinations

typealias FaqsDestination = FAQsScreenDestination
