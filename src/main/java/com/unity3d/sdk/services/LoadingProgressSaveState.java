/*
 * Keeps a view's long progress value through state saving. writeToParcel writes the superclass
 * state and then the long, and the Parcel constructor reads them back in the same order. Both
 * sides must change together, or the progress value will be read from the wrong position.
 */
package com.unity3d.sdk.services;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class LoadingProgressSaveState extends View.BaseSavedState {

	public long progress;
	public static final Parcelable.Creator<LoadingProgressSaveState> CREATOR
			= new SavedStateCreator();

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeLong(progress);
	}

	public LoadingProgressSaveState(Parcelable parcel) {
		super(parcel);
	}

	LoadingProgressSaveState(Parcel in) {
		super(in);
		progress = in.readLong();
	}
}
