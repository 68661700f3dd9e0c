/*
 * Checks that isLoading and isSuccess, called even on a null Resource, give false for null and
 * true only for the matching state.
 */
package ob

import org.junit.Assert.assertEquals
import org.junit.Test

class ResourceTest {
    @Test
    fun loadingAndSuccessAreToldApart() {
        val states = listOf(null, Resource.Loading, Resource.Success(listOf(1)))
        assertEquals(listOf(false, true, false), states.map { it.isLoading() })
        assertEquals(listOf(false, false, true), states.map { it.isSuccess() })
        assertEquals(true, ResourceUtils.isLoading(Resource.Loading))
    }
}
