/*
 * Turns the list of stored user records into an ArrayAdapter of email strings and installs it on
 * the presenter's email AutoCompleteTextView. It reaches the activity and that field through the
 * loader's presenter reference.
 */
package com.welvarel.ui.activities.feedback;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.welvarel.io.feedback.UserDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

final class EmailSuggestionsSubscriber<T> implements Action1<List<UserDataSource.UserData>> {
    final EmailSuggestionsLoader loader;

    @Override
    public final void call(List<UserDataSource.UserData> userDataList) {
        Iterable<UserDataSource.UserData> userData = userDataList;
        Collection<String> destination = new ArrayList<>();
        Iterator<UserDataSource.UserData> iterator = userData.iterator();

        while (iterator.hasNext()) {
            UserDataSource.UserData element = iterator.next();
            String email = element.getEmail();
            // A record without an email adds an empty string rather than being skipped, so the
            // adapter has one entry per record. For example, three records, one of them lacking an
            // email, give three entries, one of them blank.
            if (email == null) {
                email = "";
            }
            destination.add(email);
        }

        ArrayList<String> emails = (ArrayList<String>) destination;
        ArrayAdapter<String> emailsAdapter =
                new ArrayAdapter<>((Context) loader.presenter.activity,
                        android.R.layout.simple_dropdown_item_1line, (List<String>) emails);
        // Once this adapter is set, getAdapter is non-null, so the presenter's focus listener can
        // open the dropdown whenever it has entries.
        loader.presenter.getEmailEditText().setAdapter(emailsAdapter);
    }

    EmailSuggestionsSubscriber(EmailSuggestionsLoader loader) {
        this.loader = loader;
    }
}
