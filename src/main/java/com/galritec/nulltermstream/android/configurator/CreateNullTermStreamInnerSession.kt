package com.galritec.nulltermstream.android.configurator

import com.galritec.nulltermstream.android.provider.InputProvider
import com.galritec.nulltermstream.android.provider.LogProvider
import com.galritec.nullterminatedstream.service.session.ICreateNullTermStreamInnerSession
import com.galritec.nullterminatedstream.service.session.NullTermStreamInnerSession

/**
 * Each session types into the activity configured at the time it starts.
 */
internal val createAndroidNullTermStreamInnerSession =
    ICreateNullTermStreamInnerSession { source, channel, cancellationChannel, commandFlow ->
        NullTermStreamInnerSession(
            source,
            channel,
            cancellationChannel,
            commandFlow,
            InputProvider(SingleNullTermStreamConfigurator.activity),
            LogProvider(),
        )
    }
