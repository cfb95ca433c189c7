/*
 * Builds and shows the app's dialogs, plus one drop-down popup list, for lesson flow, test
 * results, recording, a device check, help and info pages, sharing, ads and text or code input.
 * Most dialog methods follow one pattern: create a BaseDialog from a layout and an array of view
 * ids, register a center-item click listener that switches on the clicked id, call show(), then
 * look up and fill views from the shown dialog. Results leave through the small callback
 * interfaces declared here, and many buttons finish the hosting activity, which those methods cast
 * from the Context they receive. The singleton instance holds a reusable tips dialog and two
 * MediaPlayers passed between device-test steps, while a static field keeps the one start-of-test
 * animation dialog; sounds are played through BaseUtil.openRawMusicS.
 */
package elvivan.ai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wynsbin.vciv.VerificationCodeInputView;

import core.library.com.base.BaseActivity;
import core.library.com.base.BaseDialog;
import core.library.com.http.HttpRequst;
import core.library.com.http.HttpResponse;
import core.library.com.http.Method;
import core.library.com.widget.player.IjkVideoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import elvivan.ai.R;
import elvivan.ai.adapter.HelpFeedbackAdapter;
import elvivan.ai.adapter.LogisticsDetailsAdapter;
import elvivan.ai.adapter.PoupWindowAdapter;
import elvivan.ai.model.BTaskSubmitModel;
import elvivan.ai.model.HelpFeedModel;
import elvivan.ai.model.LogisticsDetailsModel;
import elvivan.ai.model.Mp20ReadChapterV2MoItemModel;
import elvivan.ai.model.Mp20UserGetItemV2Model;
import elvivan.ai.ui.ChartActivity;
import elvivan.ai.ui.WebViewActivity;
import elvivan.ai.ui.curriculum.task.BTaskNewActivity;
import elvivan.ai.ui.home.ReadQuizChoiceErrorActivity;
import elvivan.ai.url.HttpUrl;
import elvivan.ai.weigit.CircleTextProgressbar;
import elvivan.ai.weigit.MediaRecorderView;

/**
 * Used through one shared instance, so the instance fields below persist between calls: the tips
 * dialog and the two device-test players belong to that single object, and a second caller sees
 * what the first left there.
 */
public class DialogUtils {
    private static DialogUtils dialogUtils;
    /**
     * Static, so it is shared across every caller. It is non-null only while a start animation
     * dialog exists. startAnswerTest reuses it instead of stacking a second one, and that dialog's
     * dismiss listener sets it back to null.
     */
    private static BaseDialog Answerdialog;

    /**
     * Tips dialog from ShowTipsDialog. While it is non-null, a repeat call reuses and re-shows it
     * rather than building another. Its dismiss listener clears it, so the next call after a close
     * builds a fresh dialog for its own context.
     */
    private BaseDialog dialog;
    /**
     * Player for the playback of the user's own recording in the device test. It is released when
     * the user answers the replay question.
     */
    private MediaPlayer medone;
    /**
     * Player for the headphone test clip in the device test. It is released when the headphone
     * question is answered.
     */
    private MediaPlayer medtwo;

    /**
     * Creates the instance on the first call and returns that same object afterwards. Every caller
     * therefore shares the fields above.
     */
    public static DialogUtils getInstance() {
        if (dialogUtils == null) {
            dialogUtils = new DialogUtils();
        }
        return dialogUtils;
    }

    /**
     * 继续上一次的练习提示
     *
     * @param context
     * @param continueToLastudy
     */
    public void ContinueToLastStudy(final Context context, final OnContinueToLastudy continueToLastudy) {
        // card_view is registered here but has no case in the switch below, so the dialog takes no
        // action for it.
        final int[] listenedItem = {R.id.card_view, R.id.btn_leave, R.id.next_continue_icon, R.id.clos_img};
        final BaseDialog settingdialog = new BaseDialog(context, R.layout.restart_dialog, listenedItem, false, true);
        settingdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                // The callback receives 0 for the leave button and 1 for the continue icon, and
                // the dialog closes after the callback. The close image sends no callback: it
                // dismisses and finishes the host, which must be a BaseActivity or the cast throws
                // ClassCastException.
                switch (v.getId()) {
                    case R.id.clos_img:
                        settingdialog.dismiss();
                        BaseActivity ac = (BaseActivity) context;
                        ac.finish();
                        break;
                    case R.id.btn_leave:
                        continueToLastudy.onContinueToLastudy(0);
                        settingdialog.dismiss();
                        break;
                    case R.id.next_continue_icon:
                        continueToLastudy.onContinueToLastudy(1);
                        settingdialog.dismiss();
                        break;
                }
            }
        });

        settingdialog.show();
        // The start sound is requested right after show(), so it begins with the dialog on screen.
        BaseUtil.INSTANCE.openRawMusicS(context, R.raw.began);
    }

    /***
     * 弹框提示返回
     *
     * @param context
     */
    public void BackDialogShow(final Context context) {
        // Same exit prompt without a video, so there is nothing to pause or restart.
        BackDialogShow(context, null);
    }

    /***
     * 返回提示
     *
     * @param context
     * @param play
     */

    public void BackDialogShow(final Context context, final IjkVideoView play) {
        // The video is paused before the prompt appears. The dismiss listener below restarts it on
        // every close path, including the leave path that also finishes the activity.
        if (play != null) {
            play.pause();
        }
        final int[] listenedItem = {R.id.card_view, R.id.btn_leave, R.id.next_continue_icon, R.id.clos_img};
        final BaseDialog settingdialog = new BaseDialog(context, R.layout.back_dialog, listenedItem, false, true);
        settingdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.next_continue_icon:
                        settingdialog.dismiss();
                        break;
                    case R.id.clos_img:
                        settingdialog.dismiss();
                        break;
                    case R.id.btn_leave:
                        // Only this branch ends the screen. The next-continue icon and the close
                        // image both just dismiss, which resumes the video through the dismiss
                        // listener.
                        Activity activity = (Activity) context;
                        activity.finish();
                        settingdialog.dismiss();
                        break;
                }
            }
        });

        settingdialog.show();
        // Attached after show(), but before any button can be tapped, so every dismissal reaches
        // it. A null play makes it do nothing.
        settingdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (play != null) {
                    play.start();
                }
            }
        });
        BaseUtil.INSTANCE.openRawMusicS(context, R.raw.exit);
    }

    /**
     * 任务完成
     *
     * @param context
     * @param onAnswerCompleted
     */
    public void missionCompleted(final Context context, IjkVideoView ijkVideoViewi, final OnAnswerCompleted onAnswerCompleted) {
        // Cast up front, so a context that is not a BaseActivity fails with ClassCastException
        // before any dialog is built.
        final BaseActivity activity = (BaseActivity) context;
        final int[] listenedItem = {R.id.card_view, R.id.btn_retry, R.id.next_btn, R.id.clos_img};
        final BaseDialog settingdialog = new BaseDialog(context, R.layout.video_success_dialog, listenedItem, false, true);
        settingdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                // Close finishes the host with no callback. Retry restarts the given video when
                // one was passed, then calls onRetry. Next finishes the host and then calls
                // OnLookAnswer, so that callback runs after finish() has been requested.
                switch (v.getId()) {
                    case R.id.clos_img:
                        activity.finish();
                        settingdialog.dismiss();
                        break;
                    case R.id.btn_retry:
                        if (ijkVideoViewi != null) {
                            ijkVideoViewi.retry();
                        }
                        onAnswerCompleted.onRetry();
                        settingdialog.dismiss();
                        break;
                    case R.id.next_btn:
                        activity.finish();
                        settingdialog.dismiss();
                        onAnswerCompleted.OnLookAnswer();
                        break;
                }


            }
        });
        settingdialog.show();

        BaseUtil.INSTANCE.openRawMusicS(context, R.raw.gradetest_result);
    }

    public void AnswerCompletedDialog(Context context, final BTaskSubmitModel data, String studentName, String titlename, final OnAnswerCompleted onAnswerCompleted) {
        // btn_retry is in listenedItem, but the switch below has no case for it. Its behaviour
        // comes from its own click listener, set further down, which branches on the score.
        final BaseActivity activity = (BaseActivity) context;
        final int[] listenedItem = {R.id.btn_retry, R.id.next_btn, R.id.clos_img};
        final BaseDialog settingdialog = new BaseDialog(context, R.layout.answer_success_dialog, listenedItem, false);
        settingdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_img:
                        activity.finish();
                        break;
                    case R.id.next_btn:
                        onAnswerCompleted.OnLookAnswer();
                        settingdialog.dismiss();
                        break;

                }
            }
        });

        settingdialog.show();
        // equals is called on titlename, so it must not be null. For these two error-set titles
        // the row holding the retry button is hidden, which leaves only next and close.
        if (titlename.equals("普通错题集") || titlename.equals("顽固错题集")) {
            RelativeLayout tray_btn_rl = (RelativeLayout) settingdialog.findViewById(R.id.tray_btn_rl);
            tray_btn_rl.setVisibility(View.GONE);
        }

        TextView score = (TextView) settingdialog.findViewById(R.id.tv_score);
        score.setText("您的得分为" + data.getTestScore());
        TextView tv_testNote = (TextView) settingdialog.findViewById(R.id.tv_testNote);
        tv_testNote.setText(data.getTestNote());
        TextView user_name = (TextView) settingdialog.findViewById(R.id.user_name);
        user_name.setText(studentName);
        Button btn_retry = (Button) settingdialog.findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's meaning follows the same threshold as below. Above 60 it acts as an
                // end button and finishes the host; at 60 or less it is a redo button that calls
                // onRetry and closes the dialog.
                if (data.getTestScore() > 60) {
                    activity.finish();
                } else {
                    onAnswerCompleted.onRetry();
                    settingdialog.dismiss();
                }
            }
        });
        // A score must be above 60, not equal to it. A score of 61 plays score_more60 and shows
        // the end image. A score of 60 plays score_down60 and shows the redo image, so retry calls
        // onRetry.
        if (data.getTestScore() > 60) {
            BaseUtil.INSTANCE.openRawMusicS(context, R.raw.score_more60);
            btn_retry.setBackgroundResource(R.mipmap.end);
        } else {
            BaseUtil.INSTANCE.openRawMusicS(context, R.raw.score_down60);
            btn_retry.setBackgroundResource(R.mipmap.redo);
        }
    }

    /***
     * AI练习完成对话框
     *
     * @param context
     * @param onAnswerCompleted
     */
    public void AIAnswerCompletedDialog(Context context, String Score, int postion, final OnAnswerCompleted onAnswerCompleted) {
        // Close finishes the host with no callback. Next calls OnLookAnswer and dismisses. Score
        // is shown exactly as the caller formatted it, after the fixed label.
        final BaseActivity activity = (BaseActivity) context;
        final int[] listenedItem = {R.id.next_btn, R.id.clos_img};
        final BaseDialog settingdialog = new BaseDialog(context, R.layout.ai_success_dialog, listenedItem, false);
        settingdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_img:
                        activity.finish();
                        break;
                    case R.id.next_btn:
                        onAnswerCompleted.OnLookAnswer();
                        settingdialog.dismiss();
                        break;

                }
            }
        });

        settingdialog.show();
        TextView score = (TextView) settingdialog.findViewById(R.id.tv_score);
        score.setText("您的得分为:" + Score);
        ImageView tv_testNote = (ImageView) settingdialog.findViewById(R.id.tv_testNote);
        // A postion above 1 shows medal_2. Any postion of 1 or less, including 0 and negatives,
        // shows medal_1. For example, 2 gives medal_2 and 1 gives medal_1.
        if (postion > 1) {
            tv_testNote.setImageResource(R.mipmap.medal_2);
        } else {
            tv_testNote.setImageResource(R.mipmap.medal_1);
        }

    }

    /**
     * 闯关完成弹框
     *
     * @param context
     * @param onAnswerCompleted
     */
    public void lestAnswerCompletedDialog(Context context, String Score, int postion, final OnAnswerCompleted onAnswerCompleted) {
        // Same close and next actions as the AI dialog, plus retry, which calls onRetry and
        // dismisses. Every call builds a new dialog, so the stars added below never pile up across
        // calls.
        final BaseActivity activity = (BaseActivity) context;
        final int[] listenedItem = {R.id.next_btn, R.id.clos_img, R.id.btn_retry};
        final BaseDialog settingdialog = new BaseDialog(context, R.layout.answer_success_d_task_dialog, listenedItem, false);
        settingdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_img:
                        activity.finish();
                        break;
                    case R.id.next_btn:
                        onAnswerCompleted.OnLookAnswer();
                        settingdialog.dismiss();
                        break;
                    case R.id.btn_retry:
                        onAnswerCompleted.onRetry();
                        settingdialog.dismiss();
                        break;

                }
            }
        });

        settingdialog.show();
        TextView score = (TextView) settingdialog.findViewById(R.id.tv_score);
        score.setText("您的得分为:" + Score);
        ImageView view = (ImageView) settingdialog.findViewById(R.id.tv_testNote);
        LinearLayout start_iamge = (LinearLayout) settingdialog.findViewById(R.id.start_iamge);
        // A postion above 1 appends three stars to start_iamge; any other value appends two. Each
        // star is a new ImageView of 100 by 100 with 10 and 5 margins. LayoutParams ints are raw
        // pixels, so the stars look larger on low-density screens.
        if (postion > 1) {
            for (int i = 0; i < 3; i++) {
                ImageView imageViewone = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100, 100);
                params.setMargins(10, 5, 10, 5);
                imageViewone.setLayoutParams(params);
                imageViewone.setImageResource(R.mipmap.star);
                start_iamge.addView(imageViewone);
            }
        } else {
            for (int i = 0; i < 2; i++) {
                ImageView imageViewone = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100, 100);
                params.setMargins(10, 5, 10, 5);
                imageViewone.setLayoutParams(params);
                imageViewone.setImageResource(R.mipmap.star);
                start_iamge.addView(imageViewone);
            }
        }

    }


    /***
     * 任务开始前的显示框
     *
     * @param context
     * @param onAnswerCompleted
     */
    public void startAnswerTest(Context context, OnAnswerStrart onAnswerCompleted) {
        // Defaults: the letsgo sound, the go image, and a full-screen gif.
        startAnswerTest(context, R.raw.letsgo, R.mipmap.go, true, onAnswerCompleted);
    }

    /**
     * @param context
     * @param mp3Res
     * @param figimg_gold
     * @param WhetherFullScreen
     * @param onAnswerCompleted
     */
    public void startAnswerTest(final Context context, int mp3Res, int figimg_gold, boolean WhetherFullScreen, final OnAnswerStrart onAnswerCompleted) {
        // The click listener registered below has an empty switch, so taps on conter_layout
        // trigger nothing here. The dialog closes on the timer or by other means.
        final BaseActivity activity1 = (BaseActivity) context;
        final int[] listenedItem = {R.id.conter_layout};
        // Built only when no start dialog exists. The dismiss listener resets the field, so the
        // next call after a close builds a fresh dialog tied to that call's context.
        if (Answerdialog == null) {
            Answerdialog = new BaseDialog(context, R.layout.start_answer_dialog, listenedItem, false);
        }

        // The sound plays only when the dialog is not already on screen. A call that lands during
        // an existing animation stays silent and skips show().
        if (!Answerdialog.isShowing()) {
            BaseUtil.INSTANCE.openRawMusicS(context, mp3Res);
        }
        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {

                }
            }
        });

        if (!Answerdialog.isShowing()) {
            Answerdialog.show();
        }
        // On a reused dialog this overwrites the gif and its size. If WhetherFullScreen is true,
        // the gif becomes MATCH_PARENT in both directions; otherwise the layout's own size stays.
        GifImageView gif = (GifImageView) Answerdialog.findViewById(R.id.img_gold);
        if (WhetherFullScreen) {
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            gif.setLayoutParams(llp);
        }

        gif.setImageResource(figimg_gold);
        // Replaced on every call, so when calls overlap only the latest caller's onDialogDissmage
        // fires. It runs for any dismissal and clears the static field after the callback.
        Answerdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onAnswerCompleted.onDialogDissmage();
                dialog.dismiss();
                Answerdialog = null;
            }
        });

        // new Handler() binds to the calling thread's Looper, so this method needs a thread with a
        // Looper, normally the main thread. Two overlapping calls post two timers. The first
        // dismisses at 2000 ms; the second then finds the field null and skips, unless another
        // call has built a new dialog meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Answerdialog != null) {
                    Answerdialog.dismiss();
                }
            }
        }, 2000);
    }


    /****
     * 开始录音对话框
     *
     * @param context
     */
    public void recordingDialog(final Context context, int second, VoiceUtils.OnRecordingCallback onRecordingSuccess) {
        // Recording starts before the dialog is built and is stopped by the dismiss listener.
        // Results come back through onRecordingSuccess from VoiceUtils. The local Answerdialog
        // below shadows the static field of the same name, so this dialog never affects
        // startAnswerTest.
        BaseUtil.INSTANCE.openRawMusicS(context, R.raw.began);
        final BaseActivity activity1 = (BaseActivity) context;
        VoiceUtils.getInstance().startRecording(onRecordingSuccess);
        final int[] listenedItem = {R.id.conter_layout, R.id.mic_record_icon};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.record_mic_dialog, listenedItem, false, false);
        // Every close path runs this listener: the countdown reaching 100, or a tap on the mic
        // icon. Each plays gradetest_begin and stops the recording.
        Answerdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BaseUtil.INSTANCE.openRawMusicS(context, R.raw.gradetest_begin);
                VoiceUtils.getInstance().stopRecording();
            }
        });

        Answerdialog.show();
        final CircleTextProgressbar roundProgressBar3 = (CircleTextProgressbar) Answerdialog.findViewById(R.id.roundProgressBar3);
        // second is in seconds. The product is an int, so second must stay below about 2.1 million
        // for the millisecond value to fit. For example, 5 gives 5000 ms.
        roundProgressBar3.setTimeMillis(second * 1000);
        roundProgressBar3.setVisibility(View.VISIBLE);
        roundProgressBar3.setProgressLineWidth(10);
        roundProgressBar3.setProgressColor(Color.parseColor("#E2862F"));
        roundProgressBar3.setCountdownProgressListener(1, new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                // Only exactly 100 closes the dialog, so intermediate progress values just update
                // the ring. The 1 passed when registering comes back as what.
                if (progress == 100) {
                    Answerdialog.dismiss();
                }
            }
        });
        roundProgressBar3.reStart();


        // Tapping the mic ends the recording early. The dialog is dismissed, which stops recording
        // through the listener, and then the countdown ring is stopped.
        Answerdialog.getView(R.id.mic_record_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Answerdialog.dismiss();
                roundProgressBar3.stop();
            }
        });

    }

    /***
     * 弹出窗口
     * @param context
     * @param view
     * @param item
     * @param width
     */

    public void showPopUpWindow(Context context, View view, List<Mp20ReadChapterV2MoItemModel> item, int width
            , final PoupWindwosCblack poupWindwosCblack) {
        // The popup is width pixels wide and wraps its content in height. Giving it a non-null
        // background and setting it focusable lets it take focus and close on outside touches, as
        // PopupWindow does when both are set.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(width);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        RecyclerView re = (RecyclerView) contentView.findViewById(R.id.ppop_List);
        re.setLayoutManager(new LinearLayoutManager(context));
        final PoupWindowAdapter adapter = new PoupWindowAdapter(context);
        re.setAdapter(adapter);
        adapter.setNewData(item);
        // Only child-view clicks registered by the adapter are handled. The row's model is read
        // back from adapter.getData() at that position and handed to the callback before the popup
        // closes.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter ad, View view, int position) {
                Mp20ReadChapterV2MoItemModel mp20ReadChapterV2MoItemModel =
                        (Mp20ReadChapterV2MoItemModel) adapter.getData().get(position);
                poupWindwosCblack.onPoupWindwos(mp20ReadChapterV2MoItemModel);
                popupWindow.dismiss();
            }
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        popupWindow.showAsDropDown(view);
        // Stored as the content view's tag, so code holding contentView can reach the popup to
        // dismiss it.
        contentView.setTag(popupWindow);


    }


    /****
     * 物流详情列表显示框
     * @param context
     */
    public void LogisticsDetailsDialog(final Context context) {

        // The dialog appears at once with an empty list. The GET request to the delivery URL sends
        // no parameters, and only onResponse is overridden, so the list fills only when a response
        // arrives and otherwise stays empty.
        final int[] listenedItem = {R.id.clos_img};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.logistics_details_dialog, listenedItem, false, true);
        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_img:
                        Answerdialog.dismiss();
                        break;
                }
            }
        });

        Answerdialog.show();    //展示
        RecyclerView recyclerView = (RecyclerView) Answerdialog.findViewById(R.id.logistics_recl);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final LogisticsDetailsAdapter adapter = new LogisticsDetailsAdapter(context);
        recyclerView.setAdapter(adapter);

        HttpRequst.getInstall().go(HttpUrl.INSTANCE.getReadDeliver(), null, Method.GET,
                new HttpResponse<ArrayList<LogisticsDetailsModel>>() {
                    @Override
                    public void onResponse(ArrayList<LogisticsDetailsModel> response) {
                        super.onResponse(response);
                        adapter.setNewData(response);
                    }
                });

    }


    /***
     * 设备检测
     * @param context
     */
    public void DeviceTestingDialog(final Context context) {
        // Runs a step-by-step check inside one dialog by swapping panels. The order is:
        // start_detect, look_video_layout, recording_layout for 4 s, replay_ll,
        // headphone_detection_ll, testing_result_ll. Check-again returns to look_video_layout.
        // Each answer sets a tick or cross on the camera, mike or ear mark in the results panel.
        final BaseActivity activity1 = (BaseActivity) context;
        final int[] listenedItem = {R.id.clos_img};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.device_testing_dialog, listenedItem, false, true);
        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_img:
                        Answerdialog.dismiss();
                        break;
                }
            }
        });

        Answerdialog.show();    //展示
        MediaRecorderView mediaRecorderView = (MediaRecorderView) Answerdialog.findViewById(R.id.preview_view);
        int sWidth = DevUtils.getScreenWidth(context);
        int sHeight = DevUtils.getScreenHeight(context);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Integer division happens before the multiply, so the preview is slightly under 30% of
        // the screen. A 1080 px width gives 1080/100*30 = 300 rather than 324, and a 1920 px
        // height gives 570 rather than 576.
        linearParams.width = sWidth / 100 * 30;
        linearParams.height = sHeight / 100 * 30;
        // The value 1 equals Gravity.CENTER_HORIZONTAL.
        linearParams.gravity = 1;
        mediaRecorderView.setLayoutParams(linearParams);

        // destroy() is called on the preview whichever panel is showing when the dialog closes.
        Answerdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mediaRecorderView.destroy();
            }
        });
        final LinearLayout start_detect = (LinearLayout) Answerdialog.findViewById(R.id.start_detect);
        ImageButton start_detect_btn = (ImageButton) Answerdialog.findViewById(R.id.start_detect_btn);
        LinearLayout look_video_layout = (LinearLayout) Answerdialog.findViewById(R.id.look_video_layout);
        ImageButton btn_invisible = (ImageButton) Answerdialog.findViewById(R.id.btn_invisible);
        ImageButton btn_see = (ImageButton) Answerdialog.findViewById(R.id.btn_see);
        LinearLayout recording_layout = (LinearLayout) Answerdialog.findViewById(R.id.recording_layout);
        LinearLayout replay_ll = (LinearLayout) Answerdialog.findViewById(R.id.replay_ll);    //问问你听到语音了吗
        ImageButton replay_no_listen = (ImageButton) Answerdialog.findViewById(R.id.replay_no_listen);      //没听到
        ImageButton replay_yes_listen = (ImageButton) Answerdialog.findViewById(R.id.replay_yes_listen);  //听到了
        LinearLayout headphone_detection_ll = (LinearLayout) Answerdialog.findViewById(R.id.headphone_detection_ll);   //耳机检测
        ImageButton headphone_detection_no_btn = (ImageButton) Answerdialog.findViewById(R.id.headphone_detection_no_btn);     //没听到
        ImageButton headphone_detection_yes_btn = (ImageButton) Answerdialog.findViewById(R.id.headphone_detection_yes_btn);     //听到
        final LinearLayout testing_result_ll = (LinearLayout) Answerdialog.findViewById(R.id.testing_result_ll);       //测试结果
        final ImageView test_look_camer = (ImageView) Answerdialog.findViewById(R.id.test_look_camer);
        final ImageView test_look_mike = (ImageView) Answerdialog.findViewById(R.id.test_look_mike);
        final ImageView test_look_ear = (ImageView) Answerdialog.findViewById(R.id.test_look_ear);
        ImageButton btn_see_again = (ImageButton) Answerdialog.findViewById(R.id.btn_check_out_again);
        start_detect_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start_detect.setVisibility(View.GONE);
                look_video_layout.setVisibility(View.VISIBLE);
            }
        });


        // Posted 4000 ms after either look-panel answer. It stops the recording and moves from the
        // recording panel to the replay question.
        final Runnable runable = new Runnable() {
            @Override
            public void run() {
                VoiceUtils.getInstance().stopRecording();
                recording_layout.setVisibility(View.GONE);  //录音完成
                replay_ll.setVisibility(View.VISIBLE);  //显示听到了吗
            }
        };
        // Recognized text is ignored. The saved file is played straight back through medone so the
        // user can judge the microphone in the replay question.
        final VoiceUtils.OnRecordingCallback voiceback = new VoiceUtils.OnRecordingCallback() {
            @Override
            public void onRecognitionComplete(String content) {

            }

            @Override
            public void onVoiceAddress(String filePath, String content

            ) {
                medone = startMp3(filePath, null);

            }
        };
        // The two look-panel buttons differ only in the camera mark: btn_invisible sets the wrong
        // icon and btn_see the green right icon. Both then start the timed recording.
        btn_invisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(runable, 4000);
                recording_layout.setVisibility(View.VISIBLE);    //开始录音
                look_video_layout.setVisibility(View.GONE); //隐藏题干检测
                test_look_camer.setBackgroundResource(R.mipmap.wrong_icon); //x
                startRecording(voiceback);
            }
        });

        btn_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(runable, 4000);
                recording_layout.setVisibility(View.VISIBLE);    //开始录音
                look_video_layout.setVisibility(View.GONE); //隐藏题干检测
                test_look_camer.setBackgroundResource(R.mipmap.right_icon_green); //√
                startRecording(voiceback);
            }
        });
        // Shared by both replay answers, and v.getId() picks the mike mark. The recording's
        // playback is released before the headphone clip starts from the media host, so the
        // recording does not keep playing over the clip.
        View.OnClickListener viewonc = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                replay_ll.setVisibility(View.GONE); //隐藏听到了吗
                headphone_detection_ll.setVisibility(View.VISIBLE); //耳机检测开始
                if (medone != null) {
                    medone.release();
                }
                // Replaced on each pass through this step. A check-again run creates a new player
                // and stores it here.
                medtwo = startMp3(HttpUrl.INSTANCE.getMediaHost() + "flow/device_test.mp3", null);

                if (v.getId() == R.id.replay_no_listen) {
                    test_look_mike.setBackgroundResource(R.mipmap.wrong_icon); // ×
                } else {
                    test_look_mike.setBackgroundResource(R.mipmap.right_icon_green); // √
                }
            }
        };
        replay_no_listen.setOnClickListener(viewonc);   //没听到
        replay_yes_listen.setOnClickListener(viewonc);  //听到了
        // Shared by both headphone answers, and v.getId() picks the ear mark. The clip player is
        // released before the results panel is shown.
        View.OnClickListener viewtwo = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headphone_detection_ll.setVisibility(View.GONE); //  耳机检测ok
                testing_result_ll.setVisibility(View.VISIBLE);          //检测结果开始
                if (medtwo != null) {
                    medtwo.release();
                }
                if (v.getId() == R.id.headphone_detection_no_btn) {
                    test_look_ear.setBackgroundResource(R.mipmap.wrong_icon); // ×
                } else {
                    test_look_ear.setBackgroundResource(R.mipmap.right_icon_green); // √
                }
            }
        };
        headphone_detection_no_btn.setOnClickListener(viewtwo);     //没听到
        headphone_detection_yes_btn.setOnClickListener(viewtwo);            //听到
        // Check-again only swaps panels back. The three marks keep their old images until the next
        // answers overwrite them.
        View.OnClickListener checkAgainListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                look_video_layout.setVisibility(View.VISIBLE);  //重新显示题干检测
                testing_result_ll.setVisibility(View.GONE);     //检测结果结束
            }
        };
        btn_see_again.setOnClickListener(checkAgainListener);   //再检测一次

    }

    /***
     * 播放音频
     * @param path
     */
    private MediaPlayer startMp3(String path, final VoiceUtils.onCompletion onCompletion) {
        // prepareAsync() buffers without blocking the calling thread, and playback starts once the
        // player is prepared. If an IOException occurs, the unprepared player is still
        // returned, so callers must tolerate a player that never started.
        final MediaPlayer mediaPlayer = new MediaPlayer();
        // Only IOException is caught. Any other exception from setDataSource reaches the caller.
        // After an IOException no listeners are set, so the returned player is never prepared and
        // is not released on completion.
        try {
            //设置播放音频的url
            mediaPlayer.setDataSource(path);

            //开启音频
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            //让MediaPlayer进入到准备状态
            mediaPlayer.prepareAsync();
            // The completion listener releases the player when playback
            // ends, so callers must not reuse the returned player after that.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (onCompletion != null) {
                        onCompletion.onCompletion();
                    }
                    mediaPlayer.release();

                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }

    /**
     * Starts recording through the shared VoiceUtils instance. Results come back through the given
     * callback.
     */
    private void startRecording(VoiceUtils.OnRecordingCallback onRecordingSuccess) {
        VoiceUtils.getInstance().startRecording(onRecordingSuccess);
    }

    /**
     * 帮助与反馈
     *
     * @param context
     */
    public void HelpFeedbackDialog(final Context context) {
        final BaseActivity activity1 = (BaseActivity) context;
        // Customer service opens ChartActivity and then closes the dialog; close just dismisses.
        final int[] listenedItem = {R.id.clos_img, R.id.customer_service};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.help_feedback_dialog, listenedItem, false, true);
        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_img:
                        Answerdialog.dismiss();
                        break;
                    case R.id.customer_service:
                        Intent intentview = new Intent(context, ChartActivity.class);
                        context.startActivity(intentview);
                        Answerdialog.dismiss();
                        break;
                }
            }
        });

        Answerdialog.show();
        final RecyclerView recyclerView = (RecyclerView) Answerdialog.findViewById(R.id.rec_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // webpageTypeNo is sent as an Integer parsed from the string, so the request carries 1025.
        // The adapter is created and attached only when the response arrives, so until then the
        // RecyclerView has no adapter.
        HashMap<String, Object> paramshaha = new HashMap<>();
        String helpFeedback = "1025";
        paramshaha.put("webpageTypeNo", Integer.parseInt(helpFeedback));
        HttpRequst.getInstall().go(HttpUrl.INSTANCE.getMp20ReadMicroWebpage(), paramshaha, Method.GET,
                new HttpResponse<ArrayList<HelpFeedModel>>() {
                    @Override
                    public void onResponse(ArrayList<HelpFeedModel> response) {
                        super.onResponse(response);
                        HelpFeedbackAdapter helpFeedbackAdapter = new HelpFeedbackAdapter(context);
                        recyclerView.setAdapter(helpFeedbackAdapter);
                        helpFeedbackAdapter.setNewData(response);

                    }
                });

    }

    /***
     * 关于我们
     * @param context
     */
    public void AboutUsDialog(Context context) {
        // Close is the only action. The version name from BaseUtil.getVerName is shown after a
        // fixed label.
        final BaseActivity activity1 = (BaseActivity) context;
        final int[] listenedItem = {R.id.clos_img};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.about_us_dialog, listenedItem, false, true);
        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_img:
                        Answerdialog.dismiss();
                        break;
                }
            }
        });
        Answerdialog.show();
        TextView textView = (TextView) Answerdialog.findViewById(R.id.verName_tv);
        textView.setText("版本号：" + BaseUtil.INSTANCE.getVerName(context));

    }

    /***
     * 课程咨询
     * @param context
     */
    public void CourseConsultationDialog(Context context) {
        final BaseActivity activity1 = (BaseActivity) context;
        // Close, or open ChartActivity and close. No content is filled in by code.
        final int[] listenedItem = {R.id.clos_img, R.id.contact_customergif};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.course_consultation_dialog, listenedItem, false, true);
        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_img:
                        Answerdialog.dismiss();
                        break;
                    case R.id.contact_customergif:
                        Intent intentview = new Intent(context, ChartActivity.class);
                        context.startActivity(intentview);
                        Answerdialog.dismiss();
                        break;
                }
            }
        });
        Answerdialog.show();


    }


    /***
     * 信息详情
     * @param context
     */
    public void MessageDetialDialog(Context context, String templateName,
                                    String content, String study_plan, String study_time) {
        final BaseActivity activity1 = (BaseActivity) context;
        final int[] listenedItem = {R.id.clos_img};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.message_detial_dialog, listenedItem, false, true);
        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_img:
                        Answerdialog.dismiss();
                        break;
                }
            }
        });
        // Plan and time get fixed labels prepended through string concatenation, so a null
        // argument shows as the label followed by "null". The template name and content are set as
        // given.
        Answerdialog.show();
        TextView templateName_tv = (TextView) Answerdialog.findViewById(R.id.templateName_tv);
        templateName_tv.setText(templateName);
        TextView content_tv = (TextView) Answerdialog.findViewById(R.id.content_tv);
        content_tv.setText(content);
        TextView study_plan_tv = (TextView) Answerdialog.findViewById(R.id.study_plan_tv);
        study_plan_tv.setText("学习计划：" + study_plan);
        TextView study_time_tv = (TextView) Answerdialog.findViewById(R.id.study_time_tv);
        study_time_tv.setText("学习时间：" + study_time);

    }


    public void InteractionDialog(Context context, int showbtn, final OnInteractionAnswerBack onInteractionAnswerBack) {
        final BaseActivity activity1 = (BaseActivity) context;
        // Any registered image calls back with its letter and then the dialog dismisses. showbtn 1
        // shows A, 2 shows A and B, 3 shows all three. Any other value makes none visible here and
        // leaves the layout's defaults.
        final int[] listenedItem = {R.id.iamge_A, R.id.iamge_B, R.id.iamge_C};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.inter_cation_dialog, listenedItem, false, true);
        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.iamge_A:
                        onInteractionAnswerBack.onInterActionAnswer("A");
                        break;
                    case R.id.iamge_B:
                        onInteractionAnswerBack.onInterActionAnswer("B");
                        break;
                    case R.id.iamge_C:
                        onInteractionAnswerBack.onInterActionAnswer("C");
                        break;
                }
                Answerdialog.dismiss();
            }
        });
        Answerdialog.show();

        ImageView imgageA = (ImageView) Answerdialog.findViewById(R.id.iamge_A);
        ImageView iamge_B = (ImageView) Answerdialog.findViewById(R.id.iamge_B);
        ImageView iamge_C = (ImageView) Answerdialog.findViewById(R.id.iamge_C);
        if (showbtn == 1) {
            imgageA.setVisibility(View.VISIBLE);
        } else if (showbtn == 2) {
            imgageA.setVisibility(View.VISIBLE);
            iamge_B.setVisibility(View.VISIBLE);
        } else if (showbtn == 3) {
            imgageA.setVisibility(View.VISIBLE);
            iamge_B.setVisibility(View.VISIBLE);
            iamge_C.setVisibility(View.VISIBLE);
        }

    }

    public void QRDialog(final Context context, String qrUrl) {
        final BaseActivity activity1 = (BaseActivity) context;
        final int[] listenedItem = {R.id.clos_img};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.qr_dialog, listenedItem, false, true);
        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_img:
                        Answerdialog.dismiss();
                        break;
                }
            }
        });

        Answerdialog.show();  //展示
        ImageView img = (ImageView) Answerdialog.findViewById(R.id.qr_img);
        // Glide loads asynchronously, so the dialog appears first and the image fills in when the
        // load completes.
        Glide.with(context).load(qrUrl).into(img);


    }

    /***
     * 提示对话框，关闭时结束当前页面
     * @param context
     */
    public void DialogViceTipe(Context context, String content) {
        // Both the close image and the unknow card dismiss and then finish the host. Either
        // control ends the current screen.
        final BaseActivity activity = (BaseActivity) context;
        final int[] listenedItem = {R.id.clos_img};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.voce_home_dialog, listenedItem, false, true);
        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_img:
                        Answerdialog.dismiss();
                        activity.finish();
                        break;
                }
            }
        });

        Answerdialog.show();
        TextView message_tv = (TextView) Answerdialog.findViewById(R.id.message_tv);
        message_tv.setText(content);
        CardView cardView = (CardView) Answerdialog.findViewById(R.id.unknow);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Answerdialog.dismiss();
                activity.finish();

            }
        });


    }


    /****
     * 分享
     * @param context
     */
    public void SharDialog(Context context, String content, final Mp20UserGetItemV2Model data, final String shar, final String titlename) {
        final BaseActivity activity1 = (BaseActivity) context;
        final int[] listenedItem = {R.id.clos_img, R.id.gif_image_shar};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.shar_dialog, listenedItem, false, true);
        // Share hands data, titlename and shar to BaseUtil.getMp20ShareDataAdd with two null
        // arguments, then closes. Close only dismisses.
        final BaseDialog finalAnswerdialog = Answerdialog;
        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_img:
                        finalAnswerdialog.dismiss();
                        break;
                    case R.id.gif_image_shar:
                        BaseUtil.INSTANCE.getMp20ShareDataAdd(context, data, null, null, titlename, shar);
                        finalAnswerdialog.dismiss();
                        break;
                }
            }
        });

        Answerdialog.show();
        TextView content_view_tip = (TextView) Answerdialog.findViewById(R.id.content_view_tip);
        content_view_tip.setText(content);
    }

    /**
     * 开始测试
     *
     * @param context
     */
    public void showLevelTestStartDialog(final Context context, final int testBatchNo, final String reportPage) {
        // Go starts step 1 of the level test in BTaskNewActivity and dismisses. The listener is
        // attached after show(). The same extras, with a later step number, are rebuilt by
        // showTestResultsDialog.
        final int[] listenedItem = {R.id.go_btn};
        final BaseDialog dialog = new BaseDialog(context, R.layout.level_test_dialog, listenedItem, true);
        dialog.show();
        dialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.go_btn:
                        Intent intent = new Intent(context, BTaskNewActivity.class);
                        // Fixed book, chapter and item values, an empty verify number and student
                        // name, and the level-test title. The caller's report page and batch
                        // number are passed along unchanged.
                        intent.putExtra(IntentParmsUtils.INSTANCE.getBOOKNO_KEY(), "".replace("", "251"));
                        intent.putExtra(IntentParmsUtils.INSTANCE.getCHAPTERNO_KEY(), "".replace("", "99"));
                        intent.putExtra(IntentParmsUtils.INSTANCE.getITEMNO_KEY(), "".replace("", "-1"));
                        intent.putExtra(IntentParmsUtils.INSTANCE.getVERIFYNO_KEY(), "");
                        intent.putExtra(IntentParmsUtils.INSTANCE.getTITLE_KEY(), "级别测试");
                        intent.putExtra("studentName", "");
                        intent.putExtra("reportPage", reportPage);
                        intent.putExtra("testBatchNo", testBatchNo);
                        intent.putExtra("stepNo", 1);
                        context.startActivity(intent);
                        dialog.dismiss();
                        break;

                }
            }
        });

    }

    /***
     * 测试结果
     * @param context
     */

    public void showTestResultsDialog(final Context context, String result, final String url, final int coint
            , final int testBatchNo, final int stepNo) {
        // result appears in resule_tv_view. url is used two ways: as the next step's reportPage or
        // as the report page's URL. For example, coint 15 at stepNo 4 starts step 5, while coint
        // 15 at stepNo 5, or coint 12 at any step, opens the report.
        final int[] listenedItem = {R.id.ok_btn};
        final BaseDialog dialog = new BaseDialog(context, R.layout.test_reust_dialog, listenedItem, false);
        dialog.show();
        // 13 is the threshold for a pass. At 13 or more before the last step (5), the success
        // title and the ready view are shown, and OK goes on to the next test step. Otherwise OK
        // opens the report page in WebViewActivity.
        if (coint >= 13 && stepNo < 5) {
            ImageView title_img = (ImageView) dialog.findViewById(R.id.title_img);
            title_img.setImageResource(R.mipmap.gradetest_success);
            View no_tv = dialog.findViewById(R.id.ready_tv_view);
            no_tv.setVisibility(View.VISIBLE);
        }
        dialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.ok_btn:
                        dialog.dismiss();
                        BaseActivity a = (BaseActivity) context;
                        // Same test as above, evaluated again at click time. coint and stepNo are
                        // final, so both checks always agree.
                        if (coint >= 13 && stepNo < 5) {
                            // The host is finished before the next screen starts in both branches,
                            // so backing out of the new screen does not return to it.
                            a.finish();
                            Intent intent = new Intent(context, BTaskNewActivity.class);
                            intent.putExtra(IntentParmsUtils.INSTANCE.getBOOKNO_KEY(), "".replace("", "251"));
                            intent.putExtra(IntentParmsUtils.INSTANCE.getCHAPTERNO_KEY(), "".replace("", "99"));
                            intent.putExtra(IntentParmsUtils.INSTANCE.getITEMNO_KEY(), "".replace("", "-1"));
                            intent.putExtra(IntentParmsUtils.INSTANCE.getVERIFYNO_KEY(), "");
                            intent.putExtra(IntentParmsUtils.INSTANCE.getTITLE_KEY(), "级别测试");
                            intent.putExtra("studentName", "");
                            intent.putExtra("reportPage", url);
                            intent.putExtra("testBatchNo", testBatchNo);
                            intent.putExtra("stepNo", stepNo + 1);
                            context.startActivity(intent);
                        } else {
                            a.finish();
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("url", url);
                            // Both replacements act on every occurrence. For example, "您的等级是A"
                            // becomes "阅读能力等级A" as the WebView title.
                            intent.putExtra("title", result.replace("您的", "阅读能力").replace("是", ""));
                            intent.putExtra("screenIsHorizontal", false);
                            context.startActivity(intent);
                        }
                        break;

                }
            }
        });
        TextView resule_tv_view = (TextView) dialog.findViewById(R.id.resule_tv_view);
        resule_tv_view.setText(result);
    }


    /***
     * 复习错题
     * @param context
     */

    public void WrongQuestionDialog(final Context context, final int type) {
        final int[] listenedItem = {R.id.go_unknow};
        // The dialog shows before the listener is set. Go opens ReadQuizChoiceErrorActivity with
        // type as errorTypeNo and then dismisses.
        final BaseDialog dialog = new BaseDialog(context, R.layout.wring_question_dialog, listenedItem, true, true);
        dialog.show();
        dialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.go_unknow:
                        Intent intent = new Intent(context, ReadQuizChoiceErrorActivity.class);
                        if (type == 1) {
                            intent.putExtra("errorTypeNo", type);
                        } else {
                            intent.putExtra("errorTypeNo", type);
                        }
                        context.startActivity(intent);
                        dialog.dismiss();
                        break;

                }
            }
        });

        TextView tips_view = (TextView) dialog.findViewById(R.id.tips_view);
        TextView tips_content = (TextView) dialog.findViewById(R.id.tips_content);
        // type 1 shows the ordinary error-set rules; any other value shows the stubborn error-set
        // rules. The same type reaches the next screen unchanged.
        if (type == 1) {
            tips_view.setText("错题重做提示");
            tips_content.setText("1.每次随机挑选10道错题。\n\n2.每道题重做的间隔时间为24小时以上。" +
                    "\n\n3.如果连续2次重做对，该错题从“错题集”消失。\n\n4.如果连续3次重做错，该错题录入“顽固错题”。");
        } else {
            tips_view.setText("顽固错误提示");
            tips_content.setText("1 每次随机挑选10道错顽固错题。\n\n2 顽固错题将永久保存，方便考前重点突破");
        }

    }

    /***
     * 闯关打卡
     * @param context
     * @param ReadingAloud
     * @param requirement
     * @param title1
     * @param title2
     */
    public void ClockInDialog(Context context, String ReadingAloud, String requirement, String title1, String title2) {
        final BaseActivity activity1 = (BaseActivity) context;
        final int[] listenedItem = {R.id.clos_img};
        // Reuses the message-detail layout but fills content_tv, requirement, templateName_tv and
        // title_2_view. The locals study_plan_tv and study_time_tv here hold requirement and
        // templateName_tv, not the plan and time views.
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.message_detial_dialog, listenedItem, false, true);
        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_img:
                        Answerdialog.dismiss();
                        break;
                }
            }
        });
        Answerdialog.show();
        TextView content_tv = (TextView) Answerdialog.findViewById(R.id.content_tv);
        content_tv.setText(ReadingAloud);
        TextView study_plan_tv = (TextView) Answerdialog.findViewById(R.id.requirement);
        study_plan_tv.setText(requirement);
        TextView study_time_tv = (TextView) Answerdialog.findViewById(R.id.templateName_tv);
        study_time_tv.setText(title1);
        TextView title_2_view = (TextView) Answerdialog.findViewById(R.id.title_2_view);
        title_2_view.setText(title2);

    }


    /**
     * Receives "A", "B" or "C" from InteractionDialog, one letter per tap, just before the dialog
     * closes.
     */
    public interface OnInteractionAnswerBack {

        void onInterActionAnswer(String type);
    }

    /***
     * 弹出窗口
     */
    public interface PoupWindwosCblack {


        /**
         * Called with the clicked row's model just before the popup is dismissed.
         */
        void onPoupWindwos(Mp20ReadChapterV2MoItemModel item);
    }

    /***
     * 录音成功回调接口
     */
    public interface OnRecordingSuccess {
        /**
         * 录音成功返回的文件地址
         *
         * @param filePath
         */
        void onRecordSuccess(String filePath, String filename);
    }

    /***
     * 开始测试
     */
    public interface OnAnswerStrart {

        /**
         * Called from the start dialog's dismiss listener, whether the 2 s timer or anything else
         * closed it.
         */
        void onDialogDissmage();
    }

    /**
     * 答题完成
     */
    public interface OnAnswerCompleted {
        //重新答一次
        void onRetry();

        //查看答案
        void OnLookAnswer();
    }

    /**
     * ContinueToLastStudy passes 0 for leave and 1 for continue. Closing passes nothing and
     * finishes the host instead.
     */
    public interface OnContinueToLastudy {
        void onContinueToLastudy(int close);
    }


    /***
     * 分享方式选择
     * @param context
     * @param onShowTipsBack
     */
    public void showSharDialog(Context context, final onShowTipsBack onShowTipsBack) {
        final BaseActivity activity1 = (BaseActivity) context;
        // Close just dismisses. wx_fries reports 0 and wx_fries_one reports 1 through
        // onShowTipsBack.onCancel, and both then close the dialog.
        final int[] listenedItem = {R.id.clos_view, R.id.wx_fries, R.id.wx_fries_one};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.dialog_shar, listenedItem, false, true);
        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {

                    case R.id.clos_view:
                        Answerdialog.dismiss();
                        break;
                    case R.id.wx_fries:
                        onShowTipsBack.onCancel(0);
                        Answerdialog.dismiss();
                        break;
                    case R.id.wx_fries_one:
                        onShowTipsBack.onCancel(1);
                        Answerdialog.dismiss();
                        break;

                }
            }
        });

        Answerdialog.show();

    }

    /***
     * 评论
     * @param context
     * @param c
     */
    public void showCommentDialog(Context context, final onCommentBack c) {
        final BaseActivity activity = (BaseActivity) context;
        final int[] listenedItem = {R.id.clos_btn, R.id.comfirm_btn};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.dialog_comment, listenedItem, false, true);
        Answerdialog.show();
        // Read at click time, so the text sent is whatever is in the field when confirm is tapped.
        final EditText ed = (EditText) Answerdialog.findViewById(R.id.txtMessage);

        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_btn:
                        Answerdialog.dismiss();
                        break;
                    case R.id.comfirm_btn:
                        // TextUtils.isEmpty checks only for null or zero length, so text of only
                        // spaces is accepted and passed on. An empty field shows a toast and keeps
                        // the dialog open.
                        if (TextUtils.isEmpty(ed.getText().toString())) {
                            activity.toast("评论不能为空");
                        } else {
                            c.onComment(ed.getText().toString());
                            Answerdialog.dismiss();
                        }
                        break;
                }
            }
        });

    }

    /***
     * 上传提示
     * @param context
     * @param c
     */
    public void showUploadDialog(Context context, final onCommentBack c) {
        final int[] listenedItem = {R.id.clos_btn, R.id.comfirm_btn};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.dialog_upload_tips, listenedItem, false, true);
        Answerdialog.show();

        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_btn:
                        Answerdialog.dismiss();
                        break;
                    // Dismisses first, then calls onComment with an empty string as a bare
                    // confirmation. Close gives no callback.
                    case R.id.comfirm_btn:
                        Answerdialog.dismiss();
                        c.onComment("");
                        break;
                }
            }
        });
    }

    public void showAdDialog(Context context, String adPic, final onCommentBack c) {
        // Callback strings: "gotoUrl" from the image or goto_url; "clos_numer" when closed with
        // the box ticked; an empty string when closed without it. The image has its own click
        // listener rather than a registered id.
        final int[] listenedItem = {R.id.clos_btn, R.id.clos_dialig, R.id.goto_url};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.dialog_ad_tips, listenedItem, false, true);
        Answerdialog.show();
        ImageView img = (ImageView) Answerdialog.findViewById(R.id.tit_bg_view);
        CheckBox chect_box = (CheckBox) Answerdialog.findViewById(R.id.chect_box);
        Glide.with(context).load(adPic).into(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Answerdialog.dismiss();
                c.onComment("gotoUrl");
            }
        });

        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_btn:
                    case R.id.clos_dialig:
                        Answerdialog.dismiss();
                        // The checkbox is read when close is tapped, so its state at that moment
                        // decides the string.
                        if (chect_box.isChecked()) {
                            c.onComment("clos_numer");
                        } else {
                            c.onComment("");
                        }
                        break;
                    case R.id.goto_url:
                        c.onComment("gotoUrl");
                        Answerdialog.dismiss();
                        break;
                }
            }
        });
    }


    public void showPasswordInputDialog(Context context, String pas, final onCommentBack c) {
        final int[] listenedItem = {R.id.clos_v};
        final BaseDialog psddialog = new BaseDialog(context, R.layout.dialog_password, listenedItem, false, true);
        psddialog.show();
        TextView wa_number = psddialog.findViewById(R.id.wa_number);
        // pas is only displayed, after the Wa币 label. It is not compared with the entered code
        // here.
        wa_number.setText("Wa币:" + pas);
        VerificationCodeInputView pasd_code = psddialog.findViewById(R.id.pasd_code);
        // Once the input view reports a complete code, the code goes to the callback and the
        // dialog closes. clos_v closes with no callback.
        pasd_code.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                c.onComment(code);
                psddialog.dismiss();
            }

            @Override
            public void onInput() {
            }
        });
        psddialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_v:
                        dialog.dismiss();
                        break;

                }
            }
        });


    }


    /***
     * 分享
     * @param context
     * @param c
     */
    public void SharTips(Context context, final onCommentBack c) {
        final int[] listenedItem = {R.id.clos_btn, R.id.shar_img_view};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.dialog_shar_tips, listenedItem, false, true);

        Answerdialog.show();

        // shar_img_view reports "togo" and closes. clos_btn only dismisses.
        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_btn:
                    case R.id.clos_dialig:
                        Answerdialog.dismiss();
                        break;
                    case R.id.shar_img_view:

                        c.onComment("togo");
                        Answerdialog.dismiss();
                        break;

                }
            }
        });
    }

    /**
     * Single-string result channel shared by several dialogs. Each dialog defines its own strings,
     * noted at that method.
     */
    public interface onCommentBack {
        void onComment(String comment);
    }

    public void InterstellDialog(Context context, int type, String content, int stageNum, String title, final onCommentBack c) {
        final int[] listenedItem = {R.id.clos_btn_b, R.id.save_ben_v};
        final BaseDialog Answerdialog = new BaseDialog(context, R.layout.dialog_interstell, listenedItem, true, true);

        Answerdialog.show();

        final TextView parentSign_tv_v = (TextView) Answerdialog.findViewById(R.id.parentSign_tv_v);

        // type 1 uses the 签名 hint; every other type uses 梦想约定. Non-empty content is prefilled, and
        // save returns the field's text, which may be empty.
        if (type == 1) {
            parentSign_tv_v.setHint("签名");
        } else {
            parentSign_tv_v.setHint("梦想约定");
        }
        if (!TextUtils.isEmpty(content)) {
            parentSign_tv_v.setText(content);
        }
        LinearLayout start_ll = Answerdialog.findViewById(R.id.start_ll);

        // Only start_ll is hidden at zero. The loop below still runs once.
        if (stageNum == 0) {
            start_ll.setVisibility(View.GONE);
        }
        TextView tv = Answerdialog.findViewById(R.id.title_v);
        tv.setText(title);
        LinearLayout add_view_v = Answerdialog.findViewById(R.id.add_view_v);

        // Runs stageNum + 1 times, so stageNum 2 adds three icons, 0 adds one, and a negative
        // value adds none. Types 2 to 5 pick the grey or yellow star or cup. Any other type adds
        // ImageViews with no background.
        for (int i = 0; i <= stageNum; i++) {
            ImageView img = new ImageView(context);
            if (type == 2) {
                img.setBackgroundResource(R.mipmap.hui_sta);
            } else if (type == 3) {
                img.setBackgroundResource(R.mipmap.huang_star);
            } else if (type == 4) {
                img.setBackgroundResource(R.mipmap.hui_jiangbei);
            } else if (type == 5) {
                img.setBackgroundResource(R.mipmap.huang_jiangbei);
            }

            add_view_v.addView(img);

        }

        Answerdialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.clos_btn_b:
                        Answerdialog.dismiss();
                        break;
                    case R.id.save_ben_v:
                        c.onComment(parentSign_tv_v.getText().toString());
                        Answerdialog.dismiss();
                        break;

                }
            }
        });

    }

    public void ShowTipsDialog(Context context, final String msg, final onShowTipsBack onShowTipsBack) {
        // An empty leftText keeps the left button's layout text.
        ShowTipsDialog(context, msg, "", onShowTipsBack);
    }

    /**
     * 提示对话框
     *
     * @param context
     * @param onShowTipsBack
     */
    public void ShowTipsDialog(Context context, final String msg, String leftText, final onShowTipsBack onShowTipsBack) {
        final int[] listenedItem = {R.id.btnSecond, R.id.btnMain};
        // A call while the field is set reuses that dialog. It re-shows it and overwrites the
        // message and both listeners, so only the newest onShowTipsBack is called. The left text
        // is not reset: a reused dialog given an empty leftText keeps the previous call's label.
        if (dialog == null) {
            dialog = new BaseDialog(context, R.layout.tips_dialog, listenedItem, true);
        }
        dialog.show();
        TextView Timecount_tv = (TextView) dialog.getView(R.id.txtMessage);
        Timecount_tv.setText(msg);
        TextView view = (TextView) dialog.getView(R.id.btnSecond);
        if (!TextUtils.isEmpty(leftText)) {
            view.setText(leftText);
        }
        TextView view1 = (TextView) dialog.getView(R.id.btnMain);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dialog = null;
            }
        });
        dialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View v) {
                // btnSecond reports 0 and btnMain reports 1, each before dismissing. The dismiss
                // then clears the field through the listener above.
                switch (v.getId()) {
                    case R.id.btnSecond:
                        onShowTipsBack.onCancel(0);
                        dialog.dismiss();
                        break;
                    case R.id.btnMain:
                        onShowTipsBack.onCancel(1);
                        dialog.dismiss();
                        break;

                }
            }
        });

    }

    /**
     * ShowTipsDialog and showSharDialog both report every button through onCancel, as 0 or 1
     * according to the button.
     */
    public interface onShowTipsBack {
        void onCancel(int comment);
    }





}
