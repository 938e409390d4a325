/*
 * Abstract ViewModel that also implements DefaultLifecycleObserver and MainContract. Every
 * lifecycle override only forwards to the interface default.
 */
package app.observers;

import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.annotation.Nullable;

import contract.MainContract;
import app.messaging2.MultiRoleHandler;

public abstract class BaseViewModel extends ViewModel
		implements DefaultLifecycleObserver, MainContract {
	/**
	 * Neither constructor assigns this field or arguments, so both stay null until something sets
	 * them.
	 */
	public MultiRoleHandler navigator;

	public Bundle arguments;

	/**
	 * Delegates with a null handle, so both constructors behave the same.
	 */
	public BaseViewModel() {
		this(null);
	}

	@Override
	public void onCreate(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onCreate(owner);
	}

	/**
	 * onDestroy, onPause and onResume are final, so subclasses can hook only onCreate, onStart and
	 * onStop.
	 */
	@Override
	public final void onDestroy(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onDestroy(owner);
	}

	@Override
	public final void onPause(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onPause(owner);
	}

	@Override
	public final void onResume(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onResume(owner);
	}

	@Override
	public void onStart(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onStart(owner);
	}

	@Override
	public void onStop(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onStop(owner);
	}

	/**
	 * The handle parameter is accepted but not stored.
	 */
	public BaseViewModel(@Nullable SavedStateHandle handle) {}
}
