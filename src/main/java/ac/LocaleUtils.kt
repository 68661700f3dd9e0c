package ac

import android.content.Context
import java.util.Locale

object LocaleUtils {
    /** The first locale of the app's current configuration, null when there is none. */
    @JvmStatic
    fun getCurrentLocale(context: Context): Locale? {
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) null else locales[0]
    }

    @JvmStatic
    fun getLocale(context: Context): Locale? = getCurrentLocale(context)
}
