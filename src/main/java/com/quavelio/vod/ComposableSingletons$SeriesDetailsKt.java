/*
 * Holds one composable lambda, wrapped once in the static initializer and returned by its getter.
 * Its body emits a single spacer, with 30.0f passed through g.g, unless the composer can skip.
 */
package com.quavelio.vod;

import androidx.compose.foundation.layout.g;

import unnamed.ComposableLambdaHolder;
import unnamed.DetailsItemScope;
import unnamed.SeriesDetailsSpacerContentLambda;
import unnamed.SpacerRenderer;
import unnamed.ThreeArgFunction;
import unnamed.UiComposer;
import unnamed.UiModifier;
import unnamed.UnitValue;

public final class ComposableSingletons$SeriesDetailsKt {
    public static final ComposableSingletons$SeriesDetailsKt INSTANCE = new ComposableSingletons$SeriesDetailsKt();
    private static ThreeArgFunction<DetailsItemScope, UiComposer, Integer, UnitValue> lambda$464732821;

    static {
        SeriesDetailsSpacerContentLambda spacerContent = new SeriesDetailsSpacerContentLambda();
        // Unlike the field name, the key passed here is negative, -464732821; the getter name
        // carries it as _464732821.
        lambda$464732821 = new ComposableLambdaHolder(-464732821, spacerContent, false);
    }

    public static UnitValue invoke$lambda$464732821(DetailsItemScope scope, UiComposer composer, int changed) {
        return spacerContent(scope, composer, changed);
    }

    private static final UnitValue spacerContent(DetailsItemScope scope, UiComposer composer, int changed) {
        // changed = 16 gives 16 & 17 = 16 and skips on a skipping composer, while changed = 0 or
        // 17 emits the spacer. The scope is not read.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SpacerRenderer.spacer(composer, g.g(UiModifier.Empty.INSTANCE, 30.0f));
        }
        return UnitValue.INSTANCE;
    }

    public final ThreeArgFunction<DetailsItemScope, UiComposer, Integer, UnitValue> getLambda$_464732821$MainApp_release() {
        return lambda$464732821;
    }
}
