/*
 * Forwards this bottom sheet's lifecycle to a lazily created Moxy MvpDelegate, attaching on resume
 * and detaching on stop, save or view teardown. The stateSaved flag, set when state is saved and
 * cleared on resume, lets onDestroy tell recreation from removal, so the delegate is destroyed
 * only on activity finish or real removal.
 */
package ru.pelralin.mitetix.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import moxy.MvpDelegate;
import moxy.MvpDelegateHolder;

public class MvpBottomSheetDialogFragment extends BottomSheetDialogFragment
    implements MvpDelegateHolder {
  public boolean stateSaved;

  public MvpDelegate mvpDelegate;

  /**
   * Created on first use, so whichever lifecycle callback runs first gets the same instance.
   */
  @Override public final MvpDelegate getMvpDelegate() {
    if (mvpDelegate == null) {
      mvpDelegate = new MvpDelegate<>(this);
    }
    return mvpDelegate;
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getMvpDelegate().onCreate(savedInstanceState);
  }

  @Override public final void onDestroy() {
    super.onDestroy();

    if (getActivity().isFinishing()) {
      getMvpDelegate().onDestroy();
      return;
    }

    // Destroyed after state was saved: the fragment will be recreated, keep presenters
    if (stateSaved) {
      stateSaved = false;
      return;
    }

    Fragment parent = getParentFragment();
    boolean anyParentRemoving = false;
    // Walks up the ancestor chain and stops at the first parent that is being removed.
    while (!anyParentRemoving && parent != null) {
      anyParentRemoving = parent.isRemoving();
      parent = parent.getParentFragment();
    }
    if (isRemoving() || anyParentRemoving) {
      getMvpDelegate().onDestroy();
    }
  }

  @Override public final void onResume() {
    super.onResume();
    stateSaved = false;
    getMvpDelegate().onAttach();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    getMvpDelegate().onDetach();
    getMvpDelegate().onDestroyView();
  }

  @Override public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    stateSaved = true;
    getMvpDelegate().onSaveInstanceState(outState);
    // Detaching right after saving leaves no view attached until the next onResume.
    getMvpDelegate().onDetach();
  }

  @Override public final void onStop() {
    super.onStop();
    getMvpDelegate().onDetach();
  }
}
