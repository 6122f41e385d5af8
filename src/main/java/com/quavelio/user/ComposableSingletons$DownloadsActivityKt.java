/*
 * Supplies two fixed pieces of downloads-screen UI, each stored as a static yb0 wrapper. The first
 * takes a w14 receiver and draws an icon, a 4-unit spacer and a label. The second draws an 18-unit
 * delete icon. The getters hand out the stored wrappers, and the public static methods forward to
 * the private bodies that hold the drawing code.
 */
package com.quavelio.user;

import androidx.compose.foundation.layout.g;

import unnamed.b85;
import unnamed.c70;
import unnamed.cn1;
import unnamed.di3;
import unnamed.en1;
import unnamed.gx0;
import unnamed.ha0;
import unnamed.hp;
import unnamed.ic0;
import unnamed.jc0;
import unnamed.kg0;
import unnamed.kw1;
import unnamed.lw2;
import unnamed.vj1;
import unnamed.vv1;
import unnamed.vz4;
import unnamed.w14;
import unnamed.xa1;
import unnamed.yb0;

public final class ComposableSingletons$DownloadsActivityKt {
    public static final ComposableSingletons$DownloadsActivityKt INSTANCE = new ComposableSingletons$DownloadsActivityKt();

    /**
     * The key -1108104648 matches the field name. The en1 type puts the w14 receiver ahead of the
     * composer and the int.
     */
    private static en1<w14, kg0, Integer, b85> _lambda$_1108104648 = new yb0(-1108104648, new ic0(), false);

    private static cn1<kg0, Integer, b85> _lambda$_1336549525 = new yb0(-1336549525, new jc0((byte) 0), false);

    // Entry points used by the lambda classes that back the composable singletons.
    public static b85 offlineWatchButtonContent(w14 TextButton, kg0 composer, int i) {
        return lambda__1108104648$lambda$0(TextButton, composer, i);
    }

    public static b85 deleteIconContent(kg0 composer, int i) {
        return lambda__1336549525$lambda$1(composer, i);
    }

    private static final b85 lambda__1108104648$lambda$0(w14 TextButton, kg0 composer, int i) {
        // Mask 17 tests bits 0 and 4 of i. For i=16 the result is 16, so the body is skipped only
        // when composer.s() is also true. For i=17 the result is 17, so it always draws.
        if ((i & 17) != 16 || !composer.s()) {
            kw1 icon = di3.a();
            long color = c70.b;
            lw2.a modifier = lw2.a.a;
            // The icon and the label both use color c70.b so they match, and the icon is 16 units
            // square.
            vv1.a(icon, null, g.m(modifier, 16.0f), color, composer, 3504, 0);
            hp.c(composer, g.p(modifier, 4.0f));
            vz4.b("\u0645\u0634\u0627\u0647\u062f\u0629 \u0623\u0648\u0641\u0644\u0627\u064a\u0646", null, color, xa1.d(12), vj1.q, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
        } else {
            composer.v();
        }
        return b85.a;
    }

    private static final b85 lambda__1336549525$lambda$1(kg0 composer, int i) {
        // Same test as the button body, but with mask 3 and value 2, because this body has no
        // receiver argument.
        if ((i & 3) != 2 || !composer.s()) {
            vv1.a(gx0.a(), "\u062d\u0630\u0641", g.m(lw2.a.a, 18.0f), ha0.d(4293870660L), composer, 3504, 0);
        } else {
            composer.v();
        }
        return b85.a;
    }

    public final en1<w14, kg0, Integer, b85> getLambda$_1108104648$MainApp_release() {
        return _lambda$_1108104648;
    }

    public final cn1<kg0, Integer, b85> getLambda$_1336549525$MainApp_release() {
        return _lambda$_1336549525;
    }
}
