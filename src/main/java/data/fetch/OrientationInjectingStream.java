/*
 * Stream filter that splices a fixed EXIF segment and one orientation byte into the data after its
 * first two bytes, then passes the rest through unchanged. The position field counts bytes handed
 * out. On each read it decides whether the next byte comes from the wrapped stream, the header
 * table or the orientation value.
 */
package data.fetch;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class OrientationInjectingStream extends FilterInputStream {
  // EXIF segment with a single orientation entry, inserted after the first two bytes of the stream.
  private static final byte[] exifHeader =
      new byte[] {
          (byte) 0xFF, (byte) 0xE1, 0x00, 0x1C, 'E', 'x', 'i', 'f', '\0', '\0',
          'M', 'M', 0x00, 0x00, 0x00, 0x00, 0x00, 0x08, 0x00, 0x01,
          0x01, 0x12, 0x00, 0x02, 0x00, 0x00, 0x00, 0x01, 0x00
      };
  private static final int exifHeaderLength = exifHeader.length;
  /**
   * exifHeader has 29 bytes, so stream positions 2 to 30 come from the table and position 31 is
   * the orientation byte. From 32 on, reads return the wrapped stream from its third byte.
   */
  private static final int orientationPosition = 2 + exifHeaderLength;

  private final byte orientation;
  private int position;

  public OrientationInjectingStream(InputStream in, int orientation) {
    super(in);
    // Accepts -1 through 8. Any other value throws before the stream is used.
    if (orientation < -1 || orientation > 8) {
      throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }
    this.orientation = (byte) orientation;
  }


  @Override
  public boolean markSupported() {
    return false;
  }


  @Override
  public void mark(int readLimit) {
    throw new UnsupportedOperationException();
  }


  @Override
  public long skip(long byteCount) throws IOException {
    // Only the wrapped stream is skipped, but the skipped count still advances position as read
    // bytes would.
    long toSkip = super.skip(byteCount);
    if (toSkip > 0) {
      position += toSkip;
    }

    return toSkip;
  }

  @Override
  public int read() throws IOException {
    final int result;
    if (position < 2 || position > orientationPosition) {
      result = super.read();
    } else if (position == orientationPosition) {
      result = orientation;
    } else {
      result = exifHeader[position - 2] & 0xFF;
    }

    if (result != -1) {
      ++position;
    }

    return result;
  }


  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    int read;
    if (position > orientationPosition) {
      read = super.read(buffer, offset, length);
    } else if (position == orientationPosition) {
      // Returns a single byte for the orientation, whatever length was asked for.
      buffer[offset] = orientation;
      read = 1;
    } else if (position < 2) {
      // Before position 2, the read asks for at most 2 - position bytes so it cannot run past the
      // point where the header starts. At position 0 that is at most 2.
      read = super.read(buffer, offset, 2 - position);
    } else {
      // Copies from table index position - 2, stopping at position 31. At position 10 with length
      // 64 that is min(21, 64) = 21 bytes.
      read = Math.min(orientationPosition - position, length);
      System.arraycopy(exifHeader, position - 2, buffer, offset, read);
    }

    // Only a positive count moves position, so a -1 at end of stream leaves it unchanged.
    if (read > 0) {
      position += read;
    }

    return read;
  }

  @Override
  public void reset() {
    throw new UnsupportedOperationException();
  }
}
