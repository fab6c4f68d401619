/*
 * Loads the library named g from the app's files folder if that file exists, and returns whether
 * loading worked; a missing file or a link error both give false.
 */
package com.sellerex.titan;

import android.content.Context;

import java.io.File;

/**
 * Loads the engine library from the app's side-load folder, when one was placed there.
 */
public class LibsSideload {
    public static boolean loadLibG(Context context) {
        File library = new File(context.getFilesDir(), System.mapLibraryName("g"));
        if (!library.isFile()) {
            return false;
        }
        try {
            System.load(library.getAbsolutePath());
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
