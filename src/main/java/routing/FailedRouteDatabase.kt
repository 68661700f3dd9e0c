/*
 * Keeps a thread-safe set of okhttp routes marked as failed; adding a route twice keeps one entry.
 */
package routing

import okhttp3.Route

class FailedRouteDatabase {
    private val failedRoutes = mutableSetOf<Route>()

    @Synchronized
    fun removeFailedRoute(route: Route) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun addFailedRoute(failedRoute: Route) {
        failedRoutes.add(failedRoute)
    }

    @Synchronized
    fun containsFailedRoute(route: Route): Boolean {
        return failedRoutes.contains(route)
    }
}
