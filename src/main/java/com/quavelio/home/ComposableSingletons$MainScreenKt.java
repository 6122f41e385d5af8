/*
 * Holds two fixed composable lambdas, built once in the static initializer and returned by
 * getters. One takes an AnimatedContentScope and a navigation value and shows the profile screen;
 * the other takes an AnimatedVisibilityScope and draws a small circle in the play red color with a
 * matching shadow.
 */
package com.quavelio.home;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.g;
import androidx.navigation.b;

import com.quavelio.core.AppColors;
import com.quavelio.user.ProfileAndFavoritesKt;

import unnamed.AnimatedContentScope;
import unnamed.AnimatedVisibilityScope;
import unnamed.BoxKt;
import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.Function3;
import unnamed.Function4;
import unnamed.Modifier;
import unnamed.RoundedCornerShape;
import unnamed.RoundedCornerShapeKt;
import unnamed.ShadowKt;
import unnamed.Unit;

public final class ComposableSingletons$MainScreenKt {
    public static final ComposableSingletons$MainScreenKt INSTANCE = new ComposableSingletons$MainScreenKt();
    private static Function4<AnimatedContentScope, b, Composer, Integer, Unit> _lambda$_932226285;
    private static Function3<AnimatedVisibilityScope, Composer, Integer, Unit> lambda$734089501;

    static {
        Function4<AnimatedContentScope, b, Composer, Integer, Unit> profileRoute = ComposableSingletons$MainScreenKt::lambda__932226285$lambda$0;
        _lambda$_932226285 = new ComposableLambdaImpl(-932226285, profileRoute, false);
        Function3<AnimatedVisibilityScope, Composer, Integer, Unit> indicator = ComposableSingletons$MainScreenKt::lambda_734089501$lambda$1;
        lambda$734089501 = new ComposableLambdaImpl(734089501, indicator, false);
    }

    /**
     * Unlike the home screen bodies, this one has no skip test on changed, so the circle is
     * emitted on every call. ShadowKt.shadow receives 4.0F, the circle shape and the red color,
     * and that modifier, with the red color and shape again, goes to a.b before Box.
     */
    private static final Unit lambda_734089501$lambda$1(AnimatedVisibilityScope scope, Composer composer, int changed) {
        Modifier modifier = g.m(Modifier.Companion.INSTANCE, 4.0F);
        RoundedCornerShape shape = RoundedCornerShapeKt.CircleShape;
        AppColors appColors = AppColors.INSTANCE;
        Modifier withGlow = ShadowKt.shadow(modifier, 4.0F, shape, appColors.getPlayRed_0d7_KjU(), 12);
        BoxKt.Box(a.b(withGlow, appColors.getPlayRed_0d7_KjU(), shape), composer, 0);
        return Unit.INSTANCE;
    }

    /**
     * Shows ProfileScreen with the fixed string "1.1" as its first argument.
     */
    private static final Unit lambda__932226285$lambda$0(AnimatedContentScope scope, b backStackEntry, Composer composer, int changed) {
        ProfileAndFavoritesKt.ProfileScreen("1.1", composer, 6, 0);
        return Unit.INSTANCE;
    }

    /**
     * Both getters return the instances built in the static block.
     */
    public final Function4<AnimatedContentScope, b, Composer, Integer, Unit> getLambda$_932226285$MainApp_release() {
        return _lambda$_932226285;
    }

    public final Function3<AnimatedVisibilityScope, Composer, Integer, Unit> getLambda$734089501$MainApp_release() {
        return lambda$734089501;
    }
}
