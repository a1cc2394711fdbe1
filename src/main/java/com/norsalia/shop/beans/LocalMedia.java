package com.norsalia.shop.beans;

/**
 * A picture: its stored or local path and the compressed file's path.
 */
public class LocalMedia {
    private String path;
    private String compressPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
