// Stand-in for com.chauthai.swipereveallayout:swipe-reveal-layout (not served by any registry):
// keeps the open/closed state of recycled SwipeRevealLayout rows by item id, and can keep at most
// one row open.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {

    private final Map<String, SwipeRevealLayout> mLayouts = new HashMap<>();
    private final Set<String> mOpenIds = new HashSet<>();
    private boolean mOpenOnlyOne;

    /** When true, opening one row closes every other row. */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        mOpenOnlyOne = openOnlyOne;
    }

    /** Ties {@code layout} to the item {@code id}: it shows that item's state and records changes to it. */
    public void bind(SwipeRevealLayout layout, String id) {
        // The library's helper can also saveStates and restoreStates across recreation; this one
        // keeps open rows only in memory.
        mLayouts.values().remove(layout);
        mLayouts.put(id, layout);
        layout.mOpenStateListener = null;
        if (mOpenIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.mOpenStateListener = (changed, open) -> {
            if (!open) {
                mOpenIds.remove(id);
                return;
            }
            if (mOpenOnlyOne) {
                mOpenIds.clear();
                for (Map.Entry<String, SwipeRevealLayout> other : mLayouts.entrySet()) {
                    if (!other.getKey().equals(id)) {
                        other.getValue().close(true);
                    }
                }
            }
            mOpenIds.add(id);
        };
    }
}
