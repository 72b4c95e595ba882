package com.github.paolorotolo.appintro;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Small replacement for the intro-slides library: an activity that shows the added slides one at a
 * time, with skip, next and done buttons below them.
 */
public abstract class AppIntro extends AppCompatActivity {
    public final List<Fragment> slides = new ArrayList<>();
    public int current = 0;
    public boolean vibrate = false;
    public int vibrateIntensity = 20;
    public boolean depthAnimation = false;
    public FrameLayout pager;
    public Button skipButton, nextButton, doneButton;

    public abstract void init(@Nullable Bundle savedInstanceState);

    public abstract void onSkipPressed();

    public abstract void onDonePressed();

    public abstract void onSlideChanged();

    public abstract void onNextPressed();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // A plain frame stands in for the library's swipeable pager, so slides change only through
        // the Next button, never by swiping.
        pager = new FrameLayout(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        skipButton = button(bar, "Skip");
        nextButton = button(bar, "Next");
        doneButton = button(bar, "Done");
        root.addView(bar);
        setContentView(root);
        skipButton.setOnClickListener(v -> {
            press();
            onSkipPressed();
        });
        nextButton.setOnClickListener(v -> {
            press();
            onNextPressed();
            showSlide(current + 1);
        });
        doneButton.setOnClickListener(v -> {
            press();
            onDonePressed();
        });
        init(savedInstanceState);
        showSlide(0);
    }

    public Button button(LinearLayout bar, String text) {
        Button button = new Button(this);
        button.setText(text);
        bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void showSlide(int index) {
        if (index < 0 || index >= slides.size()) {
            return;
        }
        boolean changed = index != current;
        current = index;
        getSupportFragmentManager().beginTransaction().replace(pager.getId(), slides.get(index)).commitNow();
        boolean last = index == slides.size() - 1;
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
        if (depthAnimation) {
            // Each shown slide grows from three quarters size and fades in over 300 ms, instead of
            // the library's depth transform applied while swiping.
            pager.setScaleX(0.75f);
            pager.setScaleY(0.75f);
            pager.setAlpha(0f);
            pager.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(300).start();
        }
        if (changed) {
            onSlideChanged();
        }
    }

    public void press() {
        if (vibrate) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(vibrateIntensity);
        }
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
    }

    public void showStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void showSkipButton(boolean show) {
        skipButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setVibrateIntensity(int intensity) {
        this.vibrateIntensity = intensity;
    }

    public void setDepthAnimation() {
        this.depthAnimation = true;
    }
}
