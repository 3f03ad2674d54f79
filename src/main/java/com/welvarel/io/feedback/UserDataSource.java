/*
 * Describes a source of candidate user identities, each a UserData pair of optional name and
 * e-mail, streamed as an Observable.
 */
package com.welvarel.io.feedback;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public interface UserDataSource {
    public static final class UserData {
        private final String name;

        private final String email;

        public final String getEmail() {
            return this.email;
        }

        public String toString() {
            return "UserData(name=" + this.name + ", email=" + this.email + ")";
        }

        /**
         * The hash is the name's hash times 31 plus the e-mail's hash, nulls counting as 0; with a
         * null name, as AccountUserDataSource produces, it equals the e-mail's own hash.
         */
        public int hashCode() {
            String value = this.name;
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.email;
            return result + (value != null ? value.hashCode() : 0);
        }

        /**
         * Two instances are equal when both fields are equal, with null matching null.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof UserDataSource.UserData) {
                    UserDataSource.UserData data = (UserDataSource.UserData)other;
                    if (Intrinsics.areEqual(this.name, data.name) && Intrinsics.areEqual(this.email, data.email)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public UserData(String name, String email) {
            this.name = name;
            this.email = email;

        }
    }

    public abstract Observable<UserData> getUserData();
}
