/*
 * Retrofit description of the user-account API. It covers creating and logging in users, recording
 * and listing purchases, registering and updating devices, managing a device's email and push
 * notification channels, muting them, and checking a port. Each method returns an RxJava type, so
 * the HTTP request is made when the result is subscribed to, not when the method is called. Paths
 * begin with a slash, so Retrofit resolves them against the host of the base URL, replacing any
 * path the base URL carries.
 */
package com.welvarel.io.api;

import com.welvarel.io.models.CreateEmailNotificationChannel;
import com.welvarel.io.models.CreatePushNotificationChannel;
import com.welvarel.io.models.CreateUserPurchase;
import com.welvarel.io.models.CreateUserRequest;
import com.welvarel.io.models.CreateUserResponse;
import com.welvarel.io.models.DeviceRequest;
import com.welvarel.io.models.DeviceResponse;
import com.welvarel.io.models.LoginUserRequest;
import com.welvarel.io.models.LoginUserResponse;
import com.welvarel.io.models.NotificationChannelResponse;
import com.welvarel.io.models.NotificationMuteRequest;
import com.welvarel.io.models.PortCheckRequest;
import com.welvarel.io.models.PortCheckResponse;
import com.welvarel.io.models.UpdatePushNotificationChannel;
import com.welvarel.io.models.UserPurchases;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Completable;
import rx.Observable;

public interface OwlrApi {

    /**
     * Completable signals only success or failure, and any response body is not read into a model.
     */
    @POST("/user/{userId}/purchase")
    Completable createUserPurchase(@Path("userId") long userId, @Body CreateUserPurchase request);

    @GET("/user/{userId}/purchases")
    Observable<UserPurchases> getUserPurchases(@Path("userId") long userId);

    /**
     * The email and push update methods share this path and differ only in the body type they
     * serialize. The channel is chosen by the three ids; for example, userId 42, deviceId 7 and
     * channelId 3 give /user/42/device/7/notification_channel/3.
     */
    @PATCH("/user/{userId}/device/{deviceId}/notification_channel/{channelId}")
    Observable<NotificationChannelResponse> updateEmailNotificationChannel(@Path("userId") long userId,
                                                                           @Path("deviceId") long deviceId,
                                                                           @Path("channelId") long channelId,
                                                                           @Body CreateEmailNotificationChannel request);

    @PATCH("/user/{userId}/device/{deviceId}/notification_channel/{channelId}")
    Observable<NotificationChannelResponse> updatePushNotificationChannel(@Path("userId") long userId,
                                                                          @Path("deviceId") long deviceId,
                                                                          @Path("channelId") long channelId,
                                                                          @Body UpdatePushNotificationChannel request);

    /**
     * Shares its path with createPushNotificationChannel, and the request body type is what tells
     * an email channel from a push channel.
     */
    @POST("/user/{userId}/device/{deviceId}/notification_channel")
    Observable<NotificationChannelResponse> createEmailNotificationChannel(@Path("userId") long userId,
                                                                           @Path("deviceId") long deviceId,
                                                                           @Body CreateEmailNotificationChannel request);

    @POST("/user/{userId}/device/{deviceId}/notification_channel")
    Observable<NotificationChannelResponse> createPushNotificationChannel(@Path("userId") long userId,
                                                                          @Path("deviceId") long deviceId,
                                                                          @Body CreatePushNotificationChannel request);

    /**
     * Updates the device addressed by both ids, while createDevice posts the same DeviceRequest
     * type to a path without a device id.
     */
    @PUT("/user/{userId}/device/{deviceId}")
    Observable<DeviceResponse> updateDevice(@Path("userId") long userId,
                                            @Path("deviceId") long deviceId,
                                            @Body DeviceRequest deviceRequest);

    /**
     * Muting uses the plural notification_channels segment and returns a list of channel responses
     * rather than a single one.
     */
    @PATCH("/user/{userId}/device/{deviceId}/notification_channels/mute")
    Observable<List<NotificationChannelResponse>> muteNotifications(@Path("userId") long userId,
                                                                    @Path("deviceId") long deviceId,
                                                                    @Body NotificationMuteRequest request);

    @POST("/user/{userId}/device/create")
    Observable<DeviceResponse> createDevice(@Path("userId") long userId,
                                            @Body DeviceRequest deviceRequest);

    @POST("/user/{userId}/device/portcheck")
    Observable<PortCheckResponse> checkPort(@Path("userId") long userId,
                                            @Body PortCheckRequest request);

    /**
     * createUser and loginUser are the only calls without a userId path segment.
     */
    @POST("/user/create")
    Observable<CreateUserResponse> createUser(@Body CreateUserRequest userRequest);

    @POST("/user/login")
    Observable<LoginUserResponse> loginUser(@Body LoginUserRequest userRequest);
}
