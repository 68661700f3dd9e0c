/*
 * Skeleton for DataFetcher classes that open a content Uri through a ContentResolver. loadData
 * asks the subclass's openData for the data, remembers it, and passes it to the callback. cleanup
 * closes it with closeData.
 */
package data.fetch;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

import com.bumptech.glide.load.DataSource;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
  private static final String TAG = "LocalUriFetcher";
  private final ContentResolver contentResolver;
  private final Uri uri;
  private T cachedData;

  public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  /**
   * Declared final, so subclasses change only openData and closeData. The priority argument is
   * unused.
   */
  @Override
  public final void loadData(com.bumptech.glide.Priority priority, DataFetcher.Callback<? super T> callback) {
    try {
      T data = openData(uri, contentResolver);
      cachedData = data;
      callback.onDataReady(data);
    } catch (FileNotFoundException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to open Uri", e);
      }
      // Only FileNotFoundException is caught, matching what openData declares. It is logged at
      // debug level when that is enabled and reported to onLoadFailed.
      callback.onLoadFailed(e);
    }
  }

  @Override
  public void cleanup() {
    if (cachedData != null) {
      try {
        // Close errors are ignored so cleanup itself never throws. If the open failed, cachedData
        // stays null and nothing is closed.
        closeData(cachedData);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  protected abstract T openData(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException;

  protected abstract void closeData(T data) throws IOException;
}
