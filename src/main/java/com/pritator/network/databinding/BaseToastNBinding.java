/*
 * View binding with a ConstraintLayout root, which getRoot returns from the rootView field.
 */
package com.pritator.network.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BaseToastNBinding implements ViewBinding {

  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
