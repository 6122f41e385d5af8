/*
 * Holds five static composable lambdas. Each is a yb0 built from a numeric key, a separate lambda
 * object and false, and a getter whose name carries that key returns it. The public render methods
 * forward to private bodies. Every body first tests the low two bits of $changed: when they equal
 * 2 and $composer.s() is true, it calls only $composer.v(); otherwise it emits its content. Then
 * it returns b85.a.
 */
package com.quavelio.live;

import androidx.compose.foundation.layout.f;
import androidx.compose.foundation.layout.g;

import unnamed.b85;
import unnamed.c70;
import unnamed.cn1;
import unnamed.ha0;
import unnamed.kg0;
import unnamed.km1;
import unnamed.kw1;
import unnamed.lw2;
import unnamed.nd0;
import unnamed.od0;
import unnamed.pd0;
import unnamed.qd0;
import unnamed.v50;
import unnamed.vj1;
import unnamed.vv1;
import unnamed.vz4;
import unnamed.x90;
import unnamed.xa1;
import unnamed.yb0;

public final class ComposableSingletons$ProLiveScreenKt {

    /**
     * Single shared instance; the lambdas live in static fields, so each is created once when the
     * class loads.
     */
    public static final ComposableSingletons$ProLiveScreenKt INSTANCE = new ComposableSingletons$ProLiveScreenKt();

    /**
     * The first yb0 argument is the key that reappears in the matching getter name below.
     */
    private static cn1<kg0, Integer, b85> emptyContent = new yb0(831155306,
            new nd0(), false);

    private static cn1<kg0, Integer, b85> fullScreenLabel = new yb0(1596990615,
            new od0(), false);

    private static cn1<kg0, Integer, b85> retryLabel = new yb0(-1719174628, new pd0(),
            false);

    private static cn1<kg0, Integer, b85> backLabel = new yb0(1752270099,
            new qd0((byte) 0), false);

    private static cn1<kg0, Integer, b85> clearLabel = new yb0(-1669490020,
            new x90((byte) 1), false);

    // Entry points invoked by the lambda classes backing the composable singletons.
    public static b85 renderEmptyContent(kg0 $composer, int $changed) {
        return emptyContent$lambda$1$lambda$0($composer, $changed);
    }

    public static b85 renderClearLabel(kg0 $composer, int $changed) {
        return clearLabel$lambda$12$lambda$11($composer, $changed);
    }

    public static b85 renderFullScreenLabel(kg0 $composer, int $changed) {
        return fullScreenLabel$lambda$4$lambda$3($composer, $changed);
    }

    public static b85 renderRetryLabel(kg0 $composer, int $changed) {
        return retryLabel$lambda$7$lambda$6($composer, $changed);
    }

    public static b85 renderBackLabel(kg0 $composer, int $changed) {
        return backLabel$lambda$10$lambda$9($composer, $changed);
    }

    /**
     * Has no content branch, so whatever $changed holds it emits nothing and returns b85.a.
     */
    private static final b85 emptyContent$lambda$1$lambda$0(kg0 $composer, int $changed) {
        // For $changed = 6, 6 & 3 is 2, so s() decides; for $changed = 1 the bits give 1 and the
        // body goes straight to the return.
        if (($changed & 3) == 2 && $composer.s()) {
            $composer.v();
        }
        return b85.a;
    }

    private static final b85 fullScreenLabel$lambda$4$lambda$3(kg0 $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.s()) {
            $composer.v();
        } else {
            kw1 icon = km1.a();
            // The icon is sized with g.m at 20 and tinted with c70.f, unlike the clear body's
            // icon, which is sized at 14 with c70.d.
            vv1.a(icon, "\u0645\u0644\u0621 \u0627\u0644\u0634\u0627\u0634\u0629",
                    g.m(lw2.a.a, 20.0F),
                    c70.f, $composer, 3504, 0);
        }
        return b85.a;
    }

    private static final b85 retryLabel$lambda$7$lambda$6(kg0 $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.s()) {
            $composer.v();
        } else {
            // Text is padded through f.g by 14 and 6; the trailing zeros, nulls and false fill the
            // remaining vz4.b parameters.
            vz4.b("\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629",
                    f.g(lw2.a.a, 14.0F, 6.0F),
                    c70.f,
                    xa1.d(11),
                    vj1.q, null,
                    0L, null, 0L, 0, false, 0, 0, null, $composer, 200118, 0, 131024);
        }
        return b85.a;
    }

    private static final b85 backLabel$lambda$10$lambda$9(kg0 $composer, int $changed) {
        // Negated form of the other bodies' test, so it draws when the bits differ from 2 or s()
        // is false, and calls v() otherwise.
        if (($changed & 3) != 2 || !$composer.s()) {
            // This colour comes from ha0.d on a literal long, where the retry body passes c70.f in
            // the same slot.
            long colorBackgroundDark = ha0.d(4281908728L);
            long colorSecondary = xa1.d(11);
            vj1 fontWeightSemibold = vj1.q;
            vz4.b("\u0627\u0644\u0639\u0648\u062f\u0629 \u0644\u0644\u062e\u0644\u0641",
                    f.g(lw2.a.a, 14.0F, 6.0F), colorBackgroundDark, colorSecondary, fontWeightSemibold, null,
                    0L, null, 0L, 0, false, 0, 0, null, $composer, 200118, 0, 131024);
        } else {
            $composer.v();
        }
        return b85.a;
    }

    private static final b85 clearLabel$lambda$12$lambda$11(kg0 $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.s()) {
            $composer.v();
        } else {
            kw1 icon = v50.a();
            vv1.a(icon, "\u0645\u0633\u062d",
                    g.m(lw2.a.a, 14.0F),
                    c70.d, $composer, 3504, 0);
        }
        return b85.a;
    }

    public final cn1<kg0, Integer, b85> getLambda$831155306$MainApp_release() {
        return emptyContent;
    }

    public final cn1<kg0, Integer, b85> getLambda$1596990615$MainApp_release() {
        return fullScreenLabel;
    }

    /**
     * The underscore in this getter name replaces the minus sign of the key -1719174628.
     */
    public final cn1<kg0, Integer, b85> getLambda$_1719174628$MainApp_release() {
        return retryLabel;
    }

    public final cn1<kg0, Integer, b85> getLambda$1752270099$MainApp_release() {
        return backLabel;
    }

    public final cn1<kg0, Integer, b85> getLambda$_1669490020$MainApp_release() {
        return clearLabel;
    }
}
