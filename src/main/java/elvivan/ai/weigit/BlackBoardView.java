/*
 * Draws a lesson's timeline entries onto a layered board and turns taps on its images into answer
 * marks or moves. setTimeData dispatches each AiDataModel by media type: type 3 images go onto
 * all_layout_view (a 100x100 entry clears the board and fills it, others are placed by percentages
 * or negative anchor codes), type 4 plays audio, type 20 records the open question, and some other
 * entries send progress to the OnAnswerTest listener. checkItemTap acts only after a type 20 entry
 * has set Startanswering, whose quiz JSON it reads; a full-size entry clears Startanswering again,
 * along with the tappable list. setAnmotion runs an entry's animation after its image is placed.
 */
package elvivan.ai.weigit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import core.library.com.Utils.GlideLoaderUtils;

import java.util.ArrayList;

import elvivan.ai.R;
import elvivan.ai.model.AiDataModel;
import elvivan.ai.model.AnmotionModel;
import elvivan.ai.model.QuizJsonNoteModel;
import elvivan.ai.model.YesAnswerModel;
import elvivan.ai.utils.BaseUtil;
import elvivan.ai.utils.WalaAnimationUtils;

public class BlackBoardView extends LinearLayout {
    /**
     * Container for every board image; only the two-argument constructor inflates the layout and
     * assigns it, and setTimeData depends on it.
     */
    private RelativeLayout all_layout_view;
    /**
     * Player from the most recent type 4 entry; each audio entry replaces it and onDestory
     * releases it.
     */
    private MediaPlayer playme;
    /**
     * Type 20 entry that opened the current question; checkItemTap parses its quiz JSON and
     * ignores taps while it is null, and a full-size background entry resets it.
     */
    private AiDataModel Startanswering;
    /**
     * Yes count from the open question's config, refreshed on every tap that checkItemTap handles
     * and exposed through getYesnumber.
     */
    private int yesnumber;
    private int widthMeasureSpec;
    private int heightMeasureSpec;
    private int slider = 0;
    public int getYesnumber() {
        return yesnumber;
    }
    private int sliderTime = 0;
    /**
     * Images on the current board whose quiz type makes them tappable, each tagged with its
     * AiDataModel; cleared with the board and returned live by getAllImageList.
     */
    private ArrayList<ImageView> setOnclick = new ArrayList<>();
    /**
     * Tapped type 110 images that passed the home-position test in checkItemTap; rebuilt on each
     * such tap.
     */
    private ArrayList<ImageView> FillInTheBlank = new ArrayList<>();
    private OnAnswerTest onAnswerTest;
    public OnAnswerTest getOnAnswerTest() {
        return onAnswerTest;
    }

    public void setOnAnswerTest(OnAnswerTest onAnswerTest) {
        this.onAnswerTest = onAnswerTest;
    }

    public BlackBoardView(Context context) {
        super(context);
    }
    public BlackBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.black_board_view, this);
        all_layout_view = (RelativeLayout) findViewById(R.id.all_layout_view);
    }

    /**
     * Handles one timeline entry; slider is passed unchanged to the listener callbacks and index
     * is only logged.
     */
    public void setTimeData(final AiDataModel aiDataModel, final int slider, int index) {
        Logger.e("标签："+index);
        if (aiDataModel.getMediaTypeNo() == 3) {
            final ImageView imageView = new ImageView(getContext());
            // A 100 by 100 entry is the board background: it wipes the previous images, the
            // tappable list and any open question before filling the view.
            if (aiDataModel.getWidth() == 100 && aiDataModel.getHeight() == 100) {
                Logger.e("BlackBoardView这里背景图:"+aiDataModel.getFlowName()+"时间"+aiDataModel.getAbsSecond());

                Startanswering = null;
                //这是背景图
                for (int i = 0; i < all_layout_view.getChildCount(); i++) {
                    all_layout_view.getChildAt(i).clearAnimation();
                }
                all_layout_view.removeAllViews();
                setOnclick.clear();
                imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoaderUtils.loadImage(getContext(), imageView, aiDataModel.getMediaSource());
                all_layout_view.addView(imageView);
            } else {

                Logger.e("BlackBoardView这里是小图:"+aiDataModel.getFlowName()+"时间"+aiDataModel.getAbsSecond());
                // Size is a percentage of this view, e.g. a 400 px wide board and width 25 give a
                // 100 px image; the view must already be laid out, or getWidth and getHeight are 0
                // and the image has no size.
                int Dwidth = getWidth() * aiDataModel.getWidth() / 100;
                int height = getHeight() * aiDataModel.getHeight() / 100;
                Logger.e("aiDataModel.getWidth()+" + aiDataModel.getWidth() + "aiDataModel.getHeight()" + aiDataModel.getHeight() + "\nx:" + aiDataModel.getX() + "y" + aiDataModel.getY());
                imageView.setLayoutParams(new LayoutParams(Math.abs(Dwidth), Math.abs(height)));
                // X is a percentage of getRight unless it is an anchor code: -2 centers, -3 pins
                // left, -4 offsets by one image width; e.g. board 400 wide, image 100 and code -2
                // give 200 - 50 = 150. Other negative values keep the scaled result, which
                // Math.abs turns positive.
                int x = getRight() * aiDataModel.getX() / 100;
                if (aiDataModel.getX() < 0) {
                    if (aiDataModel.getX() == -2) {

                        x = getWidth() / 2 - Dwidth / 2;
                    } else if (aiDataModel.getX() == -3) {

                        x = 0;
                    } else if (aiDataModel.getX() == -4) {

                        x = Dwidth;
                    }
                }
                // Y follows the same rule against getBottom and the image height: -2 centers
                // vertically, -3 pins to the top, -4 offsets by one image height.
                int y = getBottom() * aiDataModel.getY() / 100;
                if (aiDataModel.getY() < 0) {
                    if (aiDataModel.getY() == -2) {

                        y = getHeight() / 2 - height / 2;
                    } else if (aiDataModel.getY() == -3) {

                        y = 0;
                    } else if (aiDataModel.getY() == -4) {
                        y = height;
                    }
                }
                Logger.e("当前X:" + Math.abs(x) + "当前Y:" + Math.abs(y) + "当前getRight:" + getRight() + "当前getBottom:" + getBottom() + "当前Height:" + getHeight() + "当前width:" + getWidth());
                imageView.setX(Math.abs(x));
                imageView.setY(Math.abs(y));
                // The picture goes in as the background, leaving the image drawable free;
                // checkItemTap clears that drawable with setImageDrawable(null) without removing
                // the picture.
                Glide.with(getContext()).load(aiDataModel.getMediaSource()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                        imageView.setBackground(resource);
                    }
                });

                // These quiz types make the image an option: the entry becomes its tag, which
                // checkItemTap reads back to compare record numbers and positions.
                if (aiDataModel.getQuizTypeNo() == 200 || aiDataModel.getQuizTypeNo() == 101 || aiDataModel.getQuizTypeNo() == 110 || aiDataModel.getQuizTypeNo() == 100) {//来判断是图片选择题
                    imageView.setTag(aiDataModel);
                    setOnclick.add(imageView);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkItemTap((AiDataModel) view.getTag(), setOnclick, view);
                        }
                    });
                    // For type 110 the answer JSON, when present, gives the answer spot; it
                    // replaces yansModel only when both coordinates are positive, so an entry
                    // without a valid spot keeps the earlier one.
                    if (aiDataModel.getQuizTypeNo() == 110) {
                        if (aiDataModel.getAnsJsonNote() != null && !TextUtils.isEmpty(aiDataModel.getAnsJsonNote()) ) {
                            YesAnswerModel ysx = new Gson().fromJson(aiDataModel.getAnsJsonNote(), YesAnswerModel.class);
                            if (ysx.getX() > 0 && ysx.getY() > 0) {
                                yansModel = ysx;
                            }
                        }

                    }


                }

                all_layout_view.addView(imageView);
                // Progress codes are checked only after the image is on the board; -6 or -9 report
                // answering progress and -8 the course end, the same codes checked for non-image
                // entries below.
                if (aiDataModel.getVideoSecond() == -6 || aiDataModel.getVideoSecond() == -9) {
                    if (onAnswerTest != null) {
                        onAnswerTest.onProcessAnswering(aiDataModel, slider);
                    }
                } else if (aiDataModel.getVideoSecond() == -8) {
                    // 课程完结
                    if (onAnswerTest != null) {
                        onAnswerTest.onEndOfCourse(aiDataModel, slider);
                    }
                }


            }
            // Runs for background and positioned images alike, after setX and setY, so the
            // bounce-in animations receive the final position.
            setAnmotion(aiDataModel, imageView);

        } else if (aiDataModel.getMediaTypeNo() == 4) {
            Logger.e("BlackBoardView这是什么声音文件");
            // The completion listener releases the player itself once playback ends.
            playme = BaseUtil.INSTANCE.CacheMediaPlayer(aiDataModel.getMediaSource());
            playme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                }
            });
            playme.start();
        } else if (aiDataModel.getMediaTypeNo() == 20) {
            Logger.e("BlackBoardView开始答题" + aiDataModel.getFlowName());
            if (onAnswerTest != null) {
                // The question is stored only when a listener is set, so without one checkItemTap
                // keeps ignoring taps.
                Startanswering = aiDataModel;
                onAnswerTest.onStartAnswering(aiDataModel, slider);
            }
        } else if (aiDataModel.getMediaTypeNo() == -1 && aiDataModel.getQuizTypeNo() == 200) {


            // With answer type 1 the correct answer text goes to the listener; the answer JSON
            // must be present, because its parse result is used directly.
            if (aiDataModel.getAnsTypeNo() == 1) {
                YesAnswerModel ysx = new Gson().fromJson(aiDataModel.getAnsJsonNote(), YesAnswerModel.class);
                if (onAnswerTest != null) {
                    onAnswerTest.onYesAnswer(ysx.getYesAnswer());
                }
            }

        } else {
            // Entries of any other media type can still carry progress codes in their video
            // second.
            if (aiDataModel.getVideoSecond() == -6 || aiDataModel.getVideoSecond() == -9) {
                if (onAnswerTest != null) {
                    onAnswerTest.onProcessAnswering(aiDataModel, slider);
                }
            } else if (aiDataModel.getVideoSecond() == -8) {
                // 课程完结
                if (onAnswerTest != null) {
                    onAnswerTest.onEndOfCourse(aiDataModel, slider);
                }
            }
        }

    }


    /**
     * Updates options after a tap; allimg is the tappable list and view the tapped image. Type 100
     * toggles the marker on the tapped option and clears it on options with another record number,
     * type 101 toggles only the tapped one so several can be marked, and type 110 moves the tapped
     * image to the answer spot and returns the others to their home position.
     */
    public void checkItemTap(AiDataModel itemInfo, ArrayList<ImageView> allimg, View view) {
        if (Startanswering == null) {
            return;
        }
        // 获取答题方式
        int quizTypeNo = itemInfo.getQuizTypeNo();
        // 解析当前题目的答题配置
        QuizJsonNoteModel quzjs = new Gson().fromJson(Startanswering.getQuizJsonNote(), QuizJsonNoteModel.class);
        yesnumber = quzjs.getYesNum();
        switch (quizTypeNo) {
            case 100:
                for (ImageView imageView : allimg) {
                    AiDataModel data = (AiDataModel) imageView.getTag();
                    if (data.getRecNo() == itemInfo.getRecNo()) {
                        Logger.e("点击了" + quzjs.getChooseAnswerFlag());
                        // willNotDraw serves as the selected flag: true means the marker was
                        // loaded, so a second tap clears it.
                        if (imageView.willNotDraw()) {
                            imageView.setWillNotDraw(false);
                            imageView.setImageDrawable(null);
                        } else {
                            if (quzjs != null) {
                                GlideLoaderUtils.loadImage(getContext(), imageView, quzjs.getChooseAnswerFlag());
                                imageView.setWillNotDraw(true);
                            }
                        }


                    } else {
                        // Options with a different record number lose their marker.
                        imageView.setWillNotDraw(false);
                        imageView.setImageDrawable(null);
                    }
                }


                break;
            case 101:
                for (ImageView imageView : allimg) {
                    AiDataModel data = (AiDataModel) imageView.getTag();
                    if (data.getRecNo() == itemInfo.getRecNo()) {
                        if (imageView.willNotDraw()) {
                            imageView.setWillNotDraw(false);
                            imageView.setImageDrawable(null);
                        } else {
                            GlideLoaderUtils.loadImage(getContext(), imageView, quzjs.getChooseAnswerFlag());
                            imageView.setWillNotDraw(true);
                        }
                    }
                }
                break;
            case 110:
                // Rebuilt on each tap, so afterwards it holds at most the tapped image.
                FillInTheBlank.clear();
                for (ImageView imageView : allimg) {
                    AiDataModel data = (AiDataModel) imageView.getTag();
                    // Recomputes each option's home position with the same percentage and anchor
                    // rules as setTimeData, so the test below can tell whether the image still
                    // sits there.
                    int Dwidth = getWidth() * data.getWidth() / 100;
                    int height = getHeight() * data.getHeight() / 100;
                    int x = getRight() * data.getX() / 100;
                    if (data.getX() < 0) {
                        if (data.getX() == -2) {

                            x = getWidth() / 2 - Dwidth / 2;
                        } else if (data.getX() == -3) {

                            x = 0;
                        } else if (data.getX() == -4) {

                            x = Dwidth;
                        }
                    }
                    int y = getBottom() * data.getY() / 100;
                    if (data.getY() < 0) {
                        if (data.getY() == -2) {

                            y = getHeight() / 2 - height / 2;
                        } else if (data.getY() == -3) {

                            y = 0;
                        } else if (data.getY() == -4) {
                            y = height;
                        }
                    }

                    // Only a tapped image still at home moves; tapping it again after the move
                    // fails this test and sends it back home.
                    if (imageView.getX() == x && imageView.getY() == y && imageView == view) {
                        // 当前图片
                        if (yansModel != null) {
                            // The answer spot applies the anchor codes with yansModel's own width
                            // and height.
                            int Dwidthone = getWidth() * yansModel.getWidth() / 100;
                            int heightont = getHeight() * yansModel.getHeight() / 100;
                            int oneY = getBottom() * yansModel.getY() / 100;
                            int twoX = getRight() * yansModel.getX() / 100;
                            if (yansModel.getX() < 0) {
                                if (yansModel.getX() == -2) {

                                    twoX = getWidth() / 2 - Dwidthone / 2;
                                } else if (yansModel.getX() == -3) {

                                    twoX = 0;
                                } else if (yansModel.getX() == -4) {

                                    twoX = Dwidthone;
                                }
                            }

                            if (yansModel.getY() < 0) {
                                if (yansModel.getY() == -2) {

                                    oneY = getHeight() / 2 - heightont / 2;
                                } else if (yansModel.getY() == -3) {

                                    oneY = 0;
                                } else if (yansModel.getY() == -4) {
                                    oneY = heightont;
                                }
                            }
                            // X is shifted left by a quarter of itself, e.g. twoX 400 gives 400 -
                            // 100 = 300.
                            imageView.setX(twoX - twoX / 2 / 2);
                            imageView.setY(oneY);

                        }
                        FillInTheBlank.add(imageView);
                    } else {
                        imageView.setX(x);
                        imageView.setY(y);
                    }

                }
                break;
        }

    }

    /**
     * Releases only the most recent audio player.
     */
    public void onDestory() {
        if (playme != null) {
            playme.release();
        }
    }



    /**
     * Receives answer and course progress from setTimeData; slider is the value the caller passed
     * there.
     */
    public interface OnAnswerTest {
        void onYesAnswer(String ans);

        // 开始答题
        void onStartAnswering(AiDataModel aiDataModel, int slider);

        // 答题过程
        void onProcessAnswering(AiDataModel aiDataModel, int slider);

        //完结
        void onEndOfCourse(AiDataModel aiDataModel, int slider);
    }

    /**
     * Reads duration and delay from the effect JSON, a missing value defaulting to 0, and runs the
     * animation named by the effect ID; unknown IDs do nothing. Effect ID and JSON must be
     * non-null, since isEmpty is called on them.
     */
    public void setAnmotion(AiDataModel aiDataModel, View view) {
        // 处理动画  判断当前View动画 从json字符串中获取数值
        if (aiDataModel.getEfID().isEmpty() || aiDataModel.getEfJsonNote().isEmpty()) return;
        float animation_duration = 0f, animation_dynamic = 0f, animation_delay = 0f;
        AnmotionModel anmotion = new Gson().fromJson(aiDataModel.getEfJsonNote(), AnmotionModel.class);
        if (anmotion.getEfParam1() != null) {
            animation_duration = anmotion.getEfParam1();
        }
        if (anmotion.getEfParam2() != null) {
            animation_dynamic = anmotion.getEfParam2();
        }
        if (anmotion.getEfParam3() != null) {
            animation_delay = anmotion.getEfParam3();
        }
        if (aiDataModel.getEfID().equals("animated bounceInRight")) {
            WalaAnimationUtils.AnimationBounceInRight(view, animation_duration, animation_delay, view.getX(), view.getY());
        } else if (aiDataModel.getEfID().equals("animated swing")) {
            WalaAnimationUtils.AnimationSwing(view, animation_duration, animation_delay);
        } else if (aiDataModel.getEfID().equals("animated bounceInLeft")) {
            WalaAnimationUtils.AnimationBounceInLeft(view, animation_duration, animation_delay, view.getX(), view.getY());
        }
    }

    /**
     * Answer spot for type 110 questions, from the last image entry with positive answer
     * coordinates; a background entry does not clear it.
     */
    private YesAnswerModel yansModel;

    /**
     * Returns the live list rather than a copy, so callers see later board changes.
     */
    public ArrayList<ImageView> getAllImageList() {
        return setOnclick;
    }

    public ArrayList<ImageView> getFillInTheBlank() {
        return FillInTheBlank;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
