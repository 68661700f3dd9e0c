/*
 * Supplies the fully qualified MusicListDetailViewModel class name as a constant string.
 */
package com.elrero.oneui.presentation.feature.music.detail;

public final class MusicListDetailViewModelClassName{
    public static String getClassName(){
        return "com.elrero.oneui.presentation.feature.music.detail.MusicListDetailViewModel";
    }

}
