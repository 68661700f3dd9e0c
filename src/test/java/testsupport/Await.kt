package testsupport

import android.os.Looper
import androidx.lifecycle.LiveData
import app.entity.QueueEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.robolectric.Shadows.shadowOf
import repository.QueueRepository

/** Runs the main looper until [value] gives something, for at most [tries] steps of 10 ms. */
fun <T> await(tries: Int = 3000, value: () -> T?): T {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    error("nothing matching was posted")
}

/** The first value [live] holds that passes [done]. */
fun <T> await(live: LiveData<T>, done: (T) -> Boolean = { true }): T = await { live.value?.takeIf(done) }

/** A queue repository over fixed [rows]; its writes do nothing. */
class FixedQueueRepository(private val rows: List<QueueEntity>) : QueueRepository {
    override suspend fun deleteItem(id: String) {}
    override fun getItemsFlow(type: Int): Flow<List<QueueEntity>> = flowOf(rows)
    override suspend fun deleteItems(ids: List<String>) {}
    override suspend fun getItems(type: Int) = rows
    override suspend fun insertItems(items: List<QueueEntity>) {}
    override fun getItemsFlowByPlaylistId(playlistId: Long): Flow<List<QueueEntity>> = flowOf(rows.filter { it.playlist == playlistId })
    override suspend fun deleteItemsByIds(ids: List<String>) {}
    override suspend fun deleteItemsByPlaylistId(playlistId: Long) {}
}
