/*
 * Holds nine fixed pieces of screen content, each wrapped once in a ComposableLambdaImpl in the
 * static initializer and handed out through a getter, so every caller receives the same instance.
 * Five take a RowScope receiver and emit their children into a row the caller supplies, and four
 * take only the composer. Every body first tests the changed bits against the composer's skipping
 * flag and either jumps to the group end or emits icons, spacers and text, colored from AppColors
 * or fixed Color values. Two bodies build their own row layout node step by step, opening it with
 * startReusableNode and closing it with endNode around their children.
 */
package com.quavelio.home;

import androidx.compose.foundation.layout.f;
import androidx.compose.foundation.layout.g;
import androidx.compose.ui.node.e$a;

import com.quavelio.R;
import com.quavelio.core.AppColors;

import unnamed.Alignment;
import unnamed.Arrangement;
import unnamed.ArrowIcon;
import unnamed.CloseIcon;
import unnamed.Color;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposablesKt;
import unnamed.ComposeUiNode;
import unnamed.ComposeUiNodeSetter;
import unnamed.ComposedModifierKt;
import unnamed.Composer;
import unnamed.ComposerHelpers;
import unnamed.CompositionLocalMap;
import unnamed.FontWeight;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.IconKt;
import unnamed.ImageVector;
import unnamed.InfoIcon;
import unnamed.Intrinsics;
import unnamed.Modifier;
import unnamed.PlayIcon;
import unnamed.RefreshIcon;
import unnamed.RowKt;
import unnamed.RowMeasurePolicy;
import unnamed.RowScope;
import unnamed.SpacerKt;
import unnamed.StringResources;
import unnamed.TextKt;
import unnamed.TextUnits;
import unnamed.Unit;
import unnamed.Updater;

/**
 * The fields are static, so INSTANCE is only an access point: the getters return the same objects
 * through any instance.
 */
public final class ComposableSingletons$HomeScreenKt {
    public static final ComposableSingletons$HomeScreenKt INSTANCE = new ComposableSingletons$HomeScreenKt();
    /**
     * Each field is assigned once in the static block and not reassigned in this class; the number
     * in each field name equals the key given to its ComposableLambdaImpl.
     */
    private static Function2<Composer, Integer, Unit> _lambda$_1252761387;
    private static Function3<RowScope, Composer, Integer, Unit> lambda$1736360660;
    private static Function3<RowScope, Composer, Integer, Unit> lambda$1550278413;
    private static Function2<Composer, Integer, Unit> lambda$1341637719;
    private static Function3<RowScope, Composer, Integer, Unit> lambda$805153876;
    private static Function3<RowScope, Composer, Integer, Unit> _lambda$_1118060455;
    private static Function3<RowScope, Composer, Integer, Unit> _lambda$_1824657061;
    private static Function2<Composer, Integer, Unit> lambda$1504516192;
    private static Function2<Composer, Integer, Unit> _lambda$_156950562;

    static {
        // Each wrapper gets a fixed integer key, the method reference that supplies its body, and
        // false as the third argument; the order of these assignments does not matter because no
        // body reads another field.
        Function2<Composer, Integer, Unit> closeNoticeIcon = ComposableSingletons$HomeScreenKt::lambda__1252761387$lambda$0;
        _lambda$_1252761387 = new ComposableLambdaImpl(-1252761387, closeNoticeIcon, false);
        Function3<RowScope, Composer, Integer, Unit> playNowContent = ComposableSingletons$HomeScreenKt::lambda_1736360660$lambda$1;
        lambda$1736360660 = new ComposableLambdaImpl(1736360660, playNowContent, false);
        Function3<RowScope, Composer, Integer, Unit> detailsContent = ComposableSingletons$HomeScreenKt::lambda_1550278413$lambda$2;
        lambda$1550278413 = new ComposableLambdaImpl(1550278413, detailsContent, false);
        Function2<Composer, Integer, Unit> viewAllContent = ComposableSingletons$HomeScreenKt::lambda_1341637719$lambda$4;
        lambda$1341637719 = new ComposableLambdaImpl(1341637719, viewAllContent, false);
        Function3<RowScope, Composer, Integer, Unit> retryContent = ComposableSingletons$HomeScreenKt::lambda_805153876$lambda$6;
        lambda$805153876 = new ComposableLambdaImpl(805153876, retryContent, false);
        Function3<RowScope, Composer, Integer, Unit> removeContent = ComposableSingletons$HomeScreenKt::lambda__1118060455$lambda$7;
        _lambda$_1118060455 = new ComposableLambdaImpl(-1118060455, removeContent, false);
        Function3<RowScope, Composer, Integer, Unit> cancelContent = ComposableSingletons$HomeScreenKt::lambda__1824657061$lambda$8;
        _lambda$_1824657061 = new ComposableLambdaImpl(-1824657061, cancelContent, false);
        Function2<Composer, Integer, Unit> removeFromContinueWatchingText = ComposableSingletons$HomeScreenKt::lambda_1504516192$lambda$9;
        lambda$1504516192 = new ComposableLambdaImpl(1504516192, removeFromContinueWatchingText, false);
        Function2<Composer, Integer, Unit> removeIcon = ComposableSingletons$HomeScreenKt::lambda__156950562$lambda$10;
        _lambda$_156950562 = new ComposableLambdaImpl(-156950562, removeIcon, false);
    }

    /**
     * Content with no receiver that builds its own row: the view_all label at 13 sp in the gold
     * accent, a spacer, then an arrow icon tinted the same gold.
     */
    private static final Unit lambda_1341637719$lambda$4(Composer composer, int changed) {
        // Skip test: when the low two bits of changed equal 2 and the composer reports it may
        // skip, nothing is emitted. For example changed = 2 gives 2 & 3 = 2, so the body is
        // skipped, while changed = 0 gives 0 and the content is emitted.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion.INSTANCE;
            Modifier padded = f.g(modifier, 10.0F, 5.0F);
            // The measure policy, key hash, local map and materialized modifier are all read
            // before the node is emitted, because the setters below apply them to that node.
            RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.CenterVertically,
                    composer, 48);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            // Inlined row layout: emit the node, then set its measure policy, locals, key hash and modifier
            e$a factory = ComposeUiNode.Companion.Constructor;
            // A composer without an applier cannot emit a layout node, so invalidApplier is called
            // and the throw null marks this branch as never continuing.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion a new node is built from the factory; on recomposition the node
            // already at this position is reused instead.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
            ComposeUiNodeSetter setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            // The key hash is applied only on insertion or when the remembered value differs from
            // the current hash, so an unchanged node is left alone.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposerHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
            String text = StringResources.stringResource(composer, R.string.view_all);
            AppColors colors = AppColors.INSTANCE;
            TextKt.Text(text, null, colors.getGoldAccent_0d7_KjU(), TextUnits.sp(13), FontWeight.Medium, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
            SpacerKt.Spacer(composer, g.p(modifier, 4.0F));
            ImageVector icon = ArrowIcon.get();
            // The same view_all string is looked up again and used as the arrow icon's content
            // description.
            String label = StringResources.stringResource(composer, R.string.view_all);
            long goldAccent = colors.getGoldAccent_0d7_KjU();
            IconKt.Icon(icon, label, g.m(modifier, 16.0F), goldAccent, composer, 3456, 0);
            // Closes the node opened by startReusableNode; the text, spacer and icon emitted above
            // become its children, and the start and end calls must stay paired.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits only the remove_from_continue_watching string at 16 sp, semibold, in the primary text
     * color.
     */
    private static final Unit lambda_1504516192$lambda$9(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text(StringResources.stringResource(composer, R.string.remove_from_continue_watching), null,
                    AppColors.INSTANCE.getTextPrimary_0d7_KjU(), TextUnits.sp(16), FontWeight.SemiBold, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
        }
        return Unit.INSTANCE;
    }

    /**
     * Row content: an info icon in the primary text color with no content description, a spacer,
     * then the details label at 11 sp semibold, all placed by the row this is composed into.
     */
    private static final Unit lambda_1550278413$lambda$2(RowScope scope, Composer composer, int changed) {
        // The mask 0x11 checks bits 0 and 4; skipping is possible only when bit 4 is set and bit 0
        // is clear. For example changed = 16 gives 16 & 17 = 16 and may skip, while changed = 17
        // gives 17 and always emits.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = InfoIcon.get();
            Modifier.Companion modifier = Modifier.Companion.INSTANCE;
            Modifier iconModifier = g.m(modifier, 15.0F);
            AppColors colors = AppColors.INSTANCE;
            IconKt.Icon(icon, null, iconModifier, colors.getTextPrimary_0d7_KjU(), composer, 3504, 0);
            SpacerKt.Spacer(composer, g.p(modifier, 4.0F));
            String text = StringResources.stringResource(composer, R.string.details);
            long fontSize = TextUnits.sp(11);
            FontWeight weight = FontWeight.SemiBold;
            TextKt.Text(text, null, colors.getTextPrimary_0d7_KjU(), fontSize, weight, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 200064, 0, 131026);
        }
        return Unit.INSTANCE;
    }

    /**
     * Row content: a play icon, a spacer, then the play_now label at 12 sp bold.
     */
    private static final Unit lambda_1736360660$lambda$1(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = PlayIcon.get();
            Modifier.Companion modifier = Modifier.Companion.INSTANCE;
            // Unlike its siblings, the icon and the text below receive 0L instead of an AppColors
            // value for their color, and their trailing flag arguments differ to match.
            IconKt.Icon(icon, null, g.m(modifier, 18.0F), 0L, composer, 432, 8);
            SpacerKt.Spacer(composer, g.p(modifier, 4.0F));
            TextKt.Text(StringResources.stringResource(composer, R.string.play_now), null, 0L, TextUnits.sp(12),
                    FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
        }
        return Unit.INSTANCE;
    }

    /**
     * Row content that nests its own row: a white refresh icon, a spacer, then the retry label at
     * 15 sp semibold in white.
     */
    private static final Unit lambda_805153876$lambda$6(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Center arrangement here, where lambda_1341637719 uses Start; the bare
            // Modifier.Companion is materialized, so this inner row gets no extra modifier.
            RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Center, Alignment.Companion.CenterVertically,
                    composer, 54);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion.INSTANCE;
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            // Inlined row layout: emit the node, then set its measure policy, locals, key hash and modifier
            e$a factory = ComposeUiNode.Companion.Constructor;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
            ComposeUiNodeSetter setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposerHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
            ImageVector icon = RefreshIcon.get();
            long color = Color.White;
            IconKt.Icon(icon, null, g.m(modifier, 20.0F), color, composer, 3504, 0);
            SpacerKt.Spacer(composer, g.p(modifier, 8.0F));
            TextKt.Text(StringResources.stringResource(composer, R.string.retry), null, color, TextUnits.sp(15),
                    FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
            // Closes the inner row's node; the icon, spacer and text above are its children.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Row content: the remove label, semibold, in the play red color; its font size argument is 0L
     * rather than an explicit sp value.
     */
    private static final Unit lambda__1118060455$lambda$7(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text(StringResources.stringResource(composer, R.string.remove), null,
                    AppColors.INSTANCE.getPlayRed_0d7_KjU(), 0L, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 196992, 0, 131034);
        }
        return Unit.INSTANCE;
    }

    /**
     * A gray close icon whose content description is a fixed string literal rather than a string
     * resource lookup.
     */
    private static final Unit lambda__1252761387$lambda$0(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = CloseIcon.get();
            long color = Color.Gray;
            IconKt.Icon(icon, "\u0625\u063a\u0644\u0627\u0642 \u0627\u0644\u062a\u0646\u0648\u064a\u0647",
                    g.m(Modifier.Companion.INSTANCE, 16.0F), color, composer, 3504, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same close icon in white at a smaller size, again with a fixed literal description.
     */
    private static final Unit lambda__156950562$lambda$10(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = CloseIcon.get();
            long color = Color.White;
            IconKt.Icon(icon, "\u0625\u0632\u0627\u0644\u0629", g.m(Modifier.Companion.INSTANCE, 14.0F), color,
                    composer, 3504, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Row content: the cancel label in the primary text color, with null weight and 0L size
     * instead of the explicit values used by the other labels.
     */
    private static final Unit lambda__1824657061$lambda$8(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text(StringResources.stringResource(composer, R.string.cancel), null,
                    AppColors.INSTANCE.getTextPrimary_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 384, 0, 131066);
        }
        return Unit.INSTANCE;
    }

    /**
     * The getters only return the shared instances built in the static block; none builds a new
     * lambda.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1118060455$MainApp_release() {
        return _lambda$_1118060455;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_1252761387$MainApp_release() {
        return _lambda$_1252761387;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_156950562$MainApp_release() {
        return _lambda$_156950562;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1824657061$MainApp_release() {
        return _lambda$_1824657061;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1341637719$MainApp_release() {
        return lambda$1341637719;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1504516192$MainApp_release() {
        return lambda$1504516192;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$1550278413$MainApp_release() {
        return lambda$1550278413;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$1736360660$MainApp_release() {
        return lambda$1736360660;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$805153876$MainApp_release() {
        return lambda$805153876;
    }
}
