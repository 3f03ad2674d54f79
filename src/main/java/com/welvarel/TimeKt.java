/*
 * Small time helpers: a calendar for the English locale at the current time, and a wrapper around
 * the system clock.
 */
package com.welvarel;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TimeKt {
    
    /**
     * Each call returns a new Calendar; the English locale sets week rules and names, while the
     * time zone stays the default.
     */
    public static final Calendar getEnglishCalendar() {
        Calendar instance = GregorianCalendar.getInstance(Locale.ENGLISH);
        Intrinsics.checkExpressionValueIsNotNull(instance, "GregorianCalendar.getInstance(Locale.ENGLISH)");
        return instance;
    }
    
    public static final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
    
}
