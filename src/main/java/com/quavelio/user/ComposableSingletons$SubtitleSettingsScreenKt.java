/*
 * Supplies two fixed composable lambdas: a back icon labelled "الرجوع" (back), and a row with a
 * dot and the text "LIVE PREVIEW". The row is built by direct composer calls. The static block
 * wraps both bodies in yb0 with their integer keys, and the getters return those same objects on
 * every call.
 */
package com.quavelio.user;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.f;
import androidx.compose.foundation.layout.g;
import androidx.compose.ui.node.e$a;

import com.quavelio.core.AppColors;

import unnamed.b85;
import unnamed.c70;
import unnamed.cn1;
import unnamed.d10;
import unnamed.gg0;
import unnamed.gg0$a$a;
import unnamed.gx;
import unnamed.ha0;
import unnamed.hp;
import unnamed.jg0;
import unnamed.ji2;
import unnamed.kg0;
import unnamed.l6;
import unnamed.lo;
import unnamed.lw2;
import unnamed.n02;
import unnamed.p14;
import unnamed.pf3;
import unnamed.r6;
import unnamed.t14;
import unnamed.tn;
import unnamed.v14;
import unnamed.vj1;
import unnamed.vv1;
import unnamed.vz4;
import unnamed.xa1;
import unnamed.yb0;

public final class ComposableSingletons$SubtitleSettingsScreenKt {
    public static final ComposableSingletons$SubtitleSettingsScreenKt INSTANCE = new ComposableSingletons$SubtitleSettingsScreenKt();
    private static cn1<kg0, Integer, b85> lambda$1123331759;
    private static cn1<kg0, Integer, b85> lambda$849843629;

    // Composable lambda singletons, each keyed by its compile-time hash.
    static {
        lambda$1123331759 = new yb0(1123331759,
                (cn1<kg0, Integer, b85>) (composer, i) -> lambda_1123331759$lambda$0(composer, i), false);
        lambda$849843629 = new yb0(849843629,
                (cn1<kg0, Integer, b85>) (composer, i) -> lambda_849843629$lambda$2(composer, i), false);
    }

    /**
     * When the two low bits of i equal 2 and composer.s() returns true, only composer.v() runs.
     * Otherwise the icon from lo.a() is emitted through vv1.a in the TextPrimary color.
     */
    private static final b85 lambda_1123331759$lambda$0(kg0 composer, int i) {
        if ((i & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            vv1.a(lo.a(), "الرجوع", null, AppColors.INSTANCE.getTextPrimary_0d7_KjU(), composer, 3120, 4);
        }
        return b85.a;
    }

    private static final b85 lambda_849843629$lambda$2(kg0 composer, int i) {
        if ((i & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            // Row holding a small colored dot followed by the preview label.
            lw2.a companion = lw2.a.a;
            lw2 padded = f.g(companion, 8.0f, 3.0f);
            v14 rowMeasurePolicy = t14.a(tn.a, l6.a.k, composer, 48);
            // The key hash is read before the node is set up. Below it is compared with the value
            // from composer.f() to decide whether r6.c must store it again.
            int compositeKeyHash = composer.C();
            pf3 currentCompositionLocalScope = composer.y();
            lw2 modifier = jg0.c(composer, padded);
            e$a nodeFactory = gg0.a.b_3;
            if (composer.t() == null) {
                d10.d();
                throw null;
            }
            composer.r();
            // The result of composer.m() chooses between composer.l(nodeFactory) and composer.z().
            // A true result here also forces the r6.c call below.
            if (composer.m()) {
                composer.l(nodeFactory);
            } else {
                composer.z();
            }
            ji2.p(composer, gg0.a.e_3, rowMeasurePolicy);
            ji2.p(composer, gg0.a.d_3, currentCompositionLocalScope);
            gg0$a$a composeUiNodeSetter = gg0.a.f;
            // r6.c runs when composer.m() is true, or when n02.a finds that the stored value no
            // longer equals compositeKeyHash; when they match it is skipped.
            if (composer.m() || !n02.a(composer.f(), Integer.valueOf(compositeKeyHash))) {
                r6.c(compositeKeyHash, composer, compositeKeyHash, composeUiNodeSetter);
            }
            ji2.p(composer, gg0.a.c_3, modifier);
            // The children follow in this order: gx.a with g.m(companion, 6.0f) and the ha0.d
            // value, then hp.c with g.p(companion, 6.0f), then the "LIVE PREVIEW" text with c70.f,
            // xa1.d(9) and vj1.q.
            gx.a(a.b(g.m(companion, 6.0f), ha0.d(4280468830L), p14.a), composer, 0);
            hp.c(composer, g.p(companion, 6.0f));
            vz4.b("LIVE PREVIEW", null, c70.f, xa1.d(9), vj1.q, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
            // This pairs with composer.r() above. The children emitted between the two calls are
            // the ones inside this row, so any new child must go before this line.
            composer.H();
        }
        return b85.a;
    }

    public final cn1<kg0, Integer, b85> getLambda$1123331759$MainApp_release() {
        return lambda$1123331759;
    }

    public final cn1<kg0, Integer, b85> getLambda$849843629$MainApp_release() {
        return lambda$849843629;
    }
}
