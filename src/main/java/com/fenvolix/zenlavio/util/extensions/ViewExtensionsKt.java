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

import d4.MultiTransformation;

import f0.ContextCompat;

import f4.DiskCacheStrategy;

import m4.h_2;
import m4.j_2;
import m4.y_2;

import v4.BaseRequestOptions;

import w0.ImageViewCompat;

public final class ViewExtensionsKt {

    /**
     * The int parameters in this file are resource ids, resolved through the view's context.
     */
    public static void setButtonBackgroundColor(Button button, int i) {
        button.setBackgroundTintList(ContextCompat.getColorStateList(button.getContext(), i));
    }

    public static void setButtonText(Button button, int i) {
        Resources res = button.getContext().getResources();
        String text = res.getString(i);
        button.setText(text);
    }

    public static void setHintColor(android.widget.TextView textView, int i) {
        textView.setHintTextColor(ContextCompat.getColor(textView.getContext(), i));
    }

    public static void setProfileImageUri(android.widget.ImageView imageView, Uri uri) {
        // A null uri leaves whatever image the view already shows.
        if (uri != null) {
            RequestManager requestManager = Glide.with(imageView);
            BaseRequestOptions options = (RequestBuilder) ((RequestBuilder) new RequestBuilder(requestManager.e, requestManager,
                    Drawable.class, requestManager.f).load(uri).diskCacheStrategy(DiskCacheStrategy.d)).k();
            ((RequestBuilder) options.s(new j_2())).into(imageView);
        }
    }

    public static void setTextColorWithResource(android.widget.TextView textView, int i) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), i));
    }

    public static void setTimelineImageUri(android.widget.ImageView imageView, Uri uri) {
        if (uri != null) {
            // A null uri leaves the current image. The transformations run in the listed order, so
            // the resize works on the output of h_2.
            RequestManager requestManager = Glide.with(imageView);
            ((RequestBuilder) new RequestBuilder(requestManager.e, requestManager, Drawable.class, requestManager.f)
                    .load(uri)
                    .transform(
                            new MultiTransformation(
                                    new h_2(),
                                    new ResizeImageTransformation(34, 54),
                                    new y_2()
                            ),
                            true
                    ))
                    .into(imageView);
        }
    }

    public static void setTintColor(android.widget.ImageView imageView, int i) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), i)));
    }

    public static void setViewBackgroundColor(android.view.View view, int i) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), i));
    }
}
