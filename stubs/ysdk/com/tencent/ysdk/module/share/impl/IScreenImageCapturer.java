/* Stand-in for YSDK (Tencent sign-in and billing), which no registry serves: only the members this project calls. */
package com.tencent.ysdk.module.share.impl;

import android.graphics.Bitmap;

/** The game gives YSDK the image of its screen when the player shares it. */
public interface IScreenImageCapturer {
    Bitmap caputureImage();
}
