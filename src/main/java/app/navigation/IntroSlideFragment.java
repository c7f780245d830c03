/*
 * Inflates a testimonial slide, confirms that every required child view exists, then fills three
 * text views with string resources named by the fragment's arguments. The lookups are nested null
 * checks, and `id` is updated before each one, so a missing view drops through to the exception
 * carrying that view's ID. Each argument falls back to the first testimonial's string when there
 * are no arguments or the key is absent.
 */
package app.navigation;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.fenvolix.zenlavio.R;

import kotlin.jvm.internal.Intrinsics;

public final class IntroSlideFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
        savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view =inflater.inflate(R.layout.intro_slide_fragment, container, false);
        // `id` always holds the view currently being looked up; if the right gutter is missing,
        // for example, the exception reports right_gutter.
        int id = R.id.left_gutter;
        // The guidelines are only checked for presence and are never kept.
        if (((Guideline)ViewBindings.findChildViewById(view, R.id.left_gutter)) != null) {
            id = R.id.name_and_location_text_view;
            TextView name_and_location_text_view = (TextView)ViewBindings.findChildViewById(view, R
                .id.name_and_location_text_view);
            if (name_and_location_text_view != null) {
                id = R.id.right_gutter;
                if (((Guideline)ViewBindings.findChildViewById(view, R.id.right_gutter)) != null) {
                    id = R.id.testimonial_text_view;
                    TextView testimonial_text_view = (TextView)ViewBindings.findChildViewById(view, R.id
                        .testimonial_text_view);
                    if (testimonial_text_view != null) {
                        id = R.id.title_text_view;
                        TextView title_text_view = (TextView)ViewBindings.findChildViewById(view, R.id
                            .title_text_view);
                        if (title_text_view != null) {
                            // The cast assumes the inflated root is a ConstraintLayout; any other
                            // root type throws ClassCastException.
                            ConstraintLayout binding = (ConstraintLayout)view;
                            BaseBundle args = getArguments();
                            int title;
                            if (args != null) {
                                // The stored values are string resource IDs, not text, and getInt
                                // returns the default when the key is missing.
                                title = args.getInt("arg_title", R.string.testimonial_1_title);
                            } else {
                                title = R.string.testimonial_1_title;
                            }
                            BaseBundle args2 = getArguments();
                            int name_and_location;
                            if (args2 != null) {
                                name_and_location = args2.getInt("arg_name_location", R.string.testimonial_1_name_and_location);
                            } else {
                                name_and_location = R.string.testimonial_1_name_and_location;
                            }
                            BaseBundle args3 = getArguments();
                            int testimonial;
                            if (args3 != null) {
                                testimonial = args3.getInt("arg_testimonial", R.string.testimonial_1_body);
                            } else {
                                testimonial = R.string.testimonial_1_body;
                            }
                            // getString throws if an argument holds an ID that is not a string
                            // resource.
                            title_text_view.setText(getResources().getString(title));
                            name_and_location_text_view.setText(getResources().getString(name_and_location));
                            testimonial_text_view.setText(getResources().getString(testimonial));
                            Intrinsics.checkNotNullExpressionValue(binding, "getRoot(...)");
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String
            resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
