package com.thekhaeng.pushdownanim;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Small replacement for the push-down animation library: the view shrinks a little while pressed,
 * and the listeners given to it are attached to the view.
 */
public class PushDownAnim {
    public final View view;

    PushDownAnim(View view) {
        this.view = view;
    }

    @SuppressLint("ClickableViewAccessibility")
    public static PushDownAnim setPushDownAnimTo(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
            }
            return false;
        });
        return new PushDownAnim(view);
    }

    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }

    public PushDownAnim setOnLongClickListener(View.OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
        return this;
    }
}
