/*
 * View binding for a layout with a ConstraintLayout root and one required FragmentContainerView.
 * inflate() builds the view tree from LayoutIds.fragmentContainer and hands the root to bind(),
 * which finds the child by ViewIds.fragmentContainer and stores both views in final fields.
 */
package databinding;

import C3.a_2;
import C3.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import resources.LayoutIds;
import resources.ViewIds;

public final class FragmentContainerBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from parent
    // without attaching it; attaching happens by hand next, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragmentContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    id = ViewIds.fragmentContainer;
    FragmentContainerView fragmentContainer = (FragmentContainerView) b_2.a(rootView, id);
    // A missing child fails fast, with the id's resource name in the message.
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentContainerBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
