/*
 * Declares suspending subscribe and unsubscribe calls, each keyed by a string.
 */
package com.galritec.nullterminatedstream.service.observable

interface IObservable {
    suspend fun subscribe(key: String)

    suspend fun unsubscribe(key: String)
}
