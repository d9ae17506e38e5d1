package com.galritec.nullterminatedstream.service

import com.galritec.nulltermstream.android.configurator.createAndroidNullTermStreamInnerSession

/**
 * The service as the app uses it: sessions act on the activity given to
 * configureNullTermStreamService().
 */
fun NullTermStreamService(): INullTermStreamService =
    NullTermStreamService(createAndroidNullTermStreamInnerSession)
