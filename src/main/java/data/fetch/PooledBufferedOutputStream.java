package data.fetch;

import java.io.IOException;
import java.io.OutputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Buffers writes in an array borrowed from the pool; the array goes back to the pool on close,
 * after which the stream must not be written.
 */
public final class PooledBufferedOutputStream extends OutputStream {
  private final OutputStream outputStream;
  private ArrayPool pool;

  private byte[] buffer;

  private int count;

  public PooledBufferedOutputStream(OutputStream outputStream, ArrayPool pool) {
    // The default requested size is 64 * 1024 = 65536 bytes; the code uses buffer.length
    // afterwards rather than the size it requested.
    this(outputStream, pool, 64 * 1024);
  }

  PooledBufferedOutputStream(OutputStream outputStream, ArrayPool pool, int bufferSize) {
    this.outputStream = outputStream;
    this.pool = pool;
    buffer = pool.get(bufferSize, byte[].class);
  }


  @Override
  public void write(byte[] b) throws IOException {
    write(b, 0, b.length);
  }

  @Override
  public void write(byte[] bytes, int off, int len) throws IOException {
    int written = 0;
    do {
      int bytesToWrite = len - written;
      int targetOffset = off + written;
      // A write at least as large as the buffer bypasses copying only when the buffer is empty.
      // For example, with a 65536-byte buffer holding 60000 bytes, a 10000-byte write copies 5536
      // bytes, flushes, then copies the remaining 4464 bytes.
      if (count == 0 && bytesToWrite >= buffer.length) {
        // There is no data in the buffer and there isn't room to copy all the data in the buffer,
        // so just write what we've got.
        outputStream.write(bytes, targetOffset, bytesToWrite);
        return;
      } else {
        // There is some data in the buffer or there is space available for at least some of the
        // data in the buffer.
        int bytesToCopy = Math.min(bytesToWrite, buffer.length - count);
        System.arraycopy(bytes, targetOffset, buffer, count, bytesToCopy);
        count += bytesToCopy;
        written += bytesToCopy;
        // Flush the buffer once it is full.
        flushIfFull();
      }
    } while (written < len);
  }


  @Override
  public void write(int oneByte) throws IOException {
    // Safe without a bounds check because flushIfFull empties the buffer whenever it fills, so
    // count is always below buffer.length here.
    buffer[count++] = (byte) oneByte;
    flushIfFull();
  }

  private void flushIfFull() throws IOException {
    if (count == buffer.length) {
      flushBuffer();
    }
  }

  private void flushBuffer() throws IOException {
    if (count > 0) {
      outputStream.write(buffer, 0, count);
      count = 0;
    }
  }

  @Override
  public void flush() throws IOException {
    flushBuffer();
    outputStream.flush();
  }

  @Override
  public void close() throws IOException {
    // The underlying stream is closed even if flushing throws; the buffer is returned to the pool
    // only after both steps succeed.
    try {
      flush();
    } finally {
      outputStream.close();
    }
    releaseBuffer();
  }

  private void releaseBuffer() {
    if (buffer != null) {
      pool.put(buffer);
      // Nulled so the array is returned to the pool at most once.
      buffer = null;
    }
  }
}
