/*
 * Supplies nine fixed pieces of search-screen UI, each stored as a static yb0 wrapper keyed by the
 * integer in its field name and handed out by a matching getter. Each public static method
 * forwards to one private body. Five bodies open a box node from gx.d(l6.a.e, false) and write a
 * measure policy, a local map, the composite key hash and a materialized modifier into it. Each
 * then draws one child and closes with composer.H(). The empty-search body reads the
 * lambda$40340764 field at run time and passes it as the content of us4.a, so the large search
 * icon is drawn inside that surface. Colors come from AppColors and SearchScreenKt.PrimaryRed.
 */
package com.quavelio.user;

import androidx.compose.foundation.layout.f;
import androidx.compose.foundation.layout.g;
import androidx.compose.ui.node.e$a;

import com.quavelio.R;
import com.quavelio.core.AppColors;

import unnamed.b85;
import unnamed.c70;
import unnamed.cf0;
import unnamed.cn1;
import unnamed.d10;
import unnamed.df0;
import unnamed.ef0;
import unnamed.en1;
import unnamed.et3;
import unnamed.ff0;
import unnamed.g32;
import unnamed.gg0;
import unnamed.gg0$a$a;
import unnamed.gx;
import unnamed.gx0;
import unnamed.hp;
import unnamed.i72;
import unnamed.jg0;
import unnamed.ji2;
import unnamed.kc0;
import unnamed.kg0;
import unnamed.l6;
import unnamed.lo;
import unnamed.lw2;
import unnamed.mc0;
import unnamed.n02;
import unnamed.n90;
import unnamed.nc0;
import unnamed.nw4;
import unnamed.or2;
import unnamed.p14;
import unnamed.p90;
import unnamed.pc0;
import unnamed.pf3;
import unnamed.q64;
import unnamed.r6;
import unnamed.rc0;
import unnamed.tn;
import unnamed.us4;
import unnamed.v50;
import unnamed.vj1;
import unnamed.vv1;
import unnamed.vz4;
import unnamed.w14;
import unnamed.xa1;
import unnamed.yb0;

public final class ComposableSingletons$SearchScreenKt {
    public static final ComposableSingletons$SearchScreenKt INSTANCE = new ComposableSingletons$SearchScreenKt();

    /**
     * Fields typed cn1 take only the composer and int. Fields typed en1 add a leading receiver:
     * w14 for the two button bodies, or i72 for the loading body.
     */
    private static cn1<kg0, Integer, b85> _lambda$_321996448 = new yb0(-321996448, new kc0((byte) 1), false);

    private static cn1<kg0, Integer, b85> lambda$1803638027 = new yb0(1803638027, new cf0(), false);

    private static en1<w14, kg0, Integer, b85> _lambda$_237602956 = new yb0(-237602956, new mc0((byte) 1), false);

    private static cn1<kg0, Integer, b85> lambda$40340764 = new yb0(40340764, new nc0((byte) 1), false);

    private static cn1<kg0, Integer, b85> _lambda$_568199925 = new yb0(-568199925, new df0((byte) 0), false);

    /**
     * This is the only field whose receiver is i72. Its body ignores scope and sizes itself from
     * modifiers alone.
     */
    private static en1<i72, kg0, Integer, b85> _lambda$_1478219699 = new yb0(-1478219699, new pc0((byte) 1), false);

    private static cn1<kg0, Integer, b85> _lambda$_1079480198 = new yb0(-1079480198, new ef0(), false);

    private static cn1<kg0, Integer, b85> _lambda$_1243700423 = new yb0(-1243700423, new rc0((byte) 1), false);

    private static en1<w14, kg0, Integer, b85> lambda$1187582852 = new yb0(1187582852, new ff0(), false);

    // Entry points used by the lambda classes that back the composable singletons.
    public static b85 largeSearchIconContent(kg0 composer, int i) {
        return lambda_40340764$lambda$5(composer, i);
    }

    public static b85 errorMarkContent(kg0 composer, int i) {
        return lambda__1243700423$lambda$13(composer, i);
    }

    public static b85 clearIconContent(kg0 composer, int i) {
        return lambda_1803638027$lambda$2(composer, i);
    }

    public static b85 mediumSearchIconContent(kg0 composer, int i) {
        return lambda__1079480198$lambda$11(composer, i);
    }

    public static b85 emptySearchContent(kg0 composer, int i) {
        return lambda__568199925$lambda$7(composer, i);
    }

    public static b85 retryButtonContent(w14 OutlinedButton, kg0 composer, int i) {
        return lambda_1187582852$lambda$14(OutlinedButton, composer, i);
    }

    public static b85 backIconContent(kg0 composer, int i) {
        return lambda__321996448$lambda$1(composer, i);
    }

    public static b85 loadingContent(i72 scope, kg0 composer, int i) {
        return lambda__1478219699$lambda$9(scope, composer, i);
    }

    public static b85 clearAllButtonContent(w14 OutlinedButton, kg0 composer, int i) {
        return lambda__237602956$lambda$3(OutlinedButton, composer, i);
    }

    private static final b85 lambda_1187582852$lambda$14(w14 OutlinedButton, kg0 composer, int i) {
        // Body runs unless i & 17 equals 16 and composer.s() is true. For i=0 the result is 0,
        // which is not 16, so the label is drawn.
        if ((i & 17) != 16 || !composer.s()) {
            vz4.b("\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629", null, c70.f, xa1.d(13), vj1.q, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
        } else {
            composer.v();
        }
        return b85.a;
    }

    private static final b85 lambda_1803638027$lambda$2(kg0 composer, int i) {
        // Same test, written skip-first. For i=2 the result is 2 & 3 = 2, so if composer.s() is
        // true only composer.v() runs. For i=3 the icon is drawn.
        if ((i & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            // The only icon here given both a text description and the TextSecondary tint, at 16
            // units.
            vv1.a(v50.a(), "\u0645\u0633\u062d", g.m(lw2.a.a, 16.0f), AppColors.INSTANCE.getTextSecondary_0d7_KjU(), composer, 3504, 0);
        }
        return b85.a;
    }

    private static final b85 lambda_40340764$lambda$5(kg0 composer, int i) {
        if ((i & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            // Box measure policy aligned by l6.a.e. The bodies at 244, 278, 311 and 357 use the
            // same call.
            or2 measurePolicy = gx.d(l6.a.e, false);
            // The hash and local map are read before the node opens so they can be written into it
            // at 227 to 231.
            int compositeKeyHash = composer.C();
            pf3 localMap = composer.y();
            lw2.a modifier = lw2.a.a;
            lw2 materialized = jg0.c(composer, modifier);
            gg0.b_3.getClass();
            e$a factory = gg0.a.b_3;
            // The body needs composer.t() to be non-null. Otherwise d10.d() is called, and if that
            // returns, throw null raises a NullPointerException.
            if (composer.t() == null) {
                d10.d();
                throw null;
            }
            composer.r();
            // When composer.m() is true a new node is built through factory; otherwise
            // composer.z() is called instead.
            if (composer.m()) {
                composer.l(factory);
            } else {
                composer.z();
            }
            ji2.p(composer, gg0.a.e_3, measurePolicy);
            ji2.p(composer, gg0.a.d_3, localMap);
            gg0$a$a setCompositeKeyHash = gg0.a.f;
            // The hash is written only when composer.m() is true or n02.a(composer.f(),
            // compositeKeyHash) is false. This skips the write when neither holds.
            if (composer.m() || !n02.a(composer.f(), compositeKeyHash)) {
                r6.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            // The materialized modifier is written last, after the measure policy, the local map
            // and the hash.
            ji2.p(composer, gg0.a.c_3, materialized);
            // Draws a 32-unit icon in PrimaryRed. The body at 268 is the same apart from its
            // 28-unit size.
            vv1.a(q64.a(), null, g.m(modifier, 32.0f), SearchScreenKt.PrimaryRed, composer, 3504, 0);
            // Closes the node opened at 221. Dropping this would leave the group unbalanced for
            // the rest of composition.
            composer.H();
        }
        return b85.a;
    }

    private static final b85 lambda__1079480198$lambda$11(kg0 composer, int i) {
        if ((i & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            or2 measurePolicy = gx.d(l6.a.e, false);
            int compositeKeyHash = composer.C();
            pf3 localMap = composer.y();
            lw2.a modifier = lw2.a.a;
            lw2 materialized = jg0.c(composer, modifier);
            gg0.b_3.getClass();
            e$a factory = gg0.a.b_3;
            if (composer.t() == null) {
                d10.d();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.l(factory);
            } else {
                composer.z();
            }
            ji2.p(composer, gg0.a.e_3, measurePolicy);
            ji2.p(composer, gg0.a.d_3, localMap);
            gg0$a$a setCompositeKeyHash = gg0.a.f;
            if (composer.m() || !n02.a(composer.f(), compositeKeyHash)) {
                r6.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            ji2.p(composer, gg0.a.c_3, materialized);
            vv1.a(q64.a(), null, g.m(modifier, 28.0f), SearchScreenKt.PrimaryRed, composer, 3504, 0);
            composer.H();
        }
        return b85.a;
    }

    private static final b85 lambda__1243700423$lambda$13(kg0 composer, int i) {
        if ((i & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            or2 measurePolicy = gx.d(l6.a.e, false);
            int compositeKeyHash = composer.C();
            pf3 localMap = composer.y();
            // No size modifier here, so the box takes its size from the text child.
            lw2 materialized = jg0.c(composer, lw2.a.a);
            gg0.b_3.getClass();
            e$a factory = gg0.a.b_3;
            if (composer.t() == null) {
                d10.d();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.l(factory);
            } else {
                composer.z();
            }
            ji2.p(composer, gg0.a.e_3, measurePolicy);
            ji2.p(composer, gg0.a.d_3, localMap);
            gg0$a$a setCompositeKeyHash = gg0.a.f;
            if (composer.m() || !n02.a(composer.f(), compositeKeyHash)) {
                r6.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            ji2.p(composer, gg0.a.c_3, materialized);
            // A "!" mark at size 32 with weight vj1.s, heavier than the vj1.q used by the labels.
            vz4.b("!", null, SearchScreenKt.PrimaryRed, xa1.d(32), vj1.s, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
            composer.H();
        }
        return b85.a;
    }

    private static final b85 lambda__1478219699$lambda$9(i72 scope, kg0 composer, int i) {
        if ((i & 17) != 16 || !composer.s()) {
            lw2.a modifier = lw2.a.a;
            // g.e(modifier, 1.0f) is applied first, then f.f adds 16 units. Both apply to the box,
            // not to its child.
            lw2 boxModifier = f.f(g.e(modifier, 1.0f), 16.0f);
            or2 measurePolicy = gx.d(l6.a.e, false);
            int compositeKeyHash = composer.C();
            pf3 localMap = composer.y();
            lw2 materialized = jg0.c(composer, boxModifier);
            gg0.b_3.getClass();
            e$a factory = gg0.a.b_3;
            if (composer.t() == null) {
                d10.d();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.l(factory);
            } else {
                composer.z();
            }
            ji2.p(composer, gg0.a.e_3, measurePolicy);
            ji2.p(composer, gg0.a.d_3, localMap);
            gg0$a$a setCompositeKeyHash = gg0.a.f;
            if (composer.m() || !n02.a(composer.f(), compositeKeyHash)) {
                r6.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            ji2.p(composer, gg0.a.c_3, materialized);
            // et3.a gets a 26-unit square, PrimaryRed and 2.5f. Flags 438 and 24 are passed as
            // given.
            et3.a(g.m(modifier, 26.0f), SearchScreenKt.PrimaryRed, 2.5f, 0L, 0, composer, 438, 24);
            composer.H();
        } else {
            composer.v();
        }
        return b85.a;
    }

    private static final b85 lambda__237602956$lambda$3(w14 OutlinedButton, kg0 composer, int i) {
        if ((i & 17) != 16 || !composer.s()) {
            // Icon and text share the TextMuted tint. The icon is 15 units and is followed by a
            // 4-unit spacer, as in the downloads button.
            vv1.a(gx0.a(), null, g.m(lw2.a.a, 15.0f), AppColors.INSTANCE.getTextMuted_0d7_KjU(), composer, 3504, 0);
            hp.c(composer, g.p(lw2.a.a, 4.0f));
            // Label text comes from R.string.clear_all via g32.h. Passing null for the weight slot
            // goes with the different flags 3456 and 131058.
            vz4.b(g32.h(composer, R.string.clear_all), null, AppColors.INSTANCE.getTextMuted_0d7_KjU(), xa1.d(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
        } else {
            composer.v();
        }
        return b85.a;
    }

    private static final b85 lambda__321996448$lambda$1(kg0 composer, int i) {
        if ((i & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            or2 measurePolicy = gx.d(l6.a.e, false);
            int compositeKeyHash = composer.C();
            pf3 localMap = composer.y();
            lw2.a modifier = lw2.a.a;
            lw2 materialized = jg0.c(composer, modifier);
            gg0.b_3.getClass();
            e$a factory = gg0.a.b_3;
            if (composer.t() == null) {
                d10.d();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.l(factory);
            } else {
                composer.z();
            }
            ji2.p(composer, gg0.a.e_3, measurePolicy);
            ji2.p(composer, gg0.a.d_3, localMap);
            gg0$a$a setCompositeKeyHash = gg0.a.f;
            if (composer.m() || !n02.a(composer.f(), compositeKeyHash)) {
                r6.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            ji2.p(composer, gg0.a.c_3, materialized);
            // The content description is read from R.string.back through g32.h, and the flag
            // passed becomes 3456 instead of 3504.
            vv1.a(lo.a(), g32.h(composer, R.string.back), g.m(modifier, 18.0f), AppColors.INSTANCE.getTextPrimary_0d7_KjU(), composer, 3456, 0);
            composer.H();
        }
        return b85.a;
    }

    private static final b85 lambda__568199925$lambda$7(kg0 composer, int i) {
        if ((i & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            lw2.a modifier = lw2.a.a;
            // f.g gives the column 20 units on one axis and 32 on the other.
            lw2 columnModifier = f.g(modifier, 20.0f, 32.0f);
            // Column measure policy from n90.a using tn.c and l6.a.m.
            p90 measurePolicy = n90.a(tn.c, l6.a.m, composer, 48);
            int compositeKeyHash = composer.C();
            pf3 localMap = composer.y();
            lw2 materialized = jg0.c(composer, columnModifier);
            gg0.b_3.getClass();
            e$a factory = gg0.a.b_3;
            if (composer.t() == null) {
                d10.d();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.l(factory);
            } else {
                composer.z();
            }
            ji2.p(composer, gg0.a.e_3, measurePolicy);
            ji2.p(composer, gg0.a.d_3, localMap);
            gg0$a$a setCompositeKeyHash = gg0.a.f;
            if (composer.m() || !n02.a(composer.f(), compositeKeyHash)) {
                r6.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            ji2.p(composer, gg0.a.c_3, materialized);
            // A 64-unit us4.a surface with shape p14.a and color c70.b(0.12f, PrimaryRed). Its
            // content is the lambda$40340764 wrapper, so changing that field changes this icon
            // too.
            us4.a(g.m(modifier, 64.0f), p14.a, c70.b(0.12f, SearchScreenKt.PrimaryRed), 0L, 0.0f, 0.0f, null, lambda$40340764, composer, 12583302, 120);
            hp.c(composer, g.g(modifier, 16.0f));
            AppColors appColors = AppColors.INSTANCE;
            // The title is size 17 with weight vj1.q and an nw4(3) argument; the body text at 421
            // shares that nw4(3).
            vz4.b("\u0639\u0646 \u0645\u0627\u0630\u0627 \u062a\u0628\u062d\u062b \u0627\u0644\u064a\u0648\u0645\u061f", null, appColors.getTextPrimary_0d7_KjU(), xa1.d(17), vj1.q, null, 0L, new nw4(3), 0L, 0, false, 0, 0, null, composer, 200070, 0, 130514);
            hp.c(composer, g.g(modifier, 8.0f));
            // The body text is size 12.5, TextSecondary, and puts xa1.d(18) in the slot the title
            // leaves as 0L.
            vz4.b("\u064a\u0645\u0643\u0646\u0643 \u0627\u0644\u0628\u062d\u062b \u0639\u0646 \u0627\u0644\u0623\u0641\u0644\u0627\u0645 \u0648\u0627\u0644\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0648\u0627\u0644\u0645\u0645\u062b\u0644\u064a\u0646 \u0623\u0648 \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u0627\u0642\u062a\u0631\u0627\u062d\u0627\u062a \u0627\u0644\u0633\u0631\u064a\u0639\u0629 \u0641\u064a \u0627\u0644\u0623\u0639\u0644\u0649.", null, appColors.getTextSecondary_0d7_KjU(), xa1.c(12.5d), null, null, 0L, new nw4(3), xa1.d(18), 0, false, 0, 0, null, composer, 3462, 6, 129522);
            // Closes the column node opened at 403.
            composer.H();
        }
        return b85.a;
    }

    /**
     * Each getter returns the static field as stored. No code in this class reassigns these
     * fields, so every call yields the same wrapper instance.
     */
    public final cn1<kg0, Integer, b85> getLambda$_1079480198$MainApp_release() {
        return _lambda$_1079480198;
    }

    public final cn1<kg0, Integer, b85> getLambda$_1243700423$MainApp_release() {
        return _lambda$_1243700423;
    }

    public final en1<i72, kg0, Integer, b85> getLambda$_1478219699$MainApp_release() {
        return _lambda$_1478219699;
    }

    public final en1<w14, kg0, Integer, b85> getLambda$_237602956$MainApp_release() {
        return _lambda$_237602956;
    }

    public final cn1<kg0, Integer, b85> getLambda$_321996448$MainApp_release() {
        return _lambda$_321996448;
    }

    public final cn1<kg0, Integer, b85> getLambda$_568199925$MainApp_release() {
        return _lambda$_568199925;
    }

    public final en1<w14, kg0, Integer, b85> getLambda$1187582852$MainApp_release() {
        return lambda$1187582852;
    }

    public final cn1<kg0, Integer, b85> getLambda$1803638027$MainApp_release() {
        return lambda$1803638027;
    }

    public final cn1<kg0, Integer, b85> getLambda$40340764$MainApp_release() {
        return lambda$40340764;
    }
}
