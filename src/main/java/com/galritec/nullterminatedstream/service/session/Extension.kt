/*
 * Builds a new empty session each time the property is read.
 */
package com.galritec.nullterminatedstream.service.session

internal val emptyNullTermStreamSession: INullTermStreamSession
    get() = EmptyNullTermStreamSession()
