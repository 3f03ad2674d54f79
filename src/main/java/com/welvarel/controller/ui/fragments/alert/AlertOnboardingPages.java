/*
 * Holds the ordered onboarding pages, each a pair of fragment class and title: one, two, three,
 * then price. The list is built once in the static initializer, and getPages hands out that same
 * ArrayList, so any change by one caller is seen by all later callers.
 */
package com.welvarel.controller.ui.fragments.alert;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AlertOnboardingPages {

    public static final ArrayList<Pair<KClass<? extends AlertOnboardingFragment>, String>> getPages() {
        return pages;
    }

    private static final ArrayList<Pair<KClass<? extends AlertOnboardingFragment>, String>> pages;

    static  {
        // Insertion order here is the page order; adding a page means adding an
        // AlertOnboardingFragment subclass and a title pair.
        pages = (ArrayList) CollectionsKt.arrayListOf(TuplesKt.to(Reflection.getOrCreateKotlinClass(AlertOnboardingOneFragment.class), "Motion Alerts"),
                TuplesKt.to(Reflection.getOrCreateKotlinClass(AlertOnboardingTwoFragment.class), "How are you alerted"),
                TuplesKt.to(Reflection.getOrCreateKotlinClass(AlertOnboardingThreeFragment.class), "Benefits"),
                TuplesKt.to(Reflection.getOrCreateKotlinClass(AlertOnboardingPriceFragment.class), "Price"));
    }
}
