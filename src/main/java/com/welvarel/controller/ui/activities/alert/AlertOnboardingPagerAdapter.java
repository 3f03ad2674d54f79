/*
 * Supplies a fragment-state pager with pages read from AlertOnboardingPages.getPages(), a list of
 * pairs whose first element is a Kotlin class and whose second is the page title. The page count,
 * each fragment and each title are all read from that list by position, so the list's order is the
 * page order. Fragments are built by reflection.
 */
package com.welvarel.controller.ui.activities.alert;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.welvarel.controller.ui.fragments.alert.AlertOnboardingPages;

import kotlin.Pair;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Manages pages for the alert onboarding viewpager.
 */
public final class AlertOnboardingPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    public AlertOnboardingPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        return AlertOnboardingPages.getPages().size();
    }

    @Override
    public final Fragment getItem(int position) {
        try {
            // Converts the pair's Kotlin class to its Java class and calls newInstance, so every
            // page class needs an accessible no-argument constructor; the cast then fails if the
            // class is not a Fragment.
            Object fragment = JvmClassMappingKt.getJavaClass((KClass) ((Pair) AlertOnboardingPages.getPages().get(position)).getFirst())
                    .newInstance();
            return (Fragment) fragment;
        } catch (Throwable e) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the method
            // compile without a return.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // The pair's second element must be a CharSequence, or this cast throws
        // ClassCastException.
        return (CharSequence) ((Pair) AlertOnboardingPages.getPages().get(position)).getSecond();
    }

    // Rethrows any exception from newInstance() unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
