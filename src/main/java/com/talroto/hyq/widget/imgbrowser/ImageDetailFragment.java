/*
 * Shows one image as a full-screen page. newInstance stores the URL in the fragment's arguments.
 * onCreateView builds an ImageView in code and has Glide load that URL into it.
 */
package com.talroto.hyq.widget.imgbrowser;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One page of ImageLookActivity: a single image, fitted to the screen.
 */
public class ImageDetailFragment extends Fragment {

    /**
     * The single arguments key, shared by newInstance and onCreateView.
     */
    private static final String ARG_URL = "url";

    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        // Arguments persist when the system recreates the fragment, so the URL survives rotation.
        Bundle args = new Bundle();
        args.putString(ARG_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built in code, with no layout file; the view fills the page.
        ImageView imageView = new ImageView(getActivity());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        // Missing arguments give a null URL, which is passed to Glide as is.
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        // Glide.with(this) ties the load to the fragment's lifecycle.
        Glide.with(this).load(url).into(imageView);
        return imageView;
    }
}
