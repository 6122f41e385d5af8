package com.quavelio.vod;

import androidx.compose.foundation.layout.f;
import androidx.compose.foundation.layout.g;
import androidx.compose.ui.node.e$a;

import com.quavelio.R;
import com.quavelio.core.AppColors;

import unnamed.Align;
import unnamed.Arrangements;
import unnamed.BoxLayout;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeChecks;
import unnamed.ComposeHelpers;
import unnamed.ComposedModifiers;
import unnamed.FontWeights;
import unnamed.IconRenderer;
import unnamed.LayoutPolicy;
import unnamed.ListItemScope;
import unnamed.LocalValueMap;
import unnamed.NodeUpdater;
import unnamed.Palette;
import unnamed.ProgressRenderer;
import unnamed.RefreshIcon;
import unnamed.RowContentScope;
import unnamed.RowLayout;
import unnamed.RowLayoutPolicy;
import unnamed.SearchIcon;
import unnamed.SeriesErrorContentLambda;
import unnamed.SeriesLoadingContentLambda;
import unnamed.SeriesSearchBarContentLambda;
import unnamed.SpacerRenderer;
import unnamed.StringResources;
import unnamed.TextRenderer;
import unnamed.TextUnits;
import unnamed.ThreeArgFunction;
import unnamed.TwoArgFunction;
import unnamed.UiComposer;
import unnamed.UiModifier;
import unnamed.UiNode;
import unnamed.UiNode$Ops$KeyHashSetter;
import unnamed.UnitValue;
import unnamed.ValueChecks;
import unnamed.VectorIcon;

/**
 * Holds three composable lambdas as static singletons, each wrapped in a ComposableLambdaHolder
 * once in the static initializer and exposed through a release getter. The search-bar body emits a
 * centred box with the search icon. The loading body emits a padded, centred box with a circular
 * progress indicator. The error body emits a centred row with a refresh icon, a spacer and a retry
 * label. Every body tests its change bits first and otherwise starts one layout node, fills in its
 * policy, locals, key hash and modifier, adds children and ends it.
 */
public final class ComposableSingletons$SeriesScreenKt {
    public static final ComposableSingletons$SeriesScreenKt INSTANCE = new ComposableSingletons$SeriesScreenKt();
    /**
     * Takes no receiver scope, so the search-bar body masks its change bits with 3.
     */
    private static TwoArgFunction<UiComposer, Integer, UnitValue> lambda$167358868;
    /**
     * Its list item scope is passed to the loading body but never read.
     */
    private static ThreeArgFunction<ListItemScope, UiComposer, Integer, UnitValue> lambda$926764915;
    /**
     * Its row scope is passed to the error body but never read.
     */
    private static ThreeArgFunction<RowContentScope, UiComposer, Integer, UnitValue> lambda$1673631926;

    static {
        SeriesSearchBarContentLambda searchBarContent = new SeriesSearchBarContentLambda();
        // Each holder's key matches the number in its field and getter names, keeping the three
        // lambdas apart.
        lambda$167358868 = new ComposableLambdaHolder(167358868, searchBarContent, false);
        SeriesLoadingContentLambda loadingContent = new SeriesLoadingContentLambda();
        lambda$926764915 = new ComposableLambdaHolder(926764915, loadingContent, false);
        SeriesErrorContentLambda errorContent = new SeriesErrorContentLambda();
        lambda$1673631926 = new ComposableLambdaHolder(1673631926, errorContent, false);
    }

    public static UnitValue invoke$lambda$926764915(ListItemScope scope, UiComposer composer, int changed) {
        return loadingContent(scope, composer, changed);
    }

    public static UnitValue invoke$lambda$1673631926(RowContentScope scope, UiComposer composer, int changed) {
        return errorContent(scope, composer, changed);
    }

    public static UnitValue invoke$lambda$167358868(UiComposer composer, int changed) {
        return searchBarContent(composer, changed);
    }

    private static final UnitValue searchBarContent(UiComposer composer, int changed) {
        // changed = 2 or 6 gives 2 after masking with 3 and skips on a skipping composer; changed
        // = 0 or 3 draws the icon.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Align.Presets.CENTER, false);
            int keyHash = composer.getCompoundKeyHash();
            LocalValueMap localMap = composer.getCurrentLocalMap();
            UiModifier.Empty companion = UiModifier.Empty.INSTANCE;
            UiModifier materialized = ComposedModifiers.materialize(composer, companion);
            // Emit the box node, then set its measure policy, locals, key hash and modifier.
            e$a nodeConstructor = UiNode.Ops.CONSTRUCTOR;
            // With no applier the box cannot be emitted, so the body stops before opening a node.
            if (composer.getApplier() == null) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // First composition builds the box; a recomposition reuses the node in this slot.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNode.Ops.SET_MEASURE_POLICY, boxPolicy);
            NodeUpdater.set(composer, UiNode.Ops.SET_LOCAL_MAP, localMap);
            UiNode$Ops$KeyHashSetter setKeyHash = UiNode.Ops.SET_KEY_HASH;
            // The key hash is set on insertion, or later only if the remembered value differs from
            // the current one.
            if (composer.getInserting() || !ValueChecks.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, UiNode.Ops.SET_MODIFIER, materialized);
            VectorIcon icon = SearchIcon.get();
            // Looks up R.string.search through the composer for the icon's content description on
            // every pass that is not skipped.
            String contentDescription = StringResources.get(composer, R.string.search);
            long tint = AppColors.INSTANCE.getTextPrimary_0d7_KjU();
            // Search icon in the primary text colour from AppColors, with 18.0f passed through
            // g.m.
            IconRenderer.icon(icon, contentDescription, g.m(companion, 18.0f), tint, composer, 3456, 0);
            composer.endNode();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue errorContent(RowContentScope scope, UiComposer composer, int changed) {
        // Mask 17 covers bits 0 and 4. changed = 16 skips on a skipping composer, while changed =
        // 1 or 17 draws.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Children get centre arrangement and vertical centring; 54 is handed on as the flag
            // argument.
            RowLayoutPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.CENTER, Align.Presets.CENTER_VERTICALLY, composer, 54);
            int keyHash = composer.getCompoundKeyHash();
            LocalValueMap localMap = composer.getCurrentLocalMap();
            UiModifier.Empty companion = UiModifier.Empty.INSTANCE;
            UiModifier materialized = ComposedModifiers.materialize(composer, companion);
            // Emit the row node, then set its measure policy, locals, key hash and modifier.
            e$a nodeConstructor = UiNode.Ops.CONSTRUCTOR;
            if (composer.getApplier() == null) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Inserting creates the row; otherwise the node already in place is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNode.Ops.SET_MEASURE_POLICY, rowPolicy);
            NodeUpdater.set(composer, UiNode.Ops.SET_LOCAL_MAP, localMap);
            UiNode$Ops$KeyHashSetter setKeyHash = UiNode.Ops.SET_KEY_HASH;
            // Writes the key hash only on insertion or after it changes from the remembered value.
            if (composer.getInserting() || !ValueChecks.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, UiNode.Ops.SET_MODIFIER, materialized);
            VectorIcon icon = RefreshIcon.get();
            long tint = Palette.PRIMARY_CONTENT;
            // The refresh icon has no content description and takes the primary tint; 20.0f is
            // passed through g.m.
            IconRenderer.icon(icon, null, g.m(companion, 20.0f), tint, composer, 3504, 0);
            SpacerRenderer.spacer(composer, g.p(companion, 8.0f));
            // Arabic for "retry" at 15 sp, sharing the icon's tint so the pair reads as one
            // control.
            TextRenderer.text("إعادة المحاولة", null, tint, TextUnits.sp(15), FontWeights.LABEL, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
            // Ends the row opened at startReusableNode once icon, spacer and label are inside it.
            composer.endNode();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue loadingContent(ListItemScope scope, UiComposer composer, int changed) {
        // changed = 16 gives 16 & 17 = 16 and skips when the composer is skipping; changed = 0
        // goes on to draw the spinner.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiModifier.Empty companion = UiModifier.Empty.INSTANCE;
            // Builds the modifier by passing 1.0f through g.e and 20.0f through f.f on the empty
            // modifier. This result is what gets materialized onto the box.
            UiModifier padded = f.f(g.e(companion, 1.0f), 20.0f);
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Align.Presets.CENTER, false);
            int keyHash = composer.getCompoundKeyHash();
            LocalValueMap localMap = composer.getCurrentLocalMap();
            UiModifier materialized = ComposedModifiers.materialize(composer, padded);
            // Emit the box node, then set its measure policy, locals, key hash and modifier.
            e$a nodeConstructor = UiNode.Ops.CONSTRUCTOR;
            if (composer.getApplier() == null) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNode.Ops.SET_MEASURE_POLICY, boxPolicy);
            NodeUpdater.set(composer, UiNode.Ops.SET_LOCAL_MAP, localMap);
            UiNode$Ops$KeyHashSetter setKeyHash = UiNode.Ops.SET_KEY_HASH;
            if (composer.getInserting() || !ValueChecks.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            // The modifier is set last, after the policy, locals and key hash.
            NodeUpdater.set(composer, UiNode.Ops.SET_MODIFIER, materialized);
            long goldAccent = AppColors.INSTANCE.getGoldAccent_0d7_KjU();
            // Gold accent colour from AppColors, with 32.0f through g.m and 3.0f as the third
            // argument of the circular indicator.
            ProgressRenderer.circular(g.m(companion, 32.0f), goldAccent, 3.0f, 0L, 0, composer, 438, 24);
            composer.endNode();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The getters return fields that are written only in the static initializer, so every call
     * yields the same lambda.
     */
    public final TwoArgFunction<UiComposer, Integer, UnitValue> getLambda$167358868$MainApp_release() {
        return lambda$167358868;
    }

    public final ThreeArgFunction<RowContentScope, UiComposer, Integer, UnitValue> getLambda$1673631926$MainApp_release() {
        return lambda$1673631926;
    }

    public final ThreeArgFunction<ListItemScope, UiComposer, Integer, UnitValue> getLambda$926764915$MainApp_release() {
        return lambda$926764915;
    }
}
