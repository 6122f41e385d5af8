/*
 * Holds the views of the experience-selection layout so the activity can reach them without its
 * own lookups. bind looks up each child by id under the given root and passes them to the private
 * constructor; inflate first inflates the layout and then calls bind. All child fields are public
 * and final, set once.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavelio.R;

/**
 * View binding for res/layout/activity_experience_selection.xml, written by hand the way the view
 * binding generator writes it.
 */
public final class ActivityExperienceSelectionBinding {
    /**
     * Private and exposed through getRoot, which the activity passes to setContentView or attaches
     * itself.
     */
    private final LinearLayout rootView;
    public final LinearLayout btnModeAll;
    public final LinearLayout btnModeLive;
    public final LinearLayout btnModeMovies;
    public final TextView btnOpen;
    public final ShapeableImageView imgAll;
    public final ShapeableImageView imgLive;
    public final ShapeableImageView imgMovies;

    private ActivityExperienceSelectionBinding(LinearLayout rootView, LinearLayout btnModeAll,
            LinearLayout btnModeLive, LinearLayout btnModeMovies, TextView btnOpen,
            ShapeableImageView imgAll, ShapeableImageView imgLive, ShapeableImageView imgMovies) {
        this.rootView = rootView;
        this.btnModeAll = btnModeAll;
        this.btnModeLive = btnModeLive;
        this.btnModeMovies = btnModeMovies;
        this.btnOpen = btnOpen;
        this.imgAll = imgAll;
        this.imgLive = imgLive;
        this.imgMovies = imgMovies;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityExperienceSelectionBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is not attached and the root's XML
        // layout params are not resolved against any parent.
        return bind(inflater.inflate(R.layout.activity_experience_selection, null, false));
    }

    public static ActivityExperienceSelectionBinding bind(View rootView) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout;
        // findViewById returns null for an absent id, and that field is then null, since nothing
        // checks it.
        return new ActivityExperienceSelectionBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.btn_mode_all), rootView.findViewById(R.id.btn_mode_live),
                rootView.findViewById(R.id.btn_mode_movies), rootView.findViewById(R.id.btn_open),
                rootView.findViewById(R.id.img_all), rootView.findViewById(R.id.img_live),
                rootView.findViewById(R.id.img_movies));
    }
}
