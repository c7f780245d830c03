package com.fenvolix.zenlavio.ui.timeline;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.base.ColorBackground;
import app.base.ScreenViewModel;
import app.dialog.ActionHandler;
import app.pinentry.LazyFactory;
import app.pinentry.SharedViewModelProvider;
import app.profile.FragmentProvider;
import app.profile.LiveDataObserver;
import app.timeline.TimelineClickListener;
import app.timeline.TimelineViewModel;

import com.fenvolix.zenlavio.R;
import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Section;

import databinding.TimelineFragmentBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import presentation.FragmentPresenter;

/**
 * The safety timeline, timeline_graph's start: the entries kept in TimelineStorage, grouped by day
 * (ActionHandler 4 builds the rows), and the button that adds one (TimelineClickListener 0). The
 * view model is shared with the entry screens through the timeline graph.
 */
public final class TimelineFragment extends BaseFragment {
    public TimelineFragmentBinding binding;
    /** Made anew with each view, so rows are never added twice to a list already shown. */
    public GroupieAdapter adapter;
    /** The "got it" section shown above the days after an entry was added. */
    public Section headerSection;
    /** True when the timeline is the first screen of the stack (opened from a link): closing it leaves the app. */
    public boolean embedded;
    public final Lazy<TimelineViewModel> viewModel;

    public TimelineFragment() {
        Lazy owner = LazyKt.lazy(new FragmentProvider(this, 2));
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new SharedViewModelProvider<>(this, new LazyFactory(owner, 10), new LazyFactory(owner, 11), 5));
    }

    /** The activity's screen model, which closes the app on its events. */
    public ScreenViewModel getViewModel() {
        return getScreenViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.timeline_fragment;
    }

    @Override
    public FragmentPresenter getBackground() {
        return new ColorBackground(R.color.white);
    }

    @Override
    public View.OnClickListener getNavigationClickListener() {
        return new TimelineClickListener(this, 1);
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public boolean shouldUseLightStatusBar() {
        return true;
    }

    @Override
    public boolean shouldUseLightNavigationBar() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The screen's own layout is the one child of the base frame's content container.
        binding = TimelineFragmentBinding.bind(super.binding.contentContainer.getChildAt(0));
        embedded = NavHostFragment.findNavController(this).getPreviousBackStackEntry() == null;
        adapter = new GroupieAdapter();
        binding.timelineList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.timelineList.setAdapter(adapter);
        binding.addEntryButton.setOnClickListener(new TimelineClickListener(this, 0));
        viewModel.getValue().entries.observe(getViewLifecycleOwner(), new LiveDataObserver<>(new ActionHandler(this, 4), 1));
    }
}
