/*
 * Marks an observable for the screen; it adds no members to IObservable.
 */
package com.galritec.nullterminatedstream.service.observable

interface IScreenObservable : IObservable
