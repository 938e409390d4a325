/*
 * Pairs a server request with the signature string computed for it.
 */
package ru.pelralin.mitetix.sdk.internal.core.data.models

import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest

class RequestAndSignature<Request>(
    val request : ServerRequest<Request>,
    val signature : String
)
