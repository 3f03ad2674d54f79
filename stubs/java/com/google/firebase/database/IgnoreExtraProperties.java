// Stand-in for firebase-database's com.google.firebase.database.IgnoreExtraProperties, which no
// registry here serves: ClassMapper always skips stored properties a class lacks, so the mark
// only documents it.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
