/*
 * Supplies upload body bytes to Cronet from a file channel that is opened lazily on first use. The
 * channel comes from the FileChannelSource under double-checked locking on lock, and the volatile
 * field makes the opened channel visible to other threads. getLength reports the channel size,
 * read fills the caller's buffer and reports success to the sink, and rewind resets the position
 * to zero. close shuts the channel only if it was ever opened.
 */
package org.chromium.net;

import com.google.android.material.internal.FileChannelSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FileUploadDataProvider extends UploadDataProvider {
    public volatile FileChannel fileChannel; // channel to read from file on disk
    public final Object lock = new Object(); // guards lazy creation of the channel
    public final ChannelProvider provider; // provider of the channel to read from
    public FileUploadDataProvider(FileChannelSource cb) {
        provider = cb;
    }

    @Override
    public void close() throws IOException {
        FileChannel current = fileChannel;
        if (current != null) {
            current.close();
        }
    }

    public final FileChannel channel() throws IOException {
        if (fileChannel == null) {
            synchronized(lock) {
                if (fileChannel == null) {
                    fileChannel = ((FileChannelSource) provider).open();
                }
            }
        }
        return fileChannel;
    }
    
    @Override
    public long getLength() throws IOException {
        return channel().size();
    }

    @Override
    public void read(UploadDataSink sink, ByteBuffer buffer) throws IOException {
        // An empty buffer would make the loop below spin forever, since each channel read would
        // return 0.
        if (!buffer.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        }
        
        FileChannel channel = channel();
        int bytesRead = 0;

        // Keep reading until some bytes arrive or the end of the file is reached
        while (bytesRead == 0) {
            int read = channel.read(buffer);
            if (read == -1) 
                break;
            bytesRead += read;
        }

        sink.onReadSucceeded(false);
    }

    @Override
    public void rewind(UploadDataSink sink) throws IOException {
        channel().position(0);
        sink.onRewindSucceeded();
    }
}
