/*
 * Gives typed access to the views of the activity_you_should_know layout. The inflate overloads
 * inflate that layout and pass its root to bind. Bind looks up the navigation host container and
 * the bottom navigation view by id and keeps them together with the root, cast to
 * ConstraintLayout. If either view is absent, bind throws rather than returning a partial binding.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfindertx.R;
import com.synozo.dep.digitalengagementplatform.common.BottomNavView;

public final class ActivityYouShouldKnowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavView yskNavView;

  private ActivityYouShouldKnowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull BottomNavView yskNavView) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.yskNavView = yskNavView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouShouldKnowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouShouldKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind gets the right view; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_you_should_know, parent, false);
    // When attachToParent is true, parent must be non-null so the root can be added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouShouldKnowBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that was not found.
    int id;
    missingId: {
      // The ids are checked in this order, so when both views are missing, the nav host id is the
      // one reported.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.ysk_nav_view;
      BottomNavView yskNavView = ViewBindings.findChildViewById(rootView, id);
      if (yskNavView == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityYouShouldKnowBinding((ConstraintLayout) rootView, navHostFragment,
          yskNavView);
    }
    // getResourceName gives the full package:type/entry name, which makes the error message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
