/*
 * Serializes queued jobs as JSON for a tape2 ObjectQueue, using one Moshi adapter built for the
 * given type, which both directions share. Writing closes the buffered sink, which flushes it and
 * closes the stream it wraps.
 */
package com.welvarel.io.cameras;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.OutputStream;

import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;
import timber.log.Timber;

public class JobQueueConverter<T> implements com.squareup.tape2.ObjectQueue.Converter<T>{
    private final JsonAdapter<T> adapter;

    public JobQueueConverter(Moshi moshi, Class<T> type) {
        adapter = moshi.adapter(type);
    }

    @Override
    public T from(byte[] bytes) {
        try{
            ByteString source = ByteString.of(bytes);
            return adapter.fromJson(source.utf8());
        } catch (Exception e) {
            Timber.d(e,"Failed to convert Job Queue");
            return null;
        }
    }

    @Override
    public void toStream(T job, OutputStream outputStream) throws IOException {
        BufferedSink sink = Okio.buffer(Okio.sink(outputStream));
        adapter.toJson(sink, job);
        sink.close();
    }
}
