/*
 * Skeleton for DataFetcher classes that read an asset. loadData opens the path through the
 * subclass's openData, keeps the result for cleanup, and hands it to the callback. cleanup later
 * closes that result through closeData.
 */
package data.fetch;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

import com.bumptech.glide.load.DataSource;

public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
  private static final String TAG = "AssetPathFetcher";
  private final AssetManager assetManager;
  private final String assetPath;
  /**
   * Null until a load succeeds. cleanup closes only this value.
   */
  private T cachedData;

  public AssetPathFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  @Override
  public void loadData(com.bumptech.glide.Priority priority, DataFetcher.Callback<? super T> callback) {
    try {
      T data = openData(assetManager, assetPath);
      cachedData = data;
      callback.onDataReady(data);
    } catch (IOException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to load data from asset manager", e);
      }
      // Only an IOException from openData becomes onLoadFailed. The priority argument is unused.
      callback.onLoadFailed(e);
    }
  }

  @Override
  public void cleanup() {
    if (cachedData == null) {
      return;
    }

    try {
      // Close failures are swallowed so cleanup never throws.
      closeData(cachedData);
    } catch (IOException e) {
      // Ignored.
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

  protected abstract void closeData(T data) throws IOException;

  protected abstract T openData(AssetManager assetManager, String path) throws IOException;
}
