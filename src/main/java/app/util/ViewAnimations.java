/*
 * Wraps short view animations, mostly YoYo techniques at 100 or 500 ms, plus an endless alpha
 * blink and the background colour flash used by the surprises.
 */
package app.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator.AnimatorListener;

public class ViewAnimations {

	/**
	 * delay is used as the fade's duration, not as a wait: the fade starts at once and lasts that
	 * many milliseconds.
	 */
	public static void fadeOutAfter(View view, long delay) {
		YoYo.with(Techniques.FadeOut).duration(delay).playOn(view);
	}

	public static void fadeIn(View view) {
		fadeIn(view, false);
	}

	/**
	 * quick gives 100 ms and otherwise 500 ms; the slide and fadeOutWithListener helpers use the
	 * same choice.
	 */
	public static void fadeIn(View view, boolean quick) {
		long duration = quick ? 100 : 500;
		YoYo.with(Techniques.FadeIn).duration(duration).playOn(view);
	}

	public static void fadeOut(View view) {
		fadeOutAfter(view, 500);
	}

	public static void fadeOutWithListener(View view, AnimatorListener listener) {
		fadeOutWithListener(view, listener, false);
	}

	public static void fadeOutWithListener(View view, AnimatorListener listener, boolean quick) {
		long duration = quick ? 100 : 500;
		YoYo.with(Techniques.FadeOut).duration(duration).withListener(listener).playOn(view);
	}

	public static void slideOutLeft(View view, AnimatorListener listener, boolean quick) {
		long duration = quick ? 100 : 500;
		YoYo.with(Techniques.SlideOutLeft).duration(duration).withListener(listener).playOn(view);
	}

	public static void slideInRight(View view, boolean quick) {
		long duration = quick ? 100 : 500;
		YoYo.with(Techniques.SlideInRight).duration(duration).playOn(view);
	}

	/**
	 * Fades alpha from 1 to 0 over 1000 ms and reverses forever, so the view pulses until its
	 * animation is cleared.
	 */
	public static void blink(View view) {
	    view.invalidate();
	    Animation anim = new AlphaAnimation(1.00f, 0.00f); // Start fading out
	    anim.setDuration(1000);
	    anim.setRepeatMode (Animation.REVERSE);
	    anim.setRepeatCount(Animation.INFINITE);
	    view.startAnimation(anim);
	}

	public static void tada(View view) {
		YoYo.with(Techniques.Tada).duration(500).playOn(view);
	}

	public static void shake(View view) {
		YoYo.with(Techniques.Shake).duration(500).playOn(view);
	}

	public static void landing(View view) {
		YoYo.with(Techniques.Landing).duration(500).playOn(view);
	}

	/**
	 * hexColor follows '#' in Color.parseColor, so it must be 6 or 8 hex digits without '#'; the
	 * Integer.toHexString values the surprises pass have 8 digits when alpha is full.
	 */
	public static void flashBackground(View view, String hexColor) {
		view.invalidate();
		Drawable[] colors = {
				new ColorDrawable(Color.WHITE),
				new ColorDrawable(Color.parseColor("#" + hexColor))
		};

		TransitionDrawable transition = new TransitionDrawable(colors);
		// The view's previous background is replaced by the transition and stays replaced
		// afterwards.
		view.setBackground(transition);
		// Starts the white-to-colour transition over 500 ms, then calls reverseTransition with 500
		// ms to turn it back toward white.
		transition.startTransition(500);
		transition.reverseTransition(500);
	}
}
