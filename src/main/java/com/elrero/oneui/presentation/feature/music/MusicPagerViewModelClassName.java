/*
 * Supplies the fully qualified MusicPagerViewModel class name as a constant string.
 */
package com.elrero.oneui.presentation.feature.music;

public final class MusicPagerViewModelClassName{
    public static String getClassName(){
        return "com.elrero.oneui.presentation.feature.music.MusicPagerViewModel";
    }

}
