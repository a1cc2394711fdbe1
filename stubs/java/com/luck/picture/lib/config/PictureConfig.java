// Stand-in for the PictureSelector library's PictureConfig: the request code the picker's result comes back with.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
