// Stand-in for Google Play services common.data.DataBufferUtils: copies a buffer's items out and releases it.
package com.google.android.gms.common.data;

import java.util.ArrayList;

public final class DataBufferUtils {
    private DataBufferUtils() {
    }

    public static <T, E extends Freezable<T>> ArrayList<T> freezeAndClose(DataBuffer<E> buffer) {
        ArrayList<T> items = new ArrayList<>(buffer.getCount());
        try {
            for (E item : buffer) {
                items.add(item.freeze());
            }
        } finally {
            buffer.release();
        }
        return items;
    }
}
