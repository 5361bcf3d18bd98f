/*
 * Holds one sticker as read from contents.json: the name of its image file and the emojis that tag
 * it.
 */
package com.elbedor.friends;

import java.util.List;

/** One sticker of a pack: its file under assets/<identifier>/ and its emojis. */
public class Sticker {
    final String imageFileName;
    final List<String> emojis;

    Sticker(String imageFileName, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }
}
