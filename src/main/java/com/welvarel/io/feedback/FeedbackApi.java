/*
 * Defines the contract for sending feedback and the immutable FeedbackRequest value it takes.
 * FeedbackRequest compares, hashes and prints by its four fields. Copies are made through a
 * bitmask-driven static copy that keeps selected fields and replaces the rest. sendFeedback
 * returns an Observable of the service's reply text.
 */
package com.welvarel.io.feedback;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public interface FeedbackApi {

    public static final class FeedbackRequest {
        private final String feedback;
        private final boolean cameraFeedback;
        private final String email;
        private final String name;

        public final String getFeedback() {
            return feedback;
        }

        /**
         * When true, FeedbackSubmitter sends the text without debug information and
         * UserVoiceFeedbackApi uses a camera-failure subject.
         */
        public final boolean isCameraFeedback() {
            return cameraFeedback;
        }

        // Copies req; each field whose bit is set in mask keeps req's value instead of the given one.
        public static FeedbackRequest copy(FeedbackRequest req, String name, String email, String feedback, boolean cameraFeedback, int mask, Object o) {
            // Bits are 1 name, 2 email, 4 feedback and 8 cameraFeedback. A mask of 11 (1+2+8)
            // keeps req's name, email and flag and takes only the new feedback, as
            // FeedbackSubmitter does; a mask of 0 uses all four given values.
            return req.copy((mask & 1) != 0 ? req.name : name,
                    (mask & 2) != 0 ? req.email : email,
                    (mask & 4) != 0 ? req.feedback : feedback,
                    (mask & 8) != 0 ? req.cameraFeedback : cameraFeedback);
        }

        public final FeedbackRequest copy(String name, String email, String feedback, boolean cameraFeedback) {
            return new FeedbackRequest(name, email, feedback, cameraFeedback);
        }

        public String toString() {
            return "FeedbackRequest(name=" + this.name + ", email=" + this.email + ", feedback=" + this.feedback + ", cameraFeedback=" + this.cameraFeedback + ")";
        }

        /**
         * Uses 31 as the multiplier, with nulls counting as 0; with all strings null and
         * cameraFeedback true the hash is 1, consistent with equals, which treats two nulls as
         * equal.
         */
        public int hashCode() {
            int result = this.name != null ? this.name.hashCode() : 0;
            result = result * 31 + (this.email != null ? this.email.hashCode() : 0);
            result = result * 31 + (this.feedback != null ? this.feedback.hashCode() : 0);
            return result * 31 + (this.cameraFeedback ? 1 : 0);
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof FeedbackRequest) {
                    FeedbackRequest req = (FeedbackRequest)o;
                    if (Intrinsics.areEqual(this.name, req.name) && Intrinsics.areEqual(this.email, req.email) && Intrinsics.areEqual(this.feedback, req.feedback) && (this.cameraFeedback == req.cameraFeedback)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public final String getName() {
            return name;
        }

        public final String getEmail() {
            return email;
        }

        /**
         * Returns the same field as getFeedback.
         */
        public final String getFeedbackText() {
            return feedback;
        }

        public FeedbackRequest(String name, String email, String feedback, boolean cameraFeedback) {
            this.name = name;
            this.email = email;
            this.feedback = feedback;
            this.cameraFeedback = cameraFeedback;

        }
    }

    public abstract Observable<String> sendFeedback(Context context, FeedbackRequest request);
}
