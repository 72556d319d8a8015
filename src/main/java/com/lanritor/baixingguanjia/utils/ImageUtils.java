/*
 * Every method starts a Glide load tied to the view's context. The plain methods let Glide set the
 * picture itself. The circle and corner methods load a Bitmap and pass it through one shared
 * target, which wraps it in a RoundedBitmapDrawable. In rounded and target, a negative radius
 * means a circle, and any other radius is a corner size in pixels.
 */
package com.lanritor.baixingguanjia.utils;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Loads the backend's pictures into ImageViews with Glide.
 */
public class ImageUtils {

    public static void setImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    /** Shows placeholder while loading and when the picture can't be had. */
    public static void setDefaultImage(ImageView view, String url, int placeholder) {
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).centerCrop().into(view);
    }

    /** As setDefaultImage, keeping the picture's proportions. */
    public static void setDefaultNormalImage(ImageView view, String url, int placeholder) {
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /** Cut to a circle, as avatars are. */
    public static void setCircleImage(ImageView view, String url) {
        rounded(view, url, -1, true);
    }

    /** Cut to a circle, showing placeholder until the picture arrives. */
    public static void setCircleImage(ImageView view, int placeholder, String url) {
        view.setImageResource(placeholder);
        rounded(view, url, -1, true);
    }

    /** Rounded corners, cropped to the view. */
    public static void setConrnerImage(ImageView view, String url) {
        // 6 dp becomes a pixel radius through UnitUtils: on a screen of density 3 that is 6*3+0.5
        // = 18.5, cast to 18 px.
        rounded(view, url, UnitUtils.dp2px(view.getContext(), 6), true);
    }

    /** Rounded corners, keeping the picture's proportions. */
    public static void setAutoSizeConrnerImage(ImageView view, String url) {
        rounded(view, url, UnitUtils.dp2px(view.getContext(), 6), false);
    }

    private static void rounded(final ImageView view, String url, final float radius, boolean crop) {
        if (crop) {
            // centerCrop fills the view and cuts off what overflows; fitCenter below keeps the
            // whole picture inside the view.
            Glide.with(view.getContext()).load(url).asBitmap().centerCrop().into(target(view, radius));
        } else {
            Glide.with(view.getContext()).load(url).asBitmap().fitCenter().into(target(view, radius));
        }
    }

    private static BitmapImageViewTarget target(final ImageView view, final float radius) {
        return new BitmapImageViewTarget(view) {
            @Override
            protected void setResource(Bitmap resource) {
                // A null bitmap leaves the view showing whatever it already had.
                if (resource == null) {
                    return;
                }
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                // The -1 passed by both circle methods lands here; setCircular rounds the drawable
                // to a circle, so no corner radius is set.
                if (radius < 0) {
                    drawable.setCircular(true);
                } else {
                    // radius is already in pixels, converted by the caller.
                    drawable.setCornerRadius(radius);
                }
                view.setImageDrawable(drawable);
            }
        };
    }
}
