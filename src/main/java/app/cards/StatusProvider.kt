/*
 * Status providers resolve quick actions and add no members of their own.
 */
package app.cards

import quickactions.QuickActionResolver

interface StatusProvider : QuickActionResolver
