/*
 * Small FragmentManager helpers that add a fragment to a container and empty an activity's back
 * stack.
 */
package com.evrivo.glamera.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static void addFragment(FragmentActivity activity, Fragment fragment, int containerId, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment);
        if (addToBackStack) {
            // A null name means Back can pop this entry, but it cannot be popped by name.
            transaction.addToBackStack(null);
        }
        // commit() runs asynchronously and throws IllegalStateException if called after the
        // activity's state is saved.
        transaction.commit();
    }

    public static void clearBackStack(FragmentActivity activity) {
        // A null name with INCLUSIVE pops every entry on the stack; like commit, it takes effect
        // asynchronously.
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
