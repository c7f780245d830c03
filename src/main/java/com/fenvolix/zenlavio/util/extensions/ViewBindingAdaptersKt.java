/*
 * Static helpers that apply images, colors and string resources to views, each taking the view as
 * its first argument and first rejecting a null view. The two image setters load a Uri into an
 * ImageView through a Glide request and do nothing when the Uri is null. The other setters look up
 * a color or string resource id against the view's own context and apply the result.
 */
package com.fenvolix.zenlavio.util.extensions;

import C1.B_2;
import C1.h;
import C1.j_2;

import L1.a_2;

import W.g_2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;
import com.bumptech.glide.o_2;
import com.fenvolix.zenlavio.util.graphics.ResizeImageTransformation;

import t1.f_2;

import v1.k_2;

import w5.i_2;

public final class ViewBindingAdaptersKt {
    public static final void setProfileImageUri(ImageView imageView, Uri url) {
        i_2.e(imageView, "<this>");

        // A null Uri leaves the current image in place rather than clearing it.
        if (url != null) {
            o_2 requestManager = b_2.e(imageView);

            // A Drawable request is built from the view's request manager. The Uri is set as its
            // source, and k_2.d is applied before the request is returned.
            m_2 bitmapType = (m_2) new m_2(requestManager.g, requestManager, Drawable.class, requestManager.h_2)
                    .C(url)
                    .e(k_2.d);

            m_2 roundedBitmapDrawable = (m_2) bitmapType.m();

            ((m_2) roundedBitmapDrawable.s(new j_2())).B(imageView);
        }
    }

    public static final void setTimelineImageUri(ImageView imageView, Uri url) {
        i_2.e(imageView, "<this>");

        if (url != null) {
            o_2 requestManager = b_2.e(imageView);

            a_2 bitmapTypeTimeline = new m_2(requestManager.g, requestManager, Drawable.class, requestManager.h_2)
                    .C(url);

            // The three transformations are passed together in the listed order, with
            // ResizeImageTransformation given 34 and 54. The true flag is passed to u alongside
            // them.
            m_2 roundedBitmapDrawableTimeline = (m_2) bitmapTypeTimeline.u(
                        new f_2(new t1.m_2[]{
                            new h(),
                            new ResizeImageTransformation(34, 54),
                            new B_2(),
                        }),
                        true);

            roundedBitmapDrawableTimeline.B(imageView);
        }
    }

    public static final void setTintColor(ImageView imageView, int color) {
        i_2.e(imageView, "<this>");

        // ColorStateList.valueOf wraps the looked-up color in a single-state list, so the tint
        // stays the same in every view state.
        g_2.c(imageView,
                ColorStateList.valueOf(F.h.getColor(imageView.getContext(), color)));
    }

    public static final void setBindingText(TextView textView, int resId) {
        i_2.e(textView, "<this>");

        // resId must name a string resource; Resources.getString throws NotFoundException for an
        // unknown id.
        String text = textView.getContext().getResources().getString(resId);
        textView.setText(text);
    }

    public static final void setBindingTextColor(TextView textView, int color) {
        i_2.e(textView, "<this>");

        textView.setTextColor(F.h.getColor(textView.getContext(), color));
    }

    public static final void setButtonBackgroundColor(Button button, int color) {
        i_2.e(button, "<this>");

        // Unlike the other color setters, this one passes the result of getColorStateList straight
        // through as the tint list instead of a single color.
        button.setBackgroundTintList(F.h.getColorStateList(button.getContext(), color));
    }

    public static final void setButtonText(Button button, int resId) {
        i_2.e(button, "<this>");

        String text = button.getContext().getResources().getString(resId);
        button.setText(text);
    }

    public static final void setHintColor(TextView textView, int color) {
        i_2.e(textView, "<this>");

        textView.setHintTextColor(F.h.getColor(textView.getContext(), color));
    }

    public static final void setViewBackgroundColor(View view, int color) {
        i_2.e(view, "<this>");

        view.setBackgroundColor(F.h.getColor(view.getContext(), color));
    }
}
