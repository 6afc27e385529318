/*
 * Makes user.UserRepository usable from app.user; both names denote one type.
 */
package app.user

typealias UserRepository = user.UserRepository
