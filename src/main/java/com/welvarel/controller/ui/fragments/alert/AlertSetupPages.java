/*
 * Holds the ordered setup pages as fragment class and title pairs: email, motion sensitivity, then
 * push. The list is created once in the static initializer and getPages returns that same mutable
 * list.
 */
package com.welvarel.controller.ui.fragments.alert;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class AlertSetupPages {

    public static final ArrayList<Pair<Class<? extends AlertSetupFragment>, String>> getPages() {
        return pages;
    }

    private static final ArrayList<Pair<Class<? extends AlertSetupFragment>, String>> pages;

    static  {
        // Uses Java Class objects, unlike AlertOnboardingPages which stores KClass, so callers
        // need different lookups for the two lists.
        pages = (ArrayList) CollectionsKt.arrayListOf(TuplesKt.to(EmailAddressSetupFragment.class, "Setup Email Address"),
                TuplesKt.to(MotionSensitivityFragment.class, "Set Motion Sensitivity"),
                TuplesKt.to(EnablePushFragment.class, "Enable Push?"));
    }

}
