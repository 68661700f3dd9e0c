/*
 * Wraps an InputStream in a pooled buffered stream marked at its start, so the same bytes can be
 * read again from the beginning within the mark limit.
 */
package data.fetch;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class InputStreamRewinder implements DataRewinder<InputStream> {

  private final RecyclableBufferedInputStream markingStream;

  InputStreamRewinder(InputStream in, ArrayPool byteArrayPool) {
    markingStream = new RecyclableBufferedInputStream(in, byteArrayPool);
    // The mark limit is 5 * 1024 * 1024 = 5,242,880 bytes. Rewinding after reading further than
    // that is outside what mark promises.
    markingStream.mark(5 * 1024 * 1024);
  }

  @Override
  public InputStream rewindAndGet() throws IOException {
    // Returns the same wrapped stream each time, moved back to the marked start.
    markingStream.reset();
    return markingStream;
  }

  @Override
  public void cleanup() {
    // Returns the stream's buffer to the array pool.
    markingStream.release();
  }

  public static final class Factory implements DataRewinder.Factory<InputStream> {
    private final ArrayPool byteArrayPool;

    public Factory(ArrayPool byteArrayPool) {
      this.byteArrayPool = byteArrayPool;
    }

    @Override
    public DataRewinder<InputStream> build(InputStream data) {
      // Each build creates a new rewinder around the given stream, sharing this factory's pool.
      return new InputStreamRewinder(data, byteArrayPool);
    }

    @Override
    public Class<InputStream> getDataClass() {
      return InputStream.class;
    }
  }
}
