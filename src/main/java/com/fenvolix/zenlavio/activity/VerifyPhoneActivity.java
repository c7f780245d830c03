/*
 * Runs phone verification. It builds a request from the intent's id and phone extras, adds the
 * verification fragment on first creation, and observes the view model's verification state on
 * every creation. The view model is wired in the constructor but resolved only at the end of
 * onCreate.
 */
package com.fenvolix.zenlavio.activity;

import handlers.EventHandler;

import events.LiveEvent;

import base.ActivityCallback;
import base.BaseActivity;
import base.ObserverAdapter;
import base.ViewModelLazyInitializer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.util.constants.FragmentTags;

import databinding.ContainerBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import verifyphone.VerificationRequest;
import verifyphone.VerifyPhoneFragment;
import verifyphone.VerifyPhoneViewModel;

public final class VerifyPhoneActivity extends BaseActivity {
    public VerifyPhoneActivity() {
        super();
        // This runs in the constructor because viewModel is final and must be assigned there; the
        // Lazy postpones the actual view-model lookup until getValue().
        ActivityCallback ownerProducer =
                new ActivityCallback(this, 10);

        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ViewModelLazyInitializer(this, ownerProducer));
    }

    public VerificationRequest verificationRequest;
    public final Lazy viewModel;
    public static final int DEFAULT_RESULT = 0;
    public ContainerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is called right after super.onCreate, so the slide animations apply to this
        // activity's entry.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);

        View rootView = getLayoutInflater().inflate(2131492908, null, false);
        FrameLayout binding = (FrameLayout) rootView;

        // The same FrameLayout is passed twice because the inflated root also serves as the
        // container that receives the fragment below.
        this.binding = new ContainerBinding(binding, binding, 1);
        setContentView(binding);

        // String.valueOf turns a missing extra into the text "null", so neither request field is
        // ever a null reference.
        verificationRequest = new VerificationRequest(String.valueOf(getIntent().getStringExtra("id")),
                String.valueOf(getIntent().getStringExtra("phone")));

        if (savedInstanceState == null) {
            VerifyPhoneFragment fragment = new VerifyPhoneFragment();

            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);

            transaction.add(this.binding.container, fragment, FragmentTags.VERIFY_PHONE);
            transaction.h();
        }

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.n(true);
        }

        LiveEvent verificationState = ((VerifyPhoneViewModel) viewModel.getValue()).verificationState;

        // The observer is bound to this activity's lifecycle and is registered on every creation,
        // so it survives recreation.
        verificationState.observe(this, new ObserverAdapter(13, new EventHandler(this, 11)));

    }

}
