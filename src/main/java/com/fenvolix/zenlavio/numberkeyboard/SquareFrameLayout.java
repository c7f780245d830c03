/*
 * Measures a FrameLayout as a square and measures its children within that square. Both
 * constructor arguments are checked non-null, so an AttributeSet must be supplied when creating
 * it.
 */
package com.fenvolix.zenlavio.numberkeyboard;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class SquareFrameLayout extends FrameLayout {
   public SquareFrameLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attrs, "attrs");
   }

   // Measures the layout as a square: the smaller of both given sizes, or the non-zero one.
   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = View.MeasureSpec.getSize(widthMeasureSpec);
      int height = View.MeasureSpec.getSize(heightMeasureSpec);
      // When neither spec gives a size, the superclass measures normally and the smaller measured
      // side becomes the square's side.
      if (width == 0 && height == 0) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
         heightMeasureSpec = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight());
         this.setMeasuredDimension(heightMeasureSpec, heightMeasureSpec);
      } else {
         if (width != 0 && height != 0) {
            // For example, width 300 and height 500 give 300, while width 0 and height 400 take
            // the max branch and give 400.
            heightMeasureSpec = Math.min(width, height);
         } else {
            heightMeasureSpec = Math.max(width, height);
         }

         // 1073741824 is the EXACTLY measure mode
         heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, 1073741824);
         // One exact spec is passed for both axes, so the layout and its children are measured as
         // the same square.
         super.onMeasure(heightMeasureSpec, heightMeasureSpec);
      }

   }
}
