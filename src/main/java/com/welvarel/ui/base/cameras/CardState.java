/*
 * Drives which views of a camera list item are shown, using one shared instance per state. bind
 * first hides every status view and restores the default card background. It then calls the
 * subclass's bindState to turn on that state's own views. Last, it tells the view holder, cast to
 * CardStateListener, about the new state. handleClick returns false unless a state overrides it,
 * and only the offline state does.
 */
package com.welvarel.ui.base.cameras;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.welvarel.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every state shown here is a nested class with a single INSTANCE, and each reaches the private
 * constructor through the marker constructor below.
 */
public abstract class CardState
{
	private CardState()
	{
	}

	/**
	 * Each subclass here passes null; the marker value is never read, it only selects this
	 * overload.
	 */
	public CardState(DefaultConstructorMarker marker)
	{
		this();
	}

	/**
	 * bind casts the view holder to this type, so a CameraViewHolder that does not implement it
	 * makes bind throw ClassCastException.
	 */
	public interface CardStateListener
	{
		void onStateChanged(CardState state);
	}

	public final void bind(CameraViewHolder itemView)
	{
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");

		// 8 is View.GONE. Hiding every status view first means a state only has to show its own
		// views, and nothing from the holder's previous state stays visible when it is rebound.
		itemView.getConnectingText().setVisibility(8);
		itemView.getProgressBar().setVisibility(8);
		itemView.getNameTextView().setVisibility(8);
		itemView.getSubtitleTextView().setVisibility(8);
		itemView.getRebooting2TextView().setVisibility(8);
		itemView.getRebootingFailedTextView().setVisibility(8);
		itemView.getPlaceholderImageView().setVisibility(8);
		itemView.getNoConnectionImageView().setVisibility(8);
		itemView.getNoConnectionTextView().setVisibility(8);
		itemView.getRetryTextView().setVisibility(8);

		// Reset to the default card colour before bindState, so ReadyCardState (transparent) and
		// OfflineCardState (no-connection colour) can override it.
		int card_background = R.color.card_background;
		View root6 = itemView.itemView;
		Intrinsics.checkExpressionValueIsNotNull(root6, "itemView");

		int backgroundColor = ContextCompat.getColor(root6.getContext(), card_background);
		itemView.getCardView().setCardBackgroundColor(backgroundColor);
		itemView.getTestingRetryTextView().setVisibility(8);
		itemView.getTesting2TextView().setVisibility(8);
		itemView.getTestingFailedTextView().setVisibility(8);

		// Runs after the reset, so whatever the subclass makes visible is not hidden again.
		bindState(itemView);
		// Notified last, once the views already match this state.
		notifyListener((CardStateListener)itemView);
	}

	private final void notifyListener(CardStateListener listener)
	{
		listener.onStateChanged(this);
	}

	/**
	 * false means the click is not consumed by the state.
	 */
	public boolean handleClick(CameraViewHolder itemView)
	{
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");

		return false;
	}

	/**
	 * bindState does nothing, so the card keeps only the result of the reset in bind: all status
	 * views gone and the default background.
	 */
	public static final class HiddenCardState extends CardState
	{
		public static final HiddenCardState INSTANCE = new HiddenCardState();

		private HiddenCardState()
		{
			super(null);
		}

		@Override
		protected void bindState(CameraViewHolder itemView)
		{
			Intrinsics.checkParameterIsNotNull(itemView, "itemView");
		}
	}

	public static abstract class ActiveCardState extends CardState
	{
		protected ActiveCardState()
		{
			super(null);
		}


		public static final class OfflineCardState extends CardState
		{
			public static final OfflineCardState INSTANCE = new OfflineCardState();

			@Override
			protected void bindState(CameraViewHolder itemView)
			{
				Intrinsics.checkParameterIsNotNull(itemView, "itemView");

				// Clears the snapshot so a stale frame is not shown under the no-connection views.
				itemView.getSnapshotImageView().setImageURI((String)null);
				// 0 is View.VISIBLE; the 0.6 alpha dims the name and subtitle, and ReadyCardState
				// sets it back to 1.0.
				itemView.getNameTextView().setVisibility(0);
				itemView.getNameTextView().setAlpha(0.6F);
				itemView.getSubtitleTextView().setVisibility(0);
				itemView.getSubtitleTextView().setAlpha(0.6F);
				itemView.getNoConnectionImageView().setVisibility(0);
				itemView.getNoConnectionTextView().setVisibility(0);
				itemView.getRetryTextView().setVisibility(0);

				int card_background_no_connection = R.color.card_background_no_connection;
				View root = itemView.itemView;
				Intrinsics.checkExpressionValueIsNotNull(root, "itemView");

				int backgroundColor = ContextCompat.getColor(root.getContext(), card_background_no_connection);
				itemView.getCardView().setCardBackgroundColor(backgroundColor);
			}

			/**
			 * A tap on an offline card calls startPlayback again and returns true to mark the
			 * click handled.
			 */
			@Override
			public boolean handleClick(CameraViewHolder itemView)
			{
				Intrinsics.checkParameterIsNotNull(itemView, "itemView");

				itemView.startPlayback();

				return true;
			}

			private OfflineCardState()
			{
				super(null);
			}
		}

		public static final class ReadyCardState extends CardState
		{
			public static final ReadyCardState INSTANCE = new ReadyCardState();

			@Override
			protected void bindState(CameraViewHolder itemView)
			{
				Intrinsics.checkParameterIsNotNull(itemView, "itemView");

				// Unlike the loading and offline states, this leaves the snapshot image as it is.
				itemView.getNameTextView().setVisibility(0);
				itemView.getNameTextView().setAlpha(1.0F);
				itemView.getSubtitleTextView().setVisibility(0);
				itemView.getSubtitleTextView().setAlpha(1.0F);


				View root = itemView.itemView;
				Intrinsics.checkExpressionValueIsNotNull(root, "itemView");

				int backgroundColor = ContextCompat.getColor(root.getContext(), android.R.color.transparent);
				itemView.getCardView().setCardBackgroundColor(backgroundColor);
			}

			private ReadyCardState()
			{
				super(null);
			}
		}

		public static final class LoadingCardState extends CardState
		{
			public static final LoadingCardState INSTANCE = new LoadingCardState();

			@Override
			protected void bindState(CameraViewHolder itemView)
			{
				Intrinsics.checkParameterIsNotNull(itemView, "itemView");

				// Name and subtitle stay hidden from the reset in bind; only the spinner,
				// connecting text and placeholder appear.
				itemView.getSnapshotImageView().setImageURI((String)null);
				itemView.getProgressBar().setVisibility(0);
				itemView.getConnectingText().setVisibility(0);
				itemView.getPlaceholderImageView().setVisibility(0);
			}

			private LoadingCardState()
			{
				super(null);
			}
		}
	}

	/**
	 * Called only from bind, after the reset; it should only make views visible or change them,
	 * not undo the reset for other states.
	 */
	protected abstract void bindState(CameraViewHolder itemView);
}
