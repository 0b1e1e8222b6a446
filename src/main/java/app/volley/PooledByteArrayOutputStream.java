/*
 * ByteArrayOutputStream whose backing buffer comes from a ByteArrayPool and goes back to it when
 * replaced or closed. Each write first calls ensureCapacity, which swaps in a larger pooled buffer
 * before the superclass appends.
 */
package app.volley;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.android.volley.toolbox.ByteArrayPool;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // At least 256 bytes are taken, so a zero or negative size hint still gives a usable
        // buffer.
        buf = this.pool.getBuf(Math.max(size, 256));
    }

    public final void ensureCapacity(int minCapacity) {
        // Check if we need to grow the buffer.
        if (count + minCapacity > buf.length) {
            // Grows to twice the needed size: with count 200 and 100 more bytes on a 256-byte
            // buffer, it asks for 600, copies the 200 and returns the old buffer.
            byte[] newBuffer = pool.getBuf((count + minCapacity) * 2);
            System.arraycopy(buf, 0, newBuffer, 0, count);
            pool.returnBuf(buf);
            buf = newBuffer;
        }
    }

    @Override
    public void close() throws IOException {
        pool.returnBuf(buf);
        buf = null;

        super.close();
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }

    @Override
    public void finalize() {
        pool.returnBuf(buf);
    }

}
