/*
 * Reads the device's accounts through the Android AccountManager and keeps those whose names match
 * the platform e-mail pattern. Each kept account becomes a UserData with a null name and the
 * account name as e-mail. The AccountManager is created lazily from the injected Application on
 * first use and then reused. Accounts are read only when the returned Observable is subscribed.
 * They are gathered into a list, then flattened so subscribers receive the entries one at a time.
 */
package com.welvarel.io.feedback;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.functions.Func1;

public final class AccountUserDataSource implements UserDataSource {
    /**
     * Kotlin's one-argument lazy synchronizes its initializer, so AccountManagerProvider runs at
     * most once per instance, on the first getAccountManager call.
     */
    private final Lazy accountManagerHolder$delegate = LazyKt.lazy(new AccountUserDataSource.AccountManagerProvider());

    private final Application application;

    // Emits one UserData for each device account whose name is an e-mail address.
    @Override
    public Observable<UserDataSource.UserData> getUserData() {
        // fromCallable repeats the lookup on each subscription, on whatever scheduler the caller
        // subscribes on; an exception from getAccounts reaches the subscriber as onError.
        Observable observer = Observable.fromCallable(new Callable<List<UserDataSource.UserData>>() {
            @Override
            public List<UserDataSource.UserData> call() {
                Account[] accountResult = getAccountManager().getAccounts();

                final Collection<Account> retVal = new ArrayList<>();
                int i = 0;

                for(int required = accountResult.length; i < required; ++i) {
                    Account account = accountResult[i];
                    // Names that fail the pattern, such as a bare user name with no '@', are
                    // dropped.
                    if (Patterns.EMAIL_ADDRESS.matcher((CharSequence)account.name).matches()) {
                        retVal.add(account);
                    }
                }
                Iterable<Account> emailAccounts = (List<Account>) retVal;
                // The capacity hint is the filtered list's own size, because it is a Collection;
                // the 10 applies only to iterables that are not collections.
                final Collection<UserDataSource.UserData> userDataList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(emailAccounts, 10));
                Iterator<Account> iterator = emailAccounts.iterator();

                while(iterator.hasNext()) {
                    Account it = iterator.next();
                    UserDataSource.UserData result = new UserDataSource.UserData((String)null, it.name);
                    userDataList.add(result);
                }
                return (List<UserDataSource.UserData>) userDataList;
            }
        }).flatMap((Func1) UserDataListFlattener.INSTANCE);

        // With no matching accounts the Observable completes without emitting any item.
        return observer;
    }

    public final AccountManager getAccountManager() {
        Lazy holder = this.accountManagerHolder$delegate;
        return (AccountManager) holder.getValue();
    }

    /**
     * Inner, non-static class so createAccountManager can read the outer application field.
     */
    final class AccountManagerProvider extends Lambda<AccountManager> implements Function0<AccountManager> {
        public final AccountManager createAccountManager() {
            AccountManager manager = AccountManager.get((Context)application);
            return manager;
        }

        @Override
        public AccountManager invoke() {
            return this.createAccountManager();
        }

        AccountManagerProvider() {
            super(0);
        }

    }

    /**
     * Stateless shared function that turns the emitted list into an Observable emitting its
     * elements in list order.
     */
    static final class UserDataListFlattener<T, R> implements Func1<List<UserDataSource.UserData>, Observable<UserDataSource.UserData>> {
        public static final UserDataListFlattener INSTANCE = new UserDataListFlattener();

        public final Observable<UserDataSource.UserData> toUserDataObservable(List<UserDataSource.UserData> dataSources) {
            return Observable.from((Iterable<UserDataSource.UserData>) dataSources);
        }

        UserDataListFlattener() {
        }

        @Override
        public Observable<UserDataSource.UserData> call(List<UserDataSource.UserData> objects) {
            return this.toUserDataObservable(objects);
        }
    }


    @Inject
    public AccountUserDataSource(Application context) {
        this.application = context;
    }
}
