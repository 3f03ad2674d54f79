/*
 * Fragment that hosts a ChannelController chosen by the channel type in its arguments, and feeds
 * that controller its view and two lifecycle flags. createComponent builds a component around
 * ChannelModule with that type, and the controller field is filled by injection before the view is
 * created. The view is attached to the controller in onViewCreated and detached in onDestroyView.
 * Visibility hints and start/stop are stored in two observable delegates that forward changes to
 * the controller: the started flag always, and the visible flag only while started.
 */
package com.welvarel.ui.base.cameras;

import android.os.Bundle;
import android.view.View;

import com.welvarel.R;
import com.welvarel.ui.activities.home.HomeActivityComponent;
import com.welvarel.ui.base.ComponentFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ChannelFragment extends ComponentFragment<ChannelFragmentComponent, HomeActivityComponent> {
  private final int layoutResId = R.layout.channel_fragment;

  /**
   * Set by ChannelFragmentMembersInjector; reading it before then throws, either through
   * getController or in the lifecycle methods below.
   */
  public ChannelController controller;
  private final ReadWriteProperty isUserVisible$delegate;
  private final ReadWriteProperty isStarted$delegate;
  private static final String EXTRA_CHANNEL_TYPE = "extra_channel_type";
  static final KProperty[] PROPERTIES = new KProperty[]{
      (KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChannelFragment.class), "isUserVisible", "isUserVisible()Z")),
      (KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChannelFragment.class), "isStarted", "isStarted()Z"))};

  /**
   * Started begins false, so visibility hints that arrive before onStart are stored but not
   * forwarded; StartedDelegate pushes the stored value once the fragment starts.
   */
  public ChannelFragment() {
    Boolean userVisible = getUserVisibleHint();
    this.isUserVisible$delegate = new UserVisibleDelegate(userVisible, userVisible, this);
    Boolean started = false;
    this.isStarted$delegate = new StartedDelegate(started, started, this);
  }

  /**
   * Static bridges the two delegates use to read and write these private properties.
   */
  public static final void setUserVisible(ChannelFragment fragment, boolean userVisible) {
    fragment.applyUserVisible(userVisible);
  }

  public static final boolean isStarted(ChannelFragment fragment) {
    return fragment.getStarted();
  }

  public static final boolean isUserVisible(ChannelFragment fragment) {
    return fragment.getUserVisible();
  }

  private void applyUserVisible(boolean userVisible) {
    this.isUserVisible$delegate.setValue(this, PROPERTIES[0], Boolean.valueOf(userVisible));
  }

  private boolean getUserVisible() {
    return ((Boolean) this.isUserVisible$delegate.getValue(this, PROPERTIES[0])).booleanValue();
  }

  private boolean getStarted() {
    return ((Boolean) this.isStarted$delegate.getValue(this, PROPERTIES[1])).booleanValue();
  }

  private void applyStarted(boolean started) {
    this.isStarted$delegate.setValue(this, PROPERTIES[1], Boolean.valueOf(started));
  }

  public final ChannelController getController() {
    ChannelController controller = this.controller;
    if (controller == null) {
      Intrinsics.throwUninitializedPropertyAccessException("controller");
    }
    return controller;
  }

  @Override
  protected int getLayoutResId() {
    return this.layoutResId;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    ChannelController controller = this.controller;
    if (controller == null) {
      Intrinsics.throwUninitializedPropertyAccessException("controller");
    }

    controller.attachView(view);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // Storing the hint goes through UserVisibleDelegate, which reaches the controller only while
    // the fragment is started.
    super.setUserVisibleHint(isVisibleToUser);
    this.applyUserVisible(isVisibleToUser);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Set after super.onStart and cleared before super.onStop, so setStarted(true) reaches the
    // controller after the framework start and setStarted(false) before the framework stop.
    this.applyStarted(true);
  }

  @Override
  public void onStop() {
    this.applyStarted(false);
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    ChannelController controller = this.controller;
    if (controller == null) {
      Intrinsics.throwUninitializedPropertyAccessException("controller");
    }

    controller.detachView();
    super.onDestroyView();
  }

  @Override
  protected ChannelFragmentComponent createComponent(HomeActivityComponent parent) {
    Intrinsics.checkParameterIsNotNull(parent, "component");
    Bundle arguments = this.getArguments();
    // A missing arguments bundle or key leaves the type null, which ChannelModule treats as the
    // discover channel.
    String channelType = arguments != null ? arguments.getString(EXTRA_CHANNEL_TYPE) : null;
    ChannelFragmentComponent component = DaggerCardsComponent.builder()
        .channelModule(new ChannelModule(channelType))
        .homeActivityComponent(parent)
        .build();
    Intrinsics.checkExpressionValueIsNotNull(component, "DaggerChannelFragmentCom\u2026\n                .build()");
    return component;
  }

  public static final class ChannelFragmentFactory {
    public final ChannelFragment newInstance(String channelType) {
      // The type is required here, so fragments built through this factory always carry a non-null
      // channel type.
      Intrinsics.checkParameterIsNotNull(channelType, "channelType");
      ChannelFragment fragment = new ChannelFragment();
      Bundle args = new Bundle();
      args.putString(getChannelTypeKey(), channelType);
      fragment.setArguments(args);
      return fragment;
    }

    private ChannelFragmentFactory() {
    }

    /**
     * Public constructor that takes only a marker, used to create the single Companion instance
     * below.
     */
    public ChannelFragmentFactory(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  public static final String getChannelTypeKey() {
    return EXTRA_CHANNEL_TYPE;
  }

  public static final ChannelFragmentFactory Companion = new ChannelFragmentFactory((DefaultConstructorMarker) null);
}
