/*
 * Plays one url at a time with the platform MediaPlayer, drawing into a SurfaceView child with a
 * StandardVideoController laid over it. Every change of playback goes through setPlayState, which
 * records the state, keeps the screen on only while playing and passes the state to the
 * controller. startPrepare builds a fresh MediaPlayer for each pass and prepares it
 * asynchronously. The player's callbacks then move the state to prepared, playing, completed or
 * error. The surface may appear before or after the player, so whichever comes second attaches it.
 */
package core.library.com.widget.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import core.library.com.widget.player.ui.StandardVideoController;

/**
 * Video player view on android.media.MediaPlayer: a SurfaceView for the picture with the
 * StandardVideoController on top, which it keeps informed of the play state. start prepares the
 * url and plays it when ready; pause and resume act only once it is prepared.
 */
public class IjkVideoView extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {

    /** Keeps the video's aspect ratio inside the view. */
    public static final int SCREEN_SCALE_DEFAULT = 0;
    /** Stretches the video over the whole view. */
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;

    /**
     * These play states are shared with the controller. isInPlaybackState treats PREPARED,
     * PLAYING, PAUSED and PLAYBACK_COMPLETED as the states in which the MediaPlayer may be queried
     * and driven.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private MediaPlayer mMediaPlayer;
    private final RenderView mRenderView;
    private SurfaceHolder mSurfaceHolder;
    private StandardVideoController mVideoController;
    private PlayerConfig mPlayerConfig = new PlayerConfig.Builder().build();
    private String mUrl;
    private String mTitle;
    private int mScreenScale = SCREEN_SCALE_DEFAULT;
    private float mSpeed = 1f;
    private int mCurrentState = STATE_IDLE;
    /**
     * Position in ms requested before the player was prepared. onPrepared seeks there once and
     * then clears it, and zero means start from the beginning.
     */
    private long mSeekOnPrepared;
    private boolean mIsFullScreen;
    /**
     * Last size reported by the player, zero until known. RenderView fits the aspect ratio only
     * once both values are positive.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mRenderView = new RenderView(context);
        mRenderView.getHolder().addCallback(this);
        addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        mPlayerConfig = playerConfig;
    }

    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
        mRenderView.requestLayout();
    }

    /**
     * The old controller is taken off the view and detached, which also stops its progress timer.
     * The new one gets the current title and state at once, so it matches a player that is already
     * running.
     */
    public void setVideoController(StandardVideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
            mVideoController.setMediaPlayer(null);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setTitle(mTitle);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(mCurrentState);
        }
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
        if (mVideoController != null) mVideoController.setTitle(title);
    }

    /**
     * Prepares and plays the url when idle, or goes on playing when paused or finished.
     */
    public void start() {
        // Idle or error starts a new prepare. While preparing nothing happens, since onPrepared
        // starts playback anyway. From PLAYBACK_COMPLETED, MediaPlayer.start plays again from the
        // beginning, and the controller then reports "play" once more.
        if (mCurrentState == STATE_IDLE || mCurrentState == STATE_ERROR) {
            startPrepare();
        } else if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            // Speed is set again after every start, because each prepare makes a new MediaPlayer
            // that does not carry it over.
            applySpeed();
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        // Unlike start, this never prepares: from idle or error it does nothing.
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            applySpeed();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        releasePlayer();
        // Clears any pending seek so the next prepare starts at zero. The IDLE state makes the
        // controller reset its bar.
        mSeekOnPrepared = 0;
        setPlayState(STATE_IDLE);
    }

    /**
     * Prepares the url again and plays it from the start.
     */
    public void retry() {
        mSeekOnPrepared = 0;
        startPrepare();
    }

    public void refresh() {
        retry();
    }

    /**
     * Hides the status and navigation bars of the activity showing the player.
     */
    public void startFullScreen() {
        Activity activity = scanForActivity(getContext());
        // The activity is null when the context chain holds no Activity, for instance an
        // application context. The flag makes repeated calls do nothing.
        if (activity == null || mIsFullScreen) return;
        mIsFullScreen = true;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Playback speed, 1 being normal; kept for later starts.
     */
    public void setSpeed(float speed) {
        mSpeed = speed;
        // When not playing, the speed is only stored; start, resume and onPrepared apply it later.
        if (isPlaying()) applySpeed();
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /** Length of the video in ms, 0 before it is prepared. */
    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    /** Play position in ms. */
    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    /** Jumps to the position (ms); before the video is prepared, it starts there. */
    public void seekTo(long position) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo((int) position);
        } else {
            // The position is stored instead, and onPrepared seeks there before starting. For
            // example, a seekTo(90000) while preparing makes the video begin at 1:30.
            mSeekOnPrepared = position;
        }
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING;
    }

    private void startPrepare() {
        // With no url the call does nothing, and the state stays as it was.
        if (TextUtils.isEmpty(mUrl)) return;
        releasePlayer();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        // Attaches the surface if it already exists; otherwise surfaceCreated does it later.
        if (mSurfaceHolder != null) mMediaPlayer.setDisplay(mSurfaceHolder);
        try {
            mMediaPlayer.setDataSource(mUrl);
            // PREPARING is set before prepareAsync so the state is already correct when onPrepared
            // arrives, and so that start() does not begin a second prepare in the meantime.
            setPlayState(STATE_PREPARING);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // An exception from setDataSource or prepareAsync ends in ERROR, and from ERROR
            // start() prepares again.
            setPlayState(STATE_ERROR);
        }
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Reset so the next video is measured to the full view until its own size arrives.
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    private void applySpeed() {
        // PlaybackParams needs API 23 (M); on older systems the speed stays at normal.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mMediaPlayer == null) return;
        try {
            mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPlayState(int state) {
        mCurrentState = state;
        setKeepScreenOn(state == STATE_PLAYING);
        if (mVideoController != null) mVideoController.setPlayState(state);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Setting PREPARED first makes the controller read the duration and position while the
        // player can already answer them.
        setPlayState(STATE_PREPARED);
        if (mSeekOnPrepared > 0) {
            mp.seekTo((int) mSeekOnPrepared);
            mSeekOnPrepared = 0;
        }
        mp.start();
        applySpeed();
        setPlayState(STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setPlayState(STATE_ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not then call
        // onCompletion and the state stays ERROR.
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // Re-measures the surface so that RenderView can fit the new aspect ratio.
        mRenderView.requestLayout();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        if (mMediaPlayer != null) mMediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceHolder = null;
        // The player is detached so it does not render into a destroyed surface; surfaceCreated
        // attaches it again.
        if (mMediaPlayer != null) mMediaPlayer.setDisplay(null);
    }

    private static Activity scanForActivity(Context context) {
        // Walks through base contexts until an Activity appears, since a view's context may be a
        // wrapper, such as a themed context around the activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The picture: fills the player (SCREEN_SCALE_MATCH_PARENT) or fits it keeping the video's
     * aspect ratio.
     */
    private class RenderView extends SurfaceView {
        RenderView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Falls back to the full measured size when scaling is MATCH_PARENT, when the video
            // size is unknown, or when the spec gives zero.
            if (mScreenScale != SCREEN_SCALE_MATCH_PARENT && mVideoWidth > 0 && mVideoHeight > 0
                    && width > 0 && height > 0) {
                // Compares the two aspect ratios by cross-multiplying in long, which avoids both
                // division and int overflow. A 1920x1080 video in a 1080x1080 view is wider, so
                // height becomes 1080*1080/1920 = 607 and the FrameLayout gravity centres the
                // strip; a 1080x1920 video instead gets width 607.
                if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
                    height = width * mVideoHeight / mVideoWidth;
                } else {
                    width = height * mVideoWidth / mVideoHeight;
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
