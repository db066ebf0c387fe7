/*
 * Media slider screen that shows the image URLs from the imageUrl extra, opening at the
 * startPosition extra or at 0 when it is absent.
 */
package com.bridavo.socialpillars.utils

import android.os.Bundle
import com.zeuskartik.mediaslider.MediaSliderActivity

class ImageGallery : MediaSliderActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadMediaSliderView(
            intent.getStringArrayListExtra("imageUrl"),
            "image",
            false,
            true,
            false,
            "",
            "#000000",
            "#000000",
            intent.getIntExtra("startPosition", 0)
        )
    }
}
