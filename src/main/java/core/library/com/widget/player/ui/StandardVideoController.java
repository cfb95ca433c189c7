/*
 * Draws a title at the top and, at the bottom, a bar with a play/pause button, elapsed time, seek
 * bar and total time, all over an IjkVideoView. The view drives it by calling setPlayState on
 * every change, and the controller in turn calls back into the view to pause, start and seek.
 * While the state is PLAYING, a main-thread runnable refreshes the bar and reports the time each
 * second; any other state stops it. The seek bar counts whole seconds, so positions are divided by
 * 1000 going in and multiplied by 1000 coming out.
 */
package core.library.com.widget.player.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import core.library.com.widget.player.IjkVideoView;

/**
 * Control bar of an IjkVideoView (play/pause, position, seek bar in seconds, length) and its
 * title. It reports "play" when a pass of the video starts playing and "end" when it finishes,
 * and while playing it reports the position about once a second as "mm:ss" and in ms.
 */
public class StandardVideoController extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Receives "play" at the first PLAYING of each pass and "end" when playback completes.
     */
    public interface onMonitorplayLisster {
        void onMonitorplay(String event);
    }

    /**
     * Receives the position on each progress tick, both as formatted text and in ms.
     */
    public interface onGetPlayingTime {
        void ongetPlayingTime(String time, long ms);
    }

    private IjkVideoView mMediaPlayer;
    private final TextView mTitle;
    private final LinearLayout mBottomContainer;
    private final ImageView mPlayButton;
    private final TextView mCurrTime;
    private final SeekBar mVideoProgress;
    private final TextView mTotalTime;
    private onMonitorplayLisster monitorplayLisster;
    private onGetPlayingTime getPlayingTime;
    /**
     * Stays true until the first PLAYING after an idle, preparing or completed state, so pausing
     * and resuming do not report "play" again.
     */
    private boolean mFirstPlay = true;
    /**
     * Set while the user drags the thumb, so that ticks stop overwriting the bar under the finger.
     */
    private boolean mIsDragging;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            // The loop ends itself once the player is gone or not playing; setPlayState posts it
            // again on PLAYING.
            if (mMediaPlayer == null || !mMediaPlayer.isPlaying()) return;
            long position = mMediaPlayer.getCurrentPosition();
            if (!mIsDragging) showProgress(position, mMediaPlayer.getDuration());
            if (getPlayingTime != null) getPlayingTime.ongetPlayingTime(stringForTime(position), position);
            // Delays until the next whole second of play: at 12345 ms it waits 655 ms. The time
            // callback still fires while the user is dragging.
            mHandler.postDelayed(this, 1000 - position % 1000);
        }
    };

    public StandardVideoController(Context context) {
        super(context);
        int padding = dp(8);

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setPadding(padding, padding, padding, padding);
        mTitle.setVisibility(GONE);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBottomContainer.setBackgroundColor(0x66000000);
        mBottomContainer.setPadding(padding, 0, padding, 0);

        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mPlayButton.setOnClickListener(this);
        mBottomContainer.addView(mPlayButton, new LinearLayout.LayoutParams(dp(40), dp(40)));

        mCurrTime = timeText(context);
        mBottomContainer.addView(mCurrTime);

        mVideoProgress = new SeekBar(context);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mBottomContainer.addView(mVideoProgress, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        mTotalTime = timeText(context);
        mBottomContainer.addView(mTotalTime);

        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnMonitorplayLisster(onMonitorplayLisster lisster) {
        monitorplayLisster = lisster;
    }

    public void setOnGetPlayingTime(onGetPlayingTime getPlayingTime) {
        this.getPlayingTime = getPlayingTime;
    }

    /** Length of the video in seconds (the seek bar's maximum). */
    public int getSeekBarprogressMax() {
        return mVideoProgress.getMax();
    }

    /** Play position in seconds. */
    public int getSeekBarProgressRate() {
        return mVideoProgress.getProgress();
    }

    /** Moves the play position to the given second. */
    public void setSeekBarProgressRate(int second) {
        mVideoProgress.setProgress(second);
        mCurrTime.setText(stringForTime(second * 1000L));
        // Before the player is prepared, IjkVideoView keeps this as the start position.
        if (mMediaPlayer != null) mMediaPlayer.seekTo(second * 1000L);
    }

    /** Hides the control bar. */
    public void hidbtn() {
        mBottomContainer.setVisibility(GONE);
    }

    public void setMediaPlayer(IjkVideoView mediaPlayer) {
        mMediaPlayer = mediaPlayer;
        // Detaching also removes any pending tick.
        if (mediaPlayer == null) mHandler.removeCallbacks(mShowProgress);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * Called by IjkVideoView on every change of its state.
     */
    public void setPlayState(int playState) {
        switch (playState) {
            case IjkVideoView.STATE_IDLE:
            case IjkVideoView.STATE_PREPARING:
                // Idle and preparing reset the bar to zero and arm the "play" report for the next
                // pass.
                mHandler.removeCallbacks(mShowProgress);
                mFirstPlay = true;
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                mVideoProgress.setProgress(0);
                mCurrTime.setText(stringForTime(0));
                break;
            case IjkVideoView.STATE_PREPARED:
                // Fills in the total length as soon as the player is prepared, before the first
                // tick arrives.
                if (mMediaPlayer != null) showProgress(mMediaPlayer.getCurrentPosition(), mMediaPlayer.getDuration());
                break;
            case IjkVideoView.STATE_PLAYING:
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                // Removing before posting keeps a single tick loop, even when PLAYING arrives
                // twice in a row.
                mHandler.removeCallbacks(mShowProgress);
                mHandler.post(mShowProgress);
                if (mFirstPlay) {
                    mFirstPlay = false;
                    if (monitorplayLisster != null) monitorplayLisster.onMonitorplay("play");
                }
                break;
            case IjkVideoView.STATE_PAUSED:
            case IjkVideoView.STATE_ERROR:
                mHandler.removeCallbacks(mShowProgress);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                mHandler.removeCallbacks(mShowProgress);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                // Fills the bar to its end even if the last tick landed short of it. mFirstPlay is
                // armed so that a replay reports "play" again.
                mVideoProgress.setProgress(mVideoProgress.getMax());
                mFirstPlay = true;
                if (monitorplayLisster != null) monitorplayLisster.onMonitorplay("end");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (mMediaPlayer == null) return;
        // Toggles through the view; from idle or error, start() also begins a new prepare.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.start();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags update the time text here, because updates from showProgress set the text
        // themselves.
        if (fromUser) mCurrTime.setText(stringForTime(progress * 1000L));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mIsDragging = false;
        // Seeks only when the drag ends, converting the second back to ms.
        if (mMediaPlayer != null) mMediaPlayer.seekTo(seekBar.getProgress() * 1000L);
    }

    private void showProgress(long position, long duration) {
        // An unknown length (zero) leaves the previous maximum and total text in place. For
        // example, 125400 ms gives a maximum of 125 and "02:05".
        if (duration > 0) {
            mVideoProgress.setMax((int) (duration / 1000));
            mTotalTime.setText(stringForTime(duration));
        }
        mVideoProgress.setProgress((int) (position / 1000));
        mCurrTime.setText(stringForTime(position));
    }

    private TextView timeText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(dp(4), 0, dp(4), 0);
        textView.setText(stringForTime(0));
        return textView;
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * "mm:ss", or "h:mm:ss" from one hour on.
     */
    private static String stringForTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        // Hours are not wrapped: 3725000 ms is 3725 s, which gives "1:02:05", while 65000 ms gives
        // "01:05".
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
