/*
 * Holds two composable lambdas as static singletons, each wrapped once in a ComposableLambdaHolder
 * in the static initializer and handed out by a release getter. The header body draws a single
 * back icon. The actions body emits one row node by hand and fills it with a play icon, a spacer
 * and a label. Both bodies test their change bits first so that a skipping composer can jump past
 * the group.
 */
package com.quavelio.vod;

import androidx.compose.foundation.layout.g;
import androidx.compose.ui.node.e$a;

import unnamed.Align;
import unnamed.Arrangements;
import unnamed.BackIcon;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeChecks;
import unnamed.ComposeHelpers;
import unnamed.ComposedModifiers;
import unnamed.FontWeights;
import unnamed.IconRenderer;
import unnamed.LocalValueMap;
import unnamed.MovieActionsContentLambda;
import unnamed.MovieHeaderContentLambda;
import unnamed.NodeUpdater;
import unnamed.Palette;
import unnamed.PlayIcon;
import unnamed.RowContentScope;
import unnamed.RowLayout;
import unnamed.RowLayoutPolicy;
import unnamed.SpacerRenderer;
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

public final class ComposableSingletons$MovieDetailsKt {
    public static final ComposableSingletons$MovieDetailsKt INSTANCE = new ComposableSingletons$MovieDetailsKt();
    private static TwoArgFunction<UiComposer, Integer, UnitValue> lambda$361659888;
    private static ThreeArgFunction<RowContentScope, UiComposer, Integer, UnitValue> lambda$730062162;

    static {
        MovieHeaderContentLambda headerContent = new MovieHeaderContentLambda();
        // The key given to each holder is the number in its field and getter names, which keeps
        // the two lambdas distinct.
        lambda$361659888 = new ComposableLambdaHolder(361659888, headerContent, false);
        MovieActionsContentLambda actionsContent = new MovieActionsContentLambda();
        lambda$730062162 = new ComposableLambdaHolder(730062162, actionsContent, false);
    }

    public static UnitValue invoke$lambda$730062162(RowContentScope scope, UiComposer composer, int changed) {
        return actionsContent(scope, composer, changed);
    }

    public static UnitValue invoke$lambda$361659888(UiComposer composer, int changed) {
        return headerContent(composer, changed);
    }

    private static final UnitValue headerContent(UiComposer composer, int changed) {
        // Only a low-two-bit value of 2 together with a skipping composer skips. For example,
        // changed = 6 gives 6 & 3 = 2.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Draws the back icon in the primary content tint, with the Arabic word for "back" as
            // its content description.
            IconRenderer.icon(BackIcon.get(), "الرجوع", null, Palette.PRIMARY_CONTENT, composer, 3120, 4);
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue actionsContent(RowContentScope scope, UiComposer composer, int changed) {
        // The mask 17 tests bits 0 and 4 together. changed = 16 gives 16, so a skipping composer
        // skips; changed = 17 gives 17 and recomposes. The scope argument is never read.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RowLayoutPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, Align.Presets.CENTER_VERTICALLY, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            LocalValueMap localMap = composer.getCurrentLocalMap();
            UiModifier.Empty companion = UiModifier.Empty.INSTANCE;
            UiModifier materialized = ComposedModifiers.materialize(composer, companion);
            // Emit the row node, then set its measure policy, locals, key hash and modifier.
            e$a nodeConstructor = UiNode.Ops.CONSTRUCTOR;
            // Without an applier there is nothing to emit the node into, so the call ends here
            // before any node is started.
            if (composer.getApplier() == null) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A first composition creates a fresh node; a recomposition reuses the node already in
            // this slot.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNode.Ops.SET_MEASURE_POLICY, rowPolicy);
            NodeUpdater.set(composer, UiNode.Ops.SET_LOCAL_MAP, localMap);
            UiNode$Ops$KeyHashSetter setKeyHash = UiNode.Ops.SET_KEY_HASH;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so an unchanged hash costs no update.
            if (composer.getInserting() || !ValueChecks.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, UiNode.Ops.SET_MODIFIER, materialized);
            VectorIcon icon = PlayIcon.get();
            long tint = Palette.ACCENT_CONTENT;
            // The icon, the spacer and the label become children of the row in that order. The
            // icon and the label share the accent tint.
            IconRenderer.icon(icon, null, g.m(companion, 24.0f), tint, composer, 3504, 0);
            SpacerRenderer.spacer(composer, g.p(companion, 6.0f));
            // The label is Arabic for "watch now", set at 17 sp in the label weight.
            TextRenderer.text("مشاهدة الآن", null, tint, TextUnits.sp(17), FontWeights.LABEL, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
            // Pairs with startReusableNode above, so the row is closed after its three children.
            composer.endNode();
        }
        return UnitValue.INSTANCE;
    }

    public final TwoArgFunction<UiComposer, Integer, UnitValue> getLambda$361659888$MainApp_release() {
        return lambda$361659888;
    }

    public final ThreeArgFunction<RowContentScope, UiComposer, Integer, UnitValue> getLambda$730062162$MainApp_release() {
        return lambda$730062162;
    }
}
