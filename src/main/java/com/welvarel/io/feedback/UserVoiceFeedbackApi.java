/*
 * Sends a feedback request as a support ticket through a UserVoice client. The name, e-mail, text
 * and a timestamped subject are read when sendFeedback is called. The request itself runs only
 * when the returned Observable is subscribed, once per subscription. The client, built from the
 * API key and secret in ApplicationMetadata, and the subject date format are each created lazily
 * on first use and then kept by the instance.
 */
package com.welvarel.io.feedback;

import android.app.Application;
import android.content.Context;

import com.welvarel.R;
import com.welvarel.app.ApplicationMetadata;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import rx.Observable;

public final class UserVoiceFeedbackApi implements FeedbackApi {
    private final Lazy userVoiceClient$delegate = LazyKt.lazy(new UserVoiceFeedbackApi.UserVoiceClientProvider());
    private final Lazy feedbackDateFormat$delegate = LazyKt.lazy(UserVoiceFeedbackApi.FeedbackDateFormatFactory.INSTANCE);

    private final Application application;
    private final ApplicationMetadata metaDataManager;

    @Inject
    public UserVoiceFeedbackApi(Application application, ApplicationMetadata metaDataManager) {
        this.application = application;
        this.metaDataManager = metaDataManager;
    }

    @Override
    public Observable<String> sendFeedback(final Context context, final FeedbackRequest feedbackRequest) {
        final String name = feedbackRequest.getName();
        final String email = feedbackRequest.getEmail();
        final String feedbackText = feedbackRequest.getFeedbackText();
        // The subject, including its timestamp, is fixed at this point, so a late or repeated
        // subscription still sends the time of this call.
        final String subject = this.buildFeedbackSubject(feedbackRequest.isCameraFeedback());
        Observable<String> observer = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String response;
                // Failures are logged and rethrown, so fromCallable passes them to the
                // subscriber's onError.
                try {
                    response = submitTicket();
                } catch (Exception error) {
                    timber.log.Timber.e(error, "Send Feedback error: " + error.getMessage());
                    throw error;
                }

                return response;
            }

            String submitTicket() throws Exception {
                // Payload shape: email and name at the top level, with a nested ticket object
                // holding subject and message.
                Map<String, Object> params = new HashMap<>();
                params.put("email", email);
                params.put("name", name);
                Map<String, Object> ticket = new HashMap<>();
                ticket.put("subject", subject);
                ticket.put("message", feedbackText);
                params.put("ticket", new JSONObject(ticket));
                // Logs the full payload, including name and e-mail, at debug level.
                timber.log.Timber.d("Feedback JSON: " + (new JSONObject(params)).toString());
                JSONObject result = getUserVoiceClient().a("/api/v1/tickets.json", params);
                // getJSONObject throws JSONException when the reply has no ticket object, and that
                // exception then goes through the error path above.
                String ticketJson = result.getJSONObject("ticket").toString();

                return ticketJson;
            }
        });

        return observer;
    }

    public final String buildFeedbackSubject(boolean isCameraFeedback) {
        // The time comes from the device clock in the default time zone. For camera feedback the
        // subject reads [app name] Failed to find Camera - dd/MM/yyyy HH:mm, filled with the
        // current time; otherwise the word is Feedback.
        Calendar c = GregorianCalendar.getInstance(Locale.getDefault());
        SimpleDateFormat format = this.getFeedbackDateFormat();
        String feedbackType = isCameraFeedback ?  "Failed to find Camera": "Feedback";
        return "[" + application.getString(R.string.app_uservoice_name) + "] " + feedbackType + " - " + format.format(c.getTime());
    }

    /**
     * Kotlin's synchronized lazy means the client is built once per instance, even if this is
     * called from several threads.
     */
    public final com.uservoice.Client getUserVoiceClient() {
        Lazy holder = this.userVoiceClient$delegate;
        return (com.uservoice.Client) holder.getValue();
    }

    public final SimpleDateFormat getFeedbackDateFormat() {
        Lazy holder = this.feedbackDateFormat$delegate;
        return (SimpleDateFormat) holder.getValue();
    }

    /**
     * Inner class so it can read metaDataManager; the key and secret are read at first client use,
     * not at construction.
     */
    final class UserVoiceClientProvider extends Lambda<com.uservoice.Client> implements Function0<com.uservoice.Client> {

        public final com.uservoice.Client createClient() {
            com.uservoice.Client client = new com.uservoice.Client("examplecam", metaDataManager.getUserVoiceApiKey(), metaDataManager.getUserVoiceApiSecret());
            return client;
        }

        @Override
        public com.uservoice.Client invoke() {
            return this.createClient();
        }

        UserVoiceClientProvider() {
            super(0);
        }
    }

    /**
     * A shared singleton initializer, but each call to create returns a new SimpleDateFormat, so
     * every UserVoiceFeedbackApi keeps its own format.
     */
    static final class FeedbackDateFormatFactory extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
        public static final UserVoiceFeedbackApi.FeedbackDateFormatFactory INSTANCE;

        public final SimpleDateFormat create() {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
            return format;
        }

        @Override
        public SimpleDateFormat invoke() {
            return this.create();
        }

        FeedbackDateFormatFactory() {
            super(0);
        }

        static {
            UserVoiceFeedbackApi.FeedbackDateFormatFactory factory = new UserVoiceFeedbackApi.FeedbackDateFormatFactory();
            INSTANCE = factory;
        }
    }
}
