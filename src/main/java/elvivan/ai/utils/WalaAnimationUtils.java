/*
 * Static helpers animate a view after a delay given in seconds. AnimationSwing starts a view
 * RotateAnimation that rocks the view about its centre. The two bounce-in methods post a Runnable
 * to a Handler, and after the delay it plays a horizontal slide, a vertical move and a fade
 * together in one AnimatorSet. The left and right variants differ only in the side of start_x, 300
 * pixels away, where the slide begins.
 */
package elvivan.ai.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;

/**
 *     desc   : 关于View动画的工具类
 * */
public class WalaAnimationUtils {

    /**
     *     desc   : 摇摆动画的效果
     *     @param tv 执行动画效果的view
     *     @param animation_duration 每次动画执行的时长（秒）
     *     @param animation_delay 执行动画效果的延时（秒）
     * */
    public static void AnimationSwing(final View tv, float animation_duration, float animation_delay){
        // Pivot at 0.5f of the view's own width and height, so the view tilts up to 3 degrees
        // around its centre.
        Animation mShakeAnimation = new RotateAnimation(0, 3,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The value follows a sine of 3 cycles within each duration, so the view rocks back and
        // forth several times per pass.
        mShakeAnimation.setInterpolator(new CycleInterpolator(3f));//循环
        // -1 equals Animation.INFINITE.
        mShakeAnimation.setRepeatCount(-1);
        // Seconds become milliseconds, for example 0.8 → 800.
        mShakeAnimation.setDuration((long) (animation_duration * 1000));
        mShakeAnimation.setStartOffset((long) (animation_delay * 1000));

        mShakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tv.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Clearing on the first repeat removes the animation, so despite the infinite
                // repeat count the swing stops after one pass.
                tv.clearAnimation();
            }

        });
        tv.startAnimation(mShakeAnimation);
    }

    /**
     *     desc   : 从右侧滑入并淡入的动画
     *     @param tv 执行动画效果的view
     *     @param animation_duration 动画执行的时长（秒）
     *     @param animation_delay 执行动画效果的延时（秒）
     *     @param start_x 动画结束时的x偏移
     *     @param last_y 动画结束时的y偏移
     * */
    public static void AnimationBounceInRight(final View tv, final float animation_duration, float animation_delay, final float start_x, final float last_y) {
        // new Handler() binds to the calling thread's Looper, so these methods must be called from
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With start_x 0 the view slides from 300 px to 0, coming in from the right.
                ObjectAnimator animatorTranslateX = ObjectAnimator.ofFloat(tv, "translationX", 300f + start_x, start_x);
                // With a single value, it animates from the view's current translationY to last_y.
                ObjectAnimator animatorTranslateY = ObjectAnimator.ofFloat(tv, "translationY", last_y);//-> y偏移到last_y
                ObjectAnimator animator_alpha     = ObjectAnimator.ofFloat(tv, "alpha", 0, 1);
                animatorTranslateY.setDuration(2000);
                animatorTranslateX.setDuration(2000);
                animator_alpha.setDuration(3000);
                AnimatorSet animatorSet = new AnimatorSet();//组合动画
                animatorSet.playTogether(animatorTranslateX,animatorTranslateY,animator_alpha);
                // The AnimatorSet duration overrides the children's 2000 and 3000 ms, so all three
                // run for animation_duration. For example, 1.5 s gives 1500 ms each.
                animatorSet.setDuration((long) (animation_duration*1000));
                animatorSet.start();
            }
        },(long) (animation_delay * 1000));
    }

    /**
     *     desc   : 从左侧滑入并淡入的动画
     *     @param tv 执行动画效果的view
     *     @param animation_duration 动画执行的时长（秒）
     *     @param animation_delay 执行动画效果的延时（秒）
     *     @param start_x 动画结束时的x偏移
     *     @param last_y 动画结束时的y偏移
     * */
    public static void AnimationBounceInLeft(final View tv, final float animation_duration, final float animation_delay, final float start_x, final float last_y) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view starts 300 px left of its target. For example, start_x 50 moves from
                // -250 to 50.
                ObjectAnimator animatorTranslateX = ObjectAnimator.ofFloat(tv, "translationX", start_x - 300f, start_x);
                ObjectAnimator animatorTranslateY = ObjectAnimator.ofFloat(tv, "translationY", last_y);//-> y偏移到last_y
                ObjectAnimator animator_alpha     = ObjectAnimator.ofFloat(tv, "alpha", 0, 1);
                animatorTranslateY.setDuration(2000);
                animatorTranslateX.setDuration(2000);
                animator_alpha.setDuration(3000);
                AnimatorSet animatorSet = new AnimatorSet();//组合动画
                animatorSet.playTogether(animatorTranslateX,animatorTranslateY,animator_alpha);
                // As in the right-side variant, this replaces the children's own durations.
                animatorSet.setDuration((long)(animation_duration * 1000));
                animatorSet.start();
            }
        },(long) (animation_delay * 1000));
    }

}
