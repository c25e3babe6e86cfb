package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Google Play services' sign-in button config: the button size and colour scheme,
 * written to a Parcel in that order.
 */
public class SignInButtonConfig implements Parcelable {
    public final int buttonSize, colorScheme;

    public SignInButtonConfig(int buttonSize, int colorScheme) {
        this.buttonSize = buttonSize;
        this.colorScheme = colorScheme;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(buttonSize);
        parcel.writeInt(colorScheme);
    }
}
