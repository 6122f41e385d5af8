/*
 * Lets the user pick one of the modes MOVIES, LIVE or ALL by tapping buttons, marking the chosen
 * image with a stroke, then saves the choice to shared preferences and moves on to SyncActivity.
 * onCreate inflates the view binding and wires the listeners, and selectMode updates both the
 * stored mode and the highlight. The open button saves whatever mode is current, which is ALL if
 * no mode button was tapped.
 */
package com.quavelio.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavelio.core.LocaleUtils;
import com.quavelio.databinding.ActivityExperienceSelectionBinding;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ExperienceSelectionActivity extends AppCompatActivity {
    public static final int $stable = 8;
    /**
     * Set in onCreate; selectMode and setupClickListeners throw the uninitialized-property
     * exception if they run before that.
     */
    private ActivityExperienceSelectionBinding binding;
    /**
     * Defaults to ALL, so pressing the open button without choosing saves ALL.
     */
    private String selectedMode = "ALL";

    private final void saveAndProceed() {
        // A private preferences file. apply() updates memory at once and writes to disk in the
        // background, so SyncActivity can read the value immediately.
        getSharedPreferences("app_settings", MODE_PRIVATE).edit().putString("experience_mode", this.selectedMode).apply();
        // finish() removes this screen from the back stack, so Back from SyncActivity does not
        // return here.
        startActivity(new Intent(this, SyncActivity.class));
        finish();
    }

    /**
     * All three strokes are cleared first, so at most one image ends up highlighted with width 6;
     * a string matching none of the three leaves nothing highlighted but is still stored in
     * selectedMode.
     */
    private final void selectMode(String mode) {
        this.selectedMode = mode;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.imgMovies.setStrokeWidth(0.0f);
        this.binding.imgLive.setStrokeWidth(0.0f);
        this.binding.imgAll.setStrokeWidth(0.0f);
        // The hash comparisons narrow the candidates and equals confirms each one, so only the
        // exact strings MOVIES, LIVE and ALL set a stroke, even if another string shares one of
        // these hashes.
        int hashCode = mode.hashCode();
        if (hashCode != -2014930109) {
            if (hashCode != 64897) {
                if (hashCode == 2337004 && mode.equals("LIVE")) {
                    this.binding.imgLive.setStrokeWidth(6.0f);
                    return;
                }
                return;
            } else if (mode.equals("ALL")) {
                this.binding.imgAll.setStrokeWidth(6.0f);
                return;
            } else {
                return;
            }
        } else if (mode.equals("MOVIES")) {
            this.binding.imgMovies.setStrokeWidth(6.0f);
            return;
        } else {
            return;
        }
    }

    private final void setupClickListeners() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each mode button passes a fixed string that matches one branch in selectMode; the open
        // button saves whichever mode was selected last.
        this.binding.btnModeMovies.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                selectMode("MOVIES");
            }
        });
        this.binding.btnModeLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                selectMode("LIVE");
            }
        });
        this.binding.btnModeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                selectMode("ALL");
            }
        });
        this.binding.btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                saveAndProceed();
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleUtils.INSTANCE.applyAppLocale(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be stored before setupClickListeners runs, because that method reads
        // it.
        ActivityExperienceSelectionBinding binding = ActivityExperienceSelectionBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.getRoot());
        setupClickListeners();
    }
}
