/*
 * Shows one intro page whose layout the caller picks. newInstance puts the layout resource id into
 * the fragment's arguments, onCreate copies it into layoutResId, and onCreateView inflates it.
 */
package com.syrerio.n3310launcherfree.Intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class AppIntroSampleSlider extends Fragment {

    public int layoutResId;


    /**
     * The framework re-creates fragments through this no-argument constructor, so the id has to
     * travel in the arguments instead of a constructor parameter.
     */
    public AppIntroSampleSlider() {

    }

    public static AppIntroSampleSlider newInstance(int layoutResId) {
        AppIntroSampleSlider appIntroSampleSlider = new AppIntroSampleSlider();

        Bundle args = new Bundle();
        args.putInt("layoutResId", layoutResId);

        appIntroSampleSlider.setArguments(args);
        return appIntroSampleSlider;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the key is missing, layoutResId stays 0, and inflating 0 fails with
        // Resources.NotFoundException.
        if (getArguments() != null && getArguments().containsKey("layoutResId")){
            layoutResId = getArguments().getInt("layoutResId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResId, container, false);
    }

}
