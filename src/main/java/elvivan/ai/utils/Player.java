/*
 * Wraps a MediaPlayer so that it drives a seek bar, two time labels, a play/pause button and an
 * optional spinning image. playUrl prepares a source asynchronously, then sets the bar's maximum
 * to the duration in milliseconds and may start playback. A Timer fires every second and posts a
 * message to a Handler, which moves the bar and the labels. The bar's pressed flag is the shared
 * switch: only a pressed bar turns a progress change into a seek. The button's tag (1 playing, 2
 * paused) drives its click toggle. Create the player on a thread with a Looper, call playUrl
 * before play, and call stop last.
 */
package elvivan.ai.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import elvivan.ai.R;
import elvivan.ai.app.App;

public class Player implements MediaPlayer.OnBufferingUpdateListener,MediaPlayer.OnCompletionListener{

    /**
     * The listener receives "play", "pause", "stop" or "Comple" as the player changes state.
     */
    public interface PlayEvent {
        public void playVoide(String vid);
    }

    public PlayEvent playEvent;

    public PlayEvent getPlayEvent() {
        return playEvent;
    }

    public void setPlayEvent(PlayEvent playEvent) {
        this.playEvent = playEvent;
    }

    /**
     * When set, this image spins while playing and stops on pause or stop.
     */
    public ImageView RotateThePicture;  //播放时旋转的图片
    public void setRes(int res) {
        this.res = res;
    }

    public void setplayIcon(int play_icon) {
        this.play_icon = play_icon;
    }

    public MediaPlayer mediaPlayer; // 媒体播放器
    private SeekBar seekBar; // 拖动条
    private TextView startTime; // 开始时间
    private TextView endTime; // 结束时间
    private ImageView play; // 播放按钮
    private ImageView upIcon; // 快进
    private ImageView downImage; // 快退

    private Timer mTimer = new Timer();

    /**
     * 0 rewinds and pauses at the end of a track, and any other value loops it from the start.
     */
    public  int PlayMode= 0;//录音播放模式

    /**
     * res is shown after pause or stop, and play_icon while playing.
     */
    public  int res = R.mipmap.playnew; //暂停图标


    public  int play_icon = R.mipmap.pause; //暂停图标



    /**
     * The play view is used directly and has to be non-null. The other views may be null.
     */
    public Player(SeekBar seekBar, TextView startTime, TextView endTime, ImageView play, ImageView upIcon, ImageView downImage) {
        this.seekBar = seekBar;
        this.startTime = startTime;
        this.endTime = endTime;
        this.play = play;
        this.upIcon = upIcon;
        this.downImage = downImage;
        // Missing views are replaced by detached views made from App.appInstall, so that later
        // setText and setProgress calls need no null checks.
        if (seekBar==null){
            this.seekBar=new SeekBar(App.appInstall);
        }
        if (startTime==null){
         this.startTime=new TextView(App.appInstall);
        }
        if (endTime==null){
            this.endTime=new TextView(App.appInstall);
        }
        if (upIcon==null){
            this.upIcon=new ImageView(App.appInstall);
        }
        if (downImage==null){
            this.downImage=new ImageView(App.appInstall);
        }

        // A tag of 1 means playing, so a click pauses. Any other value plays.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if((int) play.getTag()==1){
                    pause();
                }else {
                    play();
                }
            }
        });

        // The null checks test the parameters, so placeholder views get no listener. This button
        // moves the bar back 4000 ms, and pressing the bar makes the change a real seek.
        if (upIcon!=null){
            upIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaPlayer.isPlaying()) {
                        seekBar.setPressed(true);
                        seekBar.setProgress(seekBar.getProgress()-4000);
                        seekBar.setPressed(false);
                    }
                }
            });
        }

        // This button moves 4000 ms forward, with the same press-wrapped seek.
        if (downImage!=null){
            downImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaPlayer.isPlaying()) {
                        seekBar.setPressed(true);
                        seekBar.setProgress(seekBar.getProgress()+4000);
                        seekBar.setPressed(false);
                    }
                }
            });
        }


        // The listeners attached here fire only after the user acts, so mediaPlayer is created by
        // then.
        setSeekbar();
        try {
            mediaPlayer = new MediaPlayer();
            //用于播放的多媒体类型：AudioManager.STREAM_MUSIC
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //开启timer，每一秒执行一次播放控件的更新事件
        mTimer.schedule(timerTask, 0, 1000);
    }

    // 根据文件路径播放
      public void playUrl(String url) {
        this.playUrl(url,0,true);
    }
    private boolean isplayCont=true ;
    /**
     * contor is a start offset in seconds. isplay chooses whether to start playing once ready, and
     * whether play and pause update the button tag.
     */
    public void playUrl(String url,int contor,boolean isplay) {
        try {
            isplayCont= isplay;
            // reset returns a player that was used before to its idle state, so it accepts a new
            // data source.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            // 音频文件准备监听：异步加载完成
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Logger.e("Voice异步文件准备完成");
                    // 目的是为了在获取Duration的时候：不出现-1的情况
                    Logger.e("Voice异步文件时长" + (mp.getDuration() / 1000));
                    // The maximum is in milliseconds, the same unit that the handler and the seeks
                    // write into the bar.
                    seekBar.setMax(mp.getDuration());
                    if (isplay) {
                        play();
                    }
                    // Half a second after preparing, a positive contor is turned into a seek, for
                    // example contor 30 gives setProgress(30000) and then seekTo(30000).
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 直接去到somesecond秒
                            if(contor>0){
                                seekBar.setPressed(true);
                                seekBar.setProgress(contor * 1000);
                                seekBar.setPressed(false);
                            }
                        }
                    },500);

                }
            });
            mediaPlayer.setScreenOnWhilePlaying(true);
            // 设置流媒体缓冲与进度更新
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                // This logging listener replaces the one set in the constructor, so after a
                // playUrl call the class's onBufferingUpdate no longer receives updates from this
                // MediaPlayer.
                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                    Logger.e("Voice进度", i + "%");
                    Logger.e("Voice文件长度" + (mediaPlayer.getDuration() / 1000));
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * 拖动条改变事件，快进快退
     */
    private void setSeekbar() {
        // Dragging pauses on touch and calls play on release, so a drag resumes playback even when
        // the player was paused before.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //滑动结束，快进快退
                play();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //滑动开始事件，暂停，防止造成索引越界
                pause();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = seekBar.getProgress();
                Logger.e("============" + progress);
                // Timer-driven updates leave the bar unpressed and only move it. A user drag, or
                // code that presses the bar around setProgress, causes a seek.
                if (seekBar.isPressed()) {
                    //当前状态为暂停状态，快进至指定时间播放
                    mediaPlayer.seekTo(progress);
                }
            }
        });
    }

    /**
     * 毫秒转成时间
     *
     * @param time
     * @return
     */
    public String toTime(int time) {

        // Hours are not shown: 3725000 ms gives 3725 s, which becomes mm 2 and ss 5, so "02:05".
        // 125000 ms gives the same "02:05".
        int second = time / 1000;
        int hh = second / 3600;
        int mm = second % 3600 / 60;
        int ss = second % 60;
        String strTemp = String.format("%02d:%02d", mm, ss);
        return strTemp;
    }

    /**
     * 播放
     */
    public void play() {
        // The tag is only updated when the last playUrl call had isplay true.
        if (isplayCont){
            play.setTag(1);
        }
        play.setImageResource(play_icon); // 按钮变成暂停
        mediaPlayer.start(); // 播放音乐
        if(playEvent!=null){
            playEvent.playVoide("play");
        }
        if (RotateThePicture!=null){
            AnimationView(RotateThePicture);
        }
    }

    /**
     * 开启旋转动画
     */
    private void AnimationView(ImageView conteimg){
        // The image turns once around its centre every 3000 ms at a steady, linear speed, and
        // repeats without end (-1).
        RotateAnimation animation = new RotateAnimation(0,360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setDuration(3000);//设置动画持续周期
        animation.setRepeatCount(-1);//设置重复次数
        animation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        conteimg.startAnimation(animation);
    }
    private void stopAnimation(ImageView conteimg){
        conteimg.clearAnimation();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // The pause icon and the listener event follow even if the MediaPlayer was not playing.
        mediaPlayer.pause();
        if (isplayCont){
            play.setTag(2);
        }
        play.setImageResource(res); // 按钮变成重播
        if(playEvent!=null){
            playEvent.playVoide("pause");
        }

        if (RotateThePicture!=null){
            stopAnimation(RotateThePicture);
        }

    }

    /**
     * 停止播放
     */
    public void stop() {
        // The timer and the player cannot be restarted after this point, because mediaPlayer is
        // null. Playing again needs a new Player.
        mTimer.cancel();
        handler.removeMessages(0);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            play.setImageResource(res); // 按钮变成重播
        }
        if(playEvent!=null){
            playEvent.playVoide("stop");
        }
        if (RotateThePicture!=null){
            stopAnimation(RotateThePicture);
        }
    }

    /**
     * This runs on the Timer's own thread. It copies the field into a local variable, so that a
     * stop that sets the field to null during the run does not affect the checks below.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            MediaPlayer mp = mediaPlayer;
            if (mp == null)
                return;
            try {
                // A bar the user is holding is not overwritten. A player released between calls
                // throws IllegalStateException, which ends this tick.
                if (mp.isPlaying() && seekBar.isPressed() == false) {
                    handler.sendEmptyMessage(0); // 发送消息
                }
            } catch (IllegalStateException e) {
                return;
            }
        }
    };

    /**
     * A Handler without arguments binds to the Looper of the thread that builds the Player. That
     * thread has to be the UI thread, because this code updates views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mediaPlayer == null)
                return;

            int position = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            // Before preparation the duration can be zero or negative, so the bar is left alone
            // while the labels still update.
            if (duration > 0) {
                seekBar.setProgress(position);
            }
            startTime.setText(toTime(position));
            endTime.setText(toTime(duration));

        }
    };

    @Override
    public void onCompletion(MediaPlayer mp) {
        // With mode 0 the bar goes to zero without a press, so no seek happens. Other modes seek
        // to the start and play again.
        if (PlayMode==0){
            seekBar.setProgress(0);// 进度条归零
            pause(); // 按钮状态修改
            startTime.setText("00:00");
        }else {
            mediaPlayer.seekTo(0);
            play();
        }

        if(playEvent!=null){
            playEvent.playVoide("Comple");
        }
    }

    /**
     * percent is a buffered share from 0 to 100. currentProgress is computed only for the log.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // 获取缓冲进度
        seekBar.setSecondaryProgress(percent);
        // 进度条走过的百分比
        int currentProgress = seekBar.getMax() * mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();
        Logger.e("currentProgress:" + currentProgress + "percent" + percent);
    }


    //关闭所有音频音流
    public void CloseVolume() {
        // Both channels are set to 0. The stream itself is not muted.
        mediaPlayer.setVolume(0,0);
    }
    //开启所有音量
    public void OpenVolume(Context context) {
        // The current index of the system stream volume is passed as the gain for both channels.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM),audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
    }



}
