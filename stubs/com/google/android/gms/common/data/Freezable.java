// Stand-in for Google Play services common.data.Freezable: an item that can be copied out of its buffer.
package com.google.android.gms.common.data;

public interface Freezable<T> {
    T freeze();
}
