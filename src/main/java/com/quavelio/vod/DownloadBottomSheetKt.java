/*
 * Builds a modal bottom sheet in Jetpack Compose. The sheet lists download sources for one title
 * and has an on/off flag that is passed along with the chosen source. DownloadBottomSheet picks
 * the theme colors, remembers one Boolean state that starts true, and hands the colors and that
 * state to the drag handle and content lambdas. DownloadBottomSheetContent draws a header and a
 * toggle card bound to the state, then exactly one of three things: a loading box, an empty-list
 * card, or a lazy list of rows drawn by DownloadOptionItem. Each row's click action reads the
 * shared state when tapped, reports the source with the flag, then dismisses the sheet. Every
 * layout node opened with startReusableNode must be closed by a matching endNode, in reverse order
 * of opening.
 */
package com.quavelio.vod;

import coil.compose.SingletonAsyncImageKt;

import com.quavelio.core.AppColors;
import com.quavelio.core.AppThemeManager;

import java.util.List;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.DownloadKt;
import androidx.compose.material.icons.filled.SubtitlesKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.Arrangements;
import unnamed.BorderStrokeKt;
import unnamed.ClickableKt;
import unnamed.ComposeNodes;
import unnamed.IconButtonKt;
import unnamed.IconKt;
import unnamed.LazyDslKt;
import unnamed.ModalBottomSheetKt;
import unnamed.PaddingKt;
import unnamed.ProgressIndicatorKt;
import unnamed.Shapes;
import unnamed.SizeKt;
import unnamed.SurfaceKt;
import unnamed.SwitchDefaults;
import unnamed.SwitchKt;
import unnamed.TextKt;
import unnamed.Updater;

/**
 * Holds only static composables and helpers, with no fields. The one piece of shared state is the
 * Boolean MutableState created in DownloadBottomSheet, and it is passed explicitly to every helper
 * that reads or writes it.
 */
public final class DownloadBottomSheetKt {
    /**
     * Emits nothing while visible is false. The changed flags give each parameter a 3-bit slot in
     * declaration order, starting at bit 1.
     */
    public static final void DownloadBottomSheet(
            final boolean visible,
            final Function0<Unit> onDismiss,
            final String title,
            final String posterUrl,
            final List<VodDownloadSource> sources,
            final boolean isLoading,
            final Function2<? super VodDownloadSource, ? super Boolean, Unit> onDownloadSelected,
            Composer composer,
            final int changed) {
        int dirty = changed;
        // Each getClass call acts as a null check. A null callback, string or list throws
        // NullPointerException here, before any group is opened on the composer.
        onDismiss.getClass();
        title.getClass();
        posterUrl.getClass();
        sources.getClass();
        onDownloadSelected.getClass();
        // Opens the restart group. Every exit path below must close it with endRestartGroup. The
        // key number only has to stay the same between compositions.
        Composer composerImpl = composer.startRestartGroup(936313686);
        // Trace for visible: if the caller left slot 0 (bits 1-2) as zero, the composer is asked,
        // and the slot becomes 4 if the value differs or 2 if it is equal. If the caller already
        // filled those bits, they are kept and no comparison is made. Each later parameter repeats
        // this pattern three bits higher.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(visible) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // Lambdas and the list go through changedInstance, which compares by identity. A new
            // list with the same contents therefore still counts as changed.
            dirty |= composerImpl.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(title) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changed(posterUrl) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changedInstance(sources) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composerImpl.changed(isLoading) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composerImpl.changedInstance(onDownloadSelected) ? 1048576 : 524288;
        }
        ScopeUpdateScope endRestartGroup;
        // The mask 599187 is bit 0 plus the lower, unchanged bit of each of the seven slots. The
        // expected value 599186 is the same set of bits without bit 0. The body is skipped only if
        // all seven parameters reported unchanged, bit 0 is clear, and the composer allows
        // skipping. Any call whose flags still carry bit 0 runs the body.
        if ((599187 & dirty) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // When the sheet is hidden, the group is closed and a restart lambda is registered
            // before returning, so a later switch of visible to true can recompose this function.
            // Nothing is emitted or remembered on this path, not even the toggle state.
            if (!visible) {
                endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> DownloadBottomSheetRecompose(visible, onDismiss, title, posterUrl, sources, isLoading, onDownloadSelected, changed, innerComposer, innerChanged));
                }
                return;
            }
            // The theme flag picks one of two fixed colors for each of the sheet background, the
            // card and the two text tones. The gold accent is the same in both themes.
            boolean darkTheme = AppThemeManager.INSTANCE.isDarkTheme(composerImpl, 0);
            long goldColor = AppColors.INSTANCE.getGoldAccent_0d7_KjU();
            long sheetColor = ColorKt.Color(darkTheme ? 4279637526L : 4294967295L);
            long cardColor = ColorKt.Color(darkTheme ? 4280427042L : 4294244089L);
            long textPrimary = darkTheme ? Colors.LIGHT_TEXT : ColorKt.Color(4280166715L);
            long textSecondary = darkTheme ? Colors.MUTED_TEXT : ColorKt.Color(4284773515L);
            // The toggle state is created once with true, so the flag starts enabled. The same
            // MutableState is returned on later recompositions of this group, and every helper
            // below receives this object.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState autoSubtitles$delegate = (MutableState) remembered;

            // dirty >> 3 & 0xe moves onDismiss's slot (bits 4-5) down to slot 0, because onDismiss is
            // the first argument here. A changed value of 32 becomes 4, and an unchanged 16
            // becomes 2.
            ModalBottomSheetKt.ModalBottomSheet(onDismiss, null, null, 0.0f, Shapes.roundedCorners(24.0f, 24.0f, 12), sheetColor, 0L, 0L,
                    ComposableLambdaKt.rememberComposableLambda(-978561037, true,
                            (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> DragHandle(goldColor, innerComposer, innerChanged), composerImpl, 54),
                    null, null,
                    ComposableLambdaKt.rememberComposableLambda(1505012403, true,
                            (Function3<ColumnScope, Composer, Integer, Unit>) (columnScope, innerComposer, innerChanged) -> DownloadBottomSheetContent(goldColor, cardColor, textSecondary, isLoading, sources, textPrimary, onDownloadSelected, onDismiss, posterUrl, title, autoSubtitles$delegate, columnScope, innerComposer, innerChanged),
                            composerImpl, 54),
                    composerImpl, dirty >> 3 & 0xe | 0x30000000, 3534);
        }
        // Normal exit: closes the restart group and, when the composer returns a scope, registers
        // the same restart lambda as the hidden path does.
        endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> DownloadBottomSheetRecompose(visible, onDismiss, title, posterUrl, sources, isLoading, onDownloadSelected, changed, innerComposer, innerChanged));
    }

    /**
     * The restart entry re-enters with the caller's original changed flags rather than the
     * computed dirty ones, with bit 0 set and passed through updateChangedFlags.
     */
    private static final Unit DownloadBottomSheetRecompose(boolean visible, Function0 onDismiss, String title, String posterUrl, List sources, boolean isLoading, Function2 onDownloadSelected, int changed, Composer composer, int restartChanged) {
        // The restartChanged argument is not used. The rerun is driven only by the captured
        // arguments and the caller's original flags.
        DownloadBottomSheet(visible, onDismiss, title, posterUrl, sources, isLoading, onDownloadSelected, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Reading getValue during composition subscribes the reading scope to the state, so the toggle
     * border, icon tint and switch all update when the state changes. DownloadSourceClickAction
     * calls this outside composition, at click time.
     */
    static final boolean isAutoSubtitlesEnabled(MutableState<Boolean> autoSubtitles$delegate) {
        return autoSubtitles$delegate.getValue().booleanValue();
    }

    private static final void setAutoSubtitles(MutableState<Boolean> autoSubtitles$delegate, boolean enabled) {
        autoSubtitles$delegate.setValue(enabled);
    }

    /**
     * Flips the stored value, so two calls in a row restore the original value.
     */
    private static final Unit toggleAutoSubtitles(MutableState autoSubtitles$delegate) {
        setAutoSubtitles(autoSubtitles$delegate, !isAutoSubtitlesEnabled(autoSubtitles$delegate));
        return Unit.INSTANCE;
    }

    /**
     * Stores the given value instead of flipping it, so repeating the same value leaves the state
     * as it is.
     */
    private static final Unit updateAutoSubtitles(MutableState autoSubtitles$delegate, boolean enabled) {
        setAutoSubtitles(autoSubtitles$delegate, enabled);
        return Unit.INSTANCE;
    }

    /**
     * Sheet body, run inside the sheet's column scope. It captures isLoading and sources from
     * DownloadBottomSheet, so the branch chosen below follows the values of the latest composition
     * of that method.
     */
    private static final Unit DownloadBottomSheetContent(final long goldColor, final long cardColor, final long textSecondary, final boolean isLoading, final List sources, final long textPrimary, final Function2 onDownloadSelected, final Function0 onDismiss, final String posterUrl, final String title, final MutableState autoSubtitles$delegate, ColumnScope columnScope, Composer composer, final int changed) {
        columnScope.getClass();
        // (changed & 0x11) == 16 means bit 4 is set and bit 0 is clear. Only then, and only if the
        // composer allows it, is the whole body skipped.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The outer column takes the full width, with padding of 20 on the sides and 32 at the
            // bottom.
            Modifier columnModifier = PaddingKt.padding(PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 20.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32.0f, 7);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Node emission, repeated for every layout in this file. First fail if there is no
            // applier. Then create a node on first insertion, or reuse the existing one otherwise.
            // Then set the measure policy, the composition locals, the key hash (only when
            // inserting or when the remembered hash differs) and finally the modifier. The node
            // stays open for its children until the matching endNode.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // This outer column node is closed by the last endNode in this method, after whichever
            // of the three branches runs.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(composer, setCompositionLocals, localMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composer, setModifier, materialized);

            // Header: poster, titles and close button
            Modifier headerModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The header row pushes its two children apart: the weighted info row on one side and
            // the close button at the far end.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
            int headerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Header row node, closed by the endNode right after the IconButton.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, headerPolicy);
            Updater.set(composer, setCompositionLocals, headerLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                ComposeNodes.updateCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, setModifier, headerMaterialized);
            // Weight 1 with fill set to true gives the info row all the width the close button
            // leaves, so the title cannot push the button out of the row.
            Modifier infoModifier = RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0f, true);
            MeasurePolicy infoPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int infoKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap infoLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, infoModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Info row node, closed by the second of the two endNode calls after the title texts.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, infoPolicy);
            Updater.set(composer, setCompositionLocals, infoLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), infoKeyHash)) {
                ComposeNodes.updateCompositeKeyHash(infoKeyHash, composer, infoKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, setModifier, infoMaterialized);
            // A blank URL, whether empty or all whitespace, skips both the image and its 14-wide
            // spacer, so the title column starts at the row's edge. The two branches use different
            // group keys so the composer does not mix their slots, and both are closed by the
            // single endReplaceGroup below.
            if (!StringsKt.isBlank(posterUrl)) {
                // The poster is cropped into a 48 by 64 box with corners rounded by 8, and the
                // title is passed as the image's description.
                composer.startReplaceGroup(-900511250);
                unnamed.SingletonAsyncImageKt.AsyncImage_gl8XCv8(posterUrl, title, ClipKt.clip(SizeKt.size(modifierCompanion, 48.0f, 64.0f), Shapes.roundedCorner(8.0f)), null, null,
                        null, ContentScale.Companion.getCrop(), 0.0f, null, 0, false, null, composer, 1572864, 0, 4024);
                SpacerKt.Spacer(SizeKt.width(modifierCompanion, 14.0f), composer, 0);
            } else {
                composer.startReplaceGroup(-903749107);
            }
            composer.endReplaceGroup();

            // Title column: a fixed heading line in gold at size 13, then the title at size 17 in
            // the primary text color.
            MeasurePolicy titlePolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int titleKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, titlePolicy);
            Updater.set(composer, setCompositionLocals, titleLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleKeyHash)) {
                ComposeNodes.updateCompositeKeyHash(titleKeyHash, composer, titleKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, setModifier, titleMaterialized);
            TextKt.Text("\u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u062d\u062a\u0648\u0649 \u0623\u0648\u0641\u0644\u0627\u064a\u0646", null, goldColor, TextUnitKt.getSp(13), FontWeights.HEADING, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);

            TextKt.Text(title, null, textPrimary, TextUnitKt.getSp(17), FontWeights.TITLE, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120786);
            // Closes the title column, then the info row. The header row stays open so the close
            // button can be added to it.
            composer.endNode();
            composer.endNode();

            // The close button calls onDismiss directly. Its icon is drawn by CloseButtonContent.
            IconButtonKt.IconButton(onDismiss, null, false, null, ComposableLambdaKt.rememberComposableLambda(1692039388, true, (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> CloseButtonContent(textSecondary, innerComposer, innerChanged), composer, 54), composer, 196608, 30);

            // Closes the header row.
            composer.endNode();

            SpacerKt.Spacer(SizeKt.height(modifierCompanion, 16.0f), composer, 0);

            // Auto subtitles toggle card
            RoundedCornerShape toggleShape = Shapes.roundedCorner(12.0f);

            // Reading the state here makes this content recompose on each toggle. Enabled gives a
            // gold border at 40 percent alpha; disabled gives the fixed unselected border color.
            BorderStroke toggleBorder = BorderStrokeKt.BorderStroke(1.0f, isAutoSubtitlesEnabled(autoSubtitles$delegate) ? Colors.withAlpha(0.4f, goldColor) : Colors.UNSELECTED_BORDER);

            Modifier toggleModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);

            // The click action is remembered with no keys, so the object built on the first
            // composition is reused after that. It holds the MutableState that DownloadBottomSheet
            // remembers for this group.
            Object onToggleClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (onToggleClick == empty) {
                onToggleClick = new AutoSubtitlesToggleAction(autoSubtitles$delegate, (byte) 0);
                composer.updateRememberedValue(onToggleClick);
            }

            // The whole card is clickable and runs the remembered action. The switch inside
            // AutoSubtitleRow writes to the same state object.
            SurfaceKt.Surface(ClickableKt.clickable(toggleModifier, false, null, (Function0) onToggleClick, 7), toggleShape, cardColor, 0L, 0.0f, 0.0f, toggleBorder, ComposableLambdaKt.rememberComposableLambda(-238958974, true, (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> AutoSubtitleRow(goldColor, textSecondary, autoSubtitles$delegate, textPrimary, innerComposer, innerChanged), composer, 54), composer, 12582912, 56);

            SpacerKt.Spacer(SizeKt.height(modifierCompanion, 16.0f), composer, 0);
            // Fixed label line above the source area, in the secondary color at size 13.
            TextKt.Text("\u0627\u062e\u062a\u0631 \u0627\u0644\u062c\u0648\u062f\u0629 \u0627\u0644\u0645\u0637\u0644\u0648\u0628\u0629:", null, textSecondary, TextUnitKt.getSp(13), FontWeights.LABEL, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);

            SpacerKt.Spacer(SizeKt.height(modifierCompanion, 10.0f), composer, 0);
            // Exactly one of three branches runs, checked in this order. Loading wins even when
            // sources already has items. Otherwise an empty list shows a message card. Otherwise
            // the list is shown. For example, isLoading false with zero sources shows the message
            // card.
            if (isLoading) {
                composer.startReplaceGroup(396026622);
                // A full-width box with a fixed height of 140 holds the centered spinner and
                // status text.
                Modifier loadingModifier = SizeKt.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 140.0f);

                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int boxKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, loadingModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, boxPolicy);
                Updater.set(composer, setCompositionLocals, boxLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                    ComposeNodes.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
                }
                Updater.set(composer, setModifier, boxMaterialized);
                // The inner column centers its children horizontally: a gold spinner, a 12-high
                // gap, then a fixed status line in the secondary color.
                MeasurePolicy loadingPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getCenterHorizontally(), composer, 48);
                int loadingKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap loadingLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier loadingMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, loadingPolicy);
                Updater.set(composer, setCompositionLocals, loadingLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), loadingKeyHash)) {
                    ComposeNodes.updateCompositeKeyHash(loadingKeyHash, composer, loadingKeyHash, setCompositeKeyHash);
                }
                Updater.set(composer, setModifier, loadingMaterialized);
                ProgressIndicatorKt.CircularProgressIndicator(null, goldColor, 3.0f, 0L, 0, composer, 432, 25);

                SpacerKt.Spacer(SizeKt.height(modifierCompanion, 12.0f), composer, 0);
                TextKt.Text("\u062c\u0627\u0631\u064a \u0627\u0633\u062a\u062e\u0631\u0627\u062c \u0648\u0641\u062d\u0635 \u0631\u0648\u0627\u0628\u0637 \u0627\u0644\u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u0628\u0627\u0634\u0631\u0629...", null, textSecondary, TextUnitKt.getSp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);

                // Closes the inner column, then the box. The replace group ends after both.
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            } else if (sources.isEmpty()) {
                composer.startReplaceGroup(396799948);

                RoundedCornerShape emptyShape = Shapes.roundedCorner(12.0f);

                // The empty-state card uses the same card color and 12 rounding as the toggle
                // card, but has no border. Its text comes from NoDirectLinksText.
                SurfaceKt.Surface(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), emptyShape, cardColor, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(361557246, true, (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> NoDirectLinksText(textSecondary, innerComposer, innerChanged), composer, 54), composer, 12582918, 120);

                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(397531362);
                // Rows are separated by 10, and the list takes the full width.
                Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(10.0f);

                Modifier listModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);

                // The content lambda is rebuilt only on first composition or when one of these six
                // inputs differs. The bitwise OR evaluates every changed call each time, which
                // keeps the composer's slot reads in the same order on every pass.
                boolean listChanged = composer.changedInstance(sources) | composer.changed(cardColor) | composer.changed(textPrimary) | composer.changed(textSecondary) | composer.changed(onDownloadSelected) | composer.changed(onDismiss);
                Object listContent = composer.rememberedValue();
                if (listChanged || listContent == empty) {
                    Function1 content = (Function1<LazyListScope, Unit>) lazyListScope -> DownloadSourceList(sources, cardColor, goldColor, textPrimary, textSecondary, onDownloadSelected, onDismiss, autoSubtitles$delegate, lazyListScope);
                    composer.updateRememberedValue(content);
                    listContent = content;
                }

                // LazyColumn runs the content lambda to register the rows. Row bodies are composed
                // later, only for the indexes the list needs to show.
                LazyDslKt.LazyColumn(listModifier, null, null, spacing, null, null, false, (Function1) listContent, composer, 24582, 238);

                composer.endReplaceGroup();
            }

            // Closes the outer column opened at the top of this method.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers sources.size() rows with a null key, so rows are identified by their position in
     * the list. The content type of each row comes from DownloadSourceKeyGetter through
     * DownloadSourceTypeInvoker, which gives null for every item, so all rows share one type. Each
     * row body is DownloadSourceItemContent, wrapped as a composable lambda.
     */
    private static final Unit DownloadSourceList(final List sources, final long cardColor, final long goldColor, final long textPrimary, final long textSecondary, final Function2 onDownloadSelected, final Function0 onDismiss, final MutableState autoSubtitles$delegate, LazyListScope lazyListScope) {
        lazyListScope.getClass();
        DownloadSourceKeyGetter contentType = DownloadSourceKeyGetter.INSTANCE;
        int size = sources.size();
        DownloadSourceTypeInvoker contentTypeInvoker = new DownloadSourceTypeInvoker(contentType, sources);
        DownloadSourceItemContent itemContent = new DownloadSourceItemContent(sources, cardColor, goldColor, textPrimary, textSecondary, onDownloadSelected, onDismiss, autoSubtitles$delegate);
        lazyListScope.items(size, null, contentTypeInvoker, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, itemContent));

        return Unit.INSTANCE;
    }

    /**
     * (changed & 3) == 2 means no change and bit 0 clear, so the body is skipped when the composer
     * allows it. The same test guards every small content lambda below. The icon's description is
     * a fixed string.
     */
    private static final Unit CloseButtonContent(final long textSecondary, Composer composer, final int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon(CloseKt.getClose(Icons.Filled.INSTANCE), "\u0625\u063a\u0644\u0627\u0642", null, textSecondary, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }

    /**
     * Drag handle: a 44 by 4 pill with vertical padding of 12, in gold at 50 percent alpha. Its
     * content lambda comes from ComposableSingletons$DownloadBottomSheetKt.
     */
    private static final Unit DragHandle(final long goldColor, Composer composer, final int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SurfaceKt.Surface(SizeKt.height(SizeKt.width(PaddingKt.padding(Modifier.Companion, 0.0f, 12.0f, 1), 44.0f), 4.0f), Shapes.CIRCLE, Colors.withAlpha(0.5f, goldColor), 0L, 0.0f, 0.0f, null,
                    ComposableSingletons$DownloadBottomSheetKt.INSTANCE.getLambda$1440697678$MainApp_release(), composer,
                    12583302, 120);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one tappable source row. The six parameters occupy slots 0 to 5 of the changed word,
     * which is filled the same way as in DownloadBottomSheet. onClick comes from
     * DownloadSourceItemContent.
     */
    private static final void DownloadOptionItem(final VodDownloadSource source, final long cardColor, final long goldColor, final long textPrimary, final long textSecondary, final Function0<Unit> onClick, Composer composer, final int changed) {
        int dirty = changed;
        Composer composerImpl = composer.startRestartGroup(-350031244);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(source) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(cardColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(goldColor) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changed(textPrimary) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changed(textSecondary) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 131072 : 65536;
        }
        // 74899 is bit 0 plus the lower bit of each of the six slots. The row is skipped only when
        // every slot reports unchanged, bit 0 is clear, and the composer allows it.
        if ((74899 & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // A null quality falls back to 1080p, and that fallback text is also what the badge
            // shows.
            String quality = source.getQuality();
            if (quality == null) {
                quality = "1080p";
            }

            // This is a case-sensitive substring test. 1080p, or a null quality, gives the gold
            // pill. A value such as 720p gives the fixed alternate color.
            long pillBgColor = StringsKt.contains(quality, "1080", false) ? goldColor : ColorKt.Color(4278236376L);

            RoundedCornerShape itemShape = Shapes.roundedCorner(14.0f);

            BorderStroke itemBorder = BorderStrokeKt.BorderStroke(1.0f, Colors.withAlpha(0.08f, Colors.LIGHT_TEXT));

            // The whole row is clickable and runs onClick, which reports the source and then
            // closes the sheet.
            Modifier clickableModifier = ClickableKt.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), false, null, onClick, 7);

            // Copies into locals that the content lambda captures. The lambda draws the row with
            // these values.
            long finalPillBgColor = pillBgColor;
            String qualityLabel = quality;
            // dirty << 3 & 0x380 moves cardColor's slot (bits 4-5) into slot 2 (bits 7-9), which is
            // the color argument of Surface. A changed value of 32 becomes 256, and an unchanged
            // 16 becomes 128.
            SurfaceKt.Surface(clickableModifier, itemShape, cardColor, 0L, 0.0f, 0.0f, itemBorder, ComposableLambdaKt.rememberComposableLambda(-25327089, true, (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> DownloadOptionItemContent(goldColor, finalPillBgColor, qualityLabel, source, textPrimary, textSecondary, innerComposer, innerChanged), composerImpl, 54), composerImpl, dirty << 3 & 0x380 | 0xd80000, 56);
        }

        // Registers a restart lambda that carries the caller's original changed flags. If the
        // composer returns no scope, nothing is registered.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((innerComposer, innerChanged) -> DownloadOptionItemRecompose(source, cardColor, goldColor, textPrimary, textSecondary, onClick, changed, innerComposer, innerChanged));
        }
    }

    /**
     * restartChanged is not used. The rerun passes changed | 1 through updateChangedFlags.
     */
    private static final Unit DownloadOptionItemRecompose(VodDownloadSource source, long cardColor, long goldColor, long textPrimary, long textSecondary, Function0 onClick, int changed, Composer composer, int restartChanged) {
        DownloadOptionItem(source, cardColor, goldColor, textPrimary, textSecondary, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Row content: a weighted info row (quality badge, a 12-wide gap, then the title and size
     * lines) and, at the far end, a 38-wide circle holding the download icon. Three nodes are
     * opened here and closed in reverse order: text column, info row, outer row.
     */
    private static final Unit DownloadOptionItemContent(final long goldColor, final long pillBgColor, final String quality, final VodDownloadSource source, final long textPrimary, final long textSecondary, Composer composer, final int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Padding inside the card: 16 horizontally and 14 vertically.
            Modifier rowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 14.0f);
            Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(composer, setCompositionLocals, localMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                ComposeNodes.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composer, setModifier, rowMaterialized);
            Modifier infoModifier = RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0f, true);
            MeasurePolicy infoPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int infoKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap infoLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, infoModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, infoPolicy);
            Updater.set(composer, setCompositionLocals, infoLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), infoKeyHash)) {
                ComposeNodes.updateCompositeKeyHash(infoKeyHash, composer, infoKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, setModifier, infoMaterialized);

            // Badge: the pill color at 15 percent alpha as the fill and at 35 percent as the
            // border, so both gold and the alternate color get a matching pair of tints.
            // QualityBadgeContent receives the quality text and the color.
            SurfaceKt.Surface(null, Shapes.roundedCorner(8.0f), Colors.withAlpha(0.15f, pillBgColor), 0L, 0.0f, 0.0f, BorderStrokeKt.BorderStroke(1.0f, Colors.withAlpha(0.35f, pillBgColor)), ComposableLambdaKt.rememberComposableLambda(-848589172, true, new QualityBadgeContent(quality, pillBgColor), composer, 54), composer, 12582912, 57);
            SpacerKt.Spacer(SizeKt.width(modifierCompanion, 12.0f), composer, 0);

            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composer, 0);
            int textKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, textPolicy);
            Updater.set(composer, setCompositionLocals, textLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textKeyHash)) {
                ComposeNodes.updateCompositeKeyHash(textKeyHash, composer, textKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, setModifier, textMaterialized);
            // Display title in the primary color at size 15, with the same remaining text
            // arguments as the sheet title.
            TextKt.Text(source.getDisplayTitle(), null, textPrimary, TextUnitKt.getSp(15), FontWeights.TITLE, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120786);

            // A non-null size, even an empty one, is shown after a fixed prefix. A null size falls
            // back to a fixed line. For example, size 1.2 GB gives the prefix followed by 1.2 GB.
            String size = source.getSize();
            TextKt.Text(size != null ? "\u0627\u0644\u062d\u062c\u0645: ".concat(size)
                    : "\u0633\u064a\u0631\u0641\u0631 \u0645\u0628\u0627\u0634\u0631 \u0641\u0627\u0626\u0642 \u0627\u0644\u0633\u0631\u0639\u0629",
                    null, textSecondary, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // Closes the text column, then the info row. The icon circle is then added to the
            // outer row.
            composer.endNode();
            composer.endNode();
            RoundedCornerShape circleShape = Shapes.CIRCLE;
            long iconBackground = Colors.withAlpha(0.15f, goldColor);

            SurfaceKt.Surface(SizeKt.size(modifierCompanion, 38.0f), circleShape, iconBackground, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1065272880, true, (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> DownloadActionIcon(goldColor, innerComposer, innerChanged), composer, 54), composer, 12582918, 120);
            // Closes the outer row.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Quality text at size 12, bold, in the pill color, padded 8 horizontally and 4 vertically
     * inside the pill.
     */
    private static final Unit QualityBadgeText(String quality, long color, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long fontSize = TextUnitKt.getSp(12);
            FontWeight weight = FontWeights.TITLE;
            TextKt.Text(quality, PaddingKt.padding(Modifier.Companion, 8.0f, 4.0f), color, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199728, 0,
                    131024);
        }
        return Unit.INSTANCE;
    }

    /**
     * A box that centers a 20-wide download icon tinted gold. The icon's description is a fixed
     * string.
     */
    private static final Unit DownloadActionIcon(long goldColor, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            Updater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);

            IconKt.Icon(DownloadKt.getDownload(Icons.Filled.INSTANCE), "\u062a\u062d\u0645\u064a\u0644", SizeKt.size(modifierCompanion, 20.0f), goldColor, composer, 432, 0);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * A full-width box padded 24 that centers a fixed message at size 14. It is shown only when
     * loading has finished and sources is empty.
     */
    private static final Unit NoDirectLinksText(final long textSecondary, Composer composer, final int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier boxModifier = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 24.0f);

            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            Updater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            TextKt.Text("\u0644\u0627 \u062a\u062a\u0648\u0641\u0631 \u0631\u0648\u0627\u0628\u0637 \u062a\u062d\u0645\u064a\u0644 \u0645\u0628\u0627\u0634\u0631\u0629 \u0644\u0647\u0630\u0627 \u0627\u0644\u0645\u062d\u062a\u0648\u0649 \u062d\u0627\u0644\u064a\u0627\u064b", null, textSecondary, TextUnitKt.getSp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Toggle card content: a subtitle icon and two label lines on one side, the switch on the
     * other. Both the icon tint and the switch read the state, so this content recomposes whenever
     * the state changes.
     */
    private static final Unit AutoSubtitleRow(final long goldColor, final long textSecondary, final MutableState autoSubtitles$delegate, final long textPrimary, Composer composer, final int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Padding inside the card: 14 horizontally and 10 vertically.
            Modifier rowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 14.0f, 10.0f);

            Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(composer, setCompositionLocals, localMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composer, setModifier, rowMaterialized);
            MeasurePolicy labelPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int labelKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap labelLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier labelMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, labelPolicy);
            Updater.set(composer, setCompositionLocals, labelLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), labelKeyHash)) {
                ComposeNodes.updateCompositeKeyHash(labelKeyHash, composer, labelKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, setModifier, labelMaterialized);
            ImageVector icon = SubtitlesKt.getSubtitles(Icons.Filled.INSTANCE);

            // Gold when enabled, the secondary text color when disabled.
            long iconTint = isAutoSubtitlesEnabled(autoSubtitles$delegate) ? goldColor : textSecondary;

            IconKt.Icon(icon, null, SizeKt.size(modifierCompanion, 20.0f), iconTint, composer, 432, 0);
            SpacerKt.Spacer(SizeKt.width(modifierCompanion, 10.0f), composer, 0);
            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);

            int textKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, textPolicy);
            Updater.set(composer, setCompositionLocals, textLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textKeyHash)) {
                ComposeNodes.updateCompositeKeyHash(textKeyHash, composer, textKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, setModifier, textMaterialized);
            // Two fixed label lines: the first at size 14 in the primary color, the second at size
            // 11 in the secondary color.
            TextKt.Text("\u062a\u0646\u0632\u064a\u0644 \u0627\u0644\u062a\u0631\u062c\u0645\u0629 \u0627\u0644\u0639\u0631\u0628\u064a\u0629 \u062a\u0644\u0642\u0627\u0626\u064a\u0627\u064b", null, textPrimary, TextUnitKt.getSp(14), FontWeights.HEADING, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);
            TextKt.Text("\u062d\u0641\u0638 \u0645\u0644\u0641 \u0627\u0644\u062a\u0631\u062c\u0645\u0629 \u0644\u0645\u0634\u0627\u0647\u062f\u062a\u0647 \u0628\u062f\u0648\u0646 \u0625\u0646\u062a\u0631\u0646\u062a", null, textSecondary, TextUnitKt.getSp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            // Closes the text column, then the label row. The switch is then added to the outer
            // row.
            composer.endNode();
            composer.endNode();

            boolean autoSubtitlesEnabled = isAutoSubtitlesEnabled(autoSubtitles$delegate);
            // Remembered once with no keys, like the card's click action. It writes the switch's
            // new checked value into the same state.
            Object onCheckedChange = composer.rememberedValue();
            if (onCheckedChange == Composer.Companion.getEmpty()) {
                onCheckedChange = new AutoSubtitlesChangeListener(autoSubtitles$delegate, (byte) 0);
                composer.updateRememberedValue(onCheckedChange);
            }

            // The switch shows the current value. Its colors are built from a fixed thumb color
            // and gold.
            SwitchKt.Switch(autoSubtitlesEnabled, (Function1) onCheckedChange, null, false, SwitchDefaults.colors(Colors.SWITCH_THUMB, goldColor, 0L, 0L, composer, 65532), composer, 48);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Public forwarder, so that DownloadSourceItemContent, a separate class, can call the private
     * DownloadOptionItem.
     */
    public static final void access$DownloadOptionItem(VodDownloadSource source, long cardColor, long goldColor, long textPrimary,
            long textSecondary, Function0 onClick, Composer composer, int changed) {
        DownloadOptionItem(source, cardColor, goldColor, textPrimary, textSecondary, onClick, composer, changed);
    }

    /**
     * Public forwarder to updateAutoSubtitles, which sets the state to the given value.
     */
    public static Unit onAutoSubtitlesChanged(MutableState autoSubtitles$delegate, boolean checked) {
        return updateAutoSubtitles(autoSubtitles$delegate, checked);
    }

    /**
     * Takes the color before the quality, and forwards both in the order the private method
     * expects.
     */
    public static Unit qualityBadge(long color, String quality, Composer composer, int changed) {
        return QualityBadgeText(quality, color, composer, changed);
    }

    /**
     * Public forwarder to toggleAutoSubtitles, which flips the state.
     */
    public static Unit onAutoSubtitlesClick(MutableState autoSubtitles$delegate) {
        return toggleAutoSubtitles(autoSubtitles$delegate);
    }
}
