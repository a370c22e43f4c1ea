/*
 * An id with an image and a video reference, all strings that stay null when absent.
 */
package com.norvonix.jsonmodels;

public class JSONToMediaModel {
    String id;
    String image;
    String video;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }
}
