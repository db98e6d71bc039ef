/*
 * View binding whose root is a ConstraintLayout; getRoot returns the stored rootView field as is.
 */
package com.pritator.network.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BaseLoadingBinding implements ViewBinding {

  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
