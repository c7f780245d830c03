/*
 * Shows a modal whose texts come from string resource ids. onCreate inflates dialog_modal_layout,
 * fills in the message, optional title and button labels, and rewires constraints depending on
 * whether a title is given. Click handling is attached only when show calls ButterKnife.bind after
 * super.show, which wires the two buttons to close and secondaryButton. Each handler disables the
 * clicked view, runs its optional Runnable, then dismisses. A resource id of 0 means "not set" for
 * the title, the close label and the secondary label.
 */
package com.fenvolix.zenlavio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolix.zenlavio.R;

public class ModalDialog extends Dialog {
  private static final String TAG = "ModalDialog";

  /**
   * 0 means no title; onCreate then empties and collapses the header.
   */
  private final int titleResId;
  private final int messageResId;
  /**
   * 0 keeps the layout's own label on the close button.
   */
  private final int closeButtonResId;
  private final Runnable closeAction;
  /**
   * 0 leaves the secondary button as the layout defines it; any other value sets its text and
   * makes it visible.
   */
  private final int secondaryButtonResId;
  private final Runnable secondaryAction;

  /**
   * Package-private, so instances come from code in this package; either Runnable may be null and
   * is then skipped.
   */
  ModalDialog(
      Context context,
      int titleResId,
      int messageResId,
      int closeButtonResId,
      Runnable closeAction,
      int secondaryButtonResId,
      Runnable secondaryAction) {
    super(context);
    this.titleResId = titleResId;
    this.messageResId = messageResId;
    this.closeButtonResId = closeButtonResId;
    this.closeAction = closeAction;
    this.secondaryButtonResId = secondaryButtonResId;
    this.secondaryAction = secondaryAction;
  }

  @OnClick
  public void close(View view) {
    // Disabling before the action makes a second tap on the same view a no-op because isEnabled is
    // then false; the action runs before dismiss, so it sees the dialog still showing.
    if (view != null && view.isEnabled()) {
      view.setEnabled(false);
      if (closeAction != null) {
        closeAction.run();
      }
      dismiss();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_modal_layout);

    TextView messageText = findViewById(R.id.modal_content);
    // messageResId has no 0 check, unlike the other ids, so callers must always pass a real string
    // resource.
    messageText.setText(messageResId);
    ConstraintLayout.LayoutParams layoutParams;
    if (titleResId != 0) {
      TextView headingText = findViewById(R.id.modal_header);
      headingText.setText(titleResId);

      ConstraintLayout constraintLayout = findViewById(R.id.modal_layout);
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(constraintLayout);
      // header bottom (4) to content top (3), and content top to header bottom
      constraintSet.connect(R.id.modal_header,
          4,
          R.id.modal_content,
          3,
          15);
      // Linking both ways chains header and content, each 15 px apart, so the header sits above
      // the message.
      constraintSet.connect(R.id.modal_content,
          3,
          R.id.modal_header,
          4,
          15);
      constraintSet.applyTo(constraintLayout);
      // Re-setting a copy of the layout params asks the layout to re-measure with the new
      // constraints.
      layoutParams = new ConstraintLayout.LayoutParams(constraintLayout.getLayoutParams());
      constraintLayout.setLayoutParams(layoutParams);
    }
    else {
      TextView headingText = findViewById(R.id.modal_header);
      headingText.setText(null);
      // Zero height keeps the empty header from reserving space above the message.
      headingText.setHeight(0);

      ConstraintLayout constraintLayout = findViewById(R.id.modal_layout);
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(constraintLayout);
      // without a header, pin the content top (3) to the parent's top
      constraintSet.connect(R.id.modal_content,
          3,
          ConstraintSet.PARENT_ID,
          3,
          40);
      constraintSet.applyTo(constraintLayout);
      layoutParams = new ConstraintLayout.LayoutParams(constraintLayout.getLayoutParams());
      constraintLayout.setLayoutParams(layoutParams);
    }

    if (closeButtonResId != 0) {
      Button button = findViewById(R.id.modal_close);
      button.setText(closeButtonResId);
    }

    if (secondaryButtonResId != 0) {
      Button button = findViewById(R.id.secondary_button);
      button.setText(secondaryButtonResId);
      button.setVisibility(View.VISIBLE);
    }

    Window window = getWindow();
    if (window != null) {
      // A transparent decor background hides the window's default dialog frame so only the
      // inflated layout shows.
      window.getDecorView().setBackgroundResource(android.R.color.transparent);
    }
  }

  @OnClick
  public void secondaryButton(View view) {
    if (view != null && view.isEnabled()) {
      view.setEnabled(false);
      if (secondaryAction != null) {
        secondaryAction.run();
      }
      dismiss();
    }
  }

  @Override
  public void show() {
    super.show();

    // Binding must follow super.show: on the first call show runs onCreate, so the buttons exist
    // only then, and binding earlier would fail to find them.
    ButterKnife.bind(this);
  }
}
