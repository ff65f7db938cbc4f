/*
 * Loads images into ImageViews through Glide, from either a URL string or a drawable resource id,
 * and crops them to a circle or to a rectangle with rounded corners. Both corner methods share one
 * options builder. It center-crops, rounds the corners by a radius given in dp and converted to
 * pixels, and raises the request priority.
 */
package com.renmetec.kashbox.utils;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    /**
     * Radius for URL loads only; local loads pass their own.
     */
    private static final int CORNER_DP = 10;

    public static void loadCircleImage(Context context, String url, ImageView image) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(image);
    }

    public static void loadCornerImage(Context context, String url, ImageView image) {
        Glide.with(context).load(url).apply(cornerOptions(CORNER_DP)).into(image);
    }

    public static void localLoadCircleImage(Context context, int resource, ImageView image) {
        Glide.with(context).load(resource).apply(RequestOptions.circleCropTransform()).into(image);
    }

    public static void localLoadCornerImage(Context context, int resource, ImageView image, int corners) {
        Glide.with(context).load(resource).apply(cornerOptions(corners)).into(image);
    }

    private static RequestOptions cornerOptions(int cornerDp) {
        // dp2px scales by screen density, so the default 10 dp becomes a 30 px radius on a 3x
        // screen.
        return new RequestOptions()
                .centerCrop()
                .transform(new RoundedCorners(SizeUtils.dp2px(cornerDp)))
                .priority(Priority.HIGH);
    }
}
