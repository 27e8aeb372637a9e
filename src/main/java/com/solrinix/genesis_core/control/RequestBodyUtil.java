/*
 * Wraps an InputStream as an OkHttp RequestBody whose bytes are copied from the stream only when
 * OkHttp writes the request.
 */
package com.solrinix.genesis_core.control;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** A request body that streams an InputStream, for the file uploads. */
public class RequestBodyUtil {

    public static RequestBody create(final MediaType mediaType, final InputStream inputStream) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Closing the Source also closes the InputStream, so this body can be written only
                // once.
                try (Source source = Okio.source(inputStream)) {
                    sink.writeAll(source);
                }
            }
        };
    }
}
