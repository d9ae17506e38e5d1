/*
 * Exception with no message or cause; it is told apart only by its type.
 */
package ru.lanterix.terminal.client.api

class UserAlreadyAuthorizedException : Exception()
