/*
 * Contract for loading data of type T. loadData reports either onDataReady or onLoadFailed to its
 * Callback, and cleanup releases what was opened.
 */
package data.fetch;

import com.bumptech.glide.load.DataSource;

public interface DataFetcher<T> {
  interface Callback<T> {
    void onDataReady(T data);

    void onLoadFailed(Exception e);
  }

  void loadData(com.bumptech.glide.Priority priority, Callback<? super T> callback);

  void cleanup();
  void cancel();

  Class<T> getDataClass();

  DataSource getDataSource();
}
