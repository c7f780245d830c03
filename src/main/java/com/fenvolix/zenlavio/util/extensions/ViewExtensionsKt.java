/*
 * Static helpers that set colors, text and images on views. Each non-image helper resolves a
 * resource id through the view's own context before applying it. The two image helpers load a Uri
 * with Glide and do nothing for a null Uri, so the view keeps its current image.
 */
package com.fenvolix.zenlavio.util.extensions;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.fenvolix.zenlavio.util.graphics.ResizeImageTransformation;

import com.bumptech.glide.load.MultiTransformation;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import com.bumptech.glide.request.BaseRequestOptions;

import androidx.core.widget.ImageViewCompat;

public final class ViewExtensionsKt {

    /**
     * i is a color resource id, applied as a ColorStateList tint, so selector resources with
     * per-state colors work as well as plain colors.
     */
    public static void setButtonBackgroundColor(Button button, int i) {
        button.setBackgroundTintList(ContextCompat.getColorStateList(button.getContext(), i));
    }

    /**
     * i is a string resource id; getString throws Resources.NotFoundException if it does not
     * resolve.
     */
    public static void setButtonText(Button button, int i) {
        Resources res = button.getContext().getResources();
        String text = res.getString(i);
        button.setText(text);
    }

    public static void setHintColor(android.widget.TextView textView, int i) {
        textView.setHintTextColor(ContextCompat.getColor(textView.getContext(), i));
    }

    public static void setProfileImageUri(android.widget.ImageView imageView, Uri uri) {
        if (uri != null) {
            RequestManager requestManager = Glide.with(imageView);
            // DiskCacheStrategy.RESOURCE keeps only the decoded, transformed result on disk, not
            // the original source data.
            BaseRequestOptions options = (RequestBuilder) ((RequestBuilder) requestManager.asDrawable(
                    ).load(uri).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).centerCrop();
            ((RequestBuilder) options.transform(new CircleCrop())).into(imageView);
        }
    }

    public static void setTextColorWithResource(android.widget.TextView textView, int i) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), i));
    }

    public static void setTimelineImageUri(android.widget.ImageView imageView, Uri uri) {
        if (uri != null) {
            // The transformations run in the listed order: center crop, then
            // ResizeImageTransformation with 34 and 54, then fit center. Unlike the profile image,
            // no disk cache strategy is set here, so Glide's default applies.
            RequestManager requestManager = Glide.with(imageView);
            ((RequestBuilder) requestManager.asDrawable()
                    .load(uri)
                    .transform(
                            new MultiTransformation(
                                    new CenterCrop(),
                                    new ResizeImageTransformation(34, 54),
                                    new FitCenter()
                            )
                    ))
                    .into(imageView);
        }
    }

    /**
     * A single color is applied for every state, replacing any tint list the ImageView already
     * had.
     */
    public static void setTintColor(android.widget.ImageView imageView, int i) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), i)));
    }

    /**
     * A background that is not already a plain color, such as a shape drawable, is replaced by a
     * plain color drawable.
     */
    public static void setViewBackgroundColor(android.view.View view, int i) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), i));
    }
}
