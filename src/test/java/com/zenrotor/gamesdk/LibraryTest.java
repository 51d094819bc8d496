package com.zenrotor.gamesdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.msdk.api.ip.ad.f.l;
import com.bytedance.sdk.openadsdk.mediation.ad.ad.a.ad.ip;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.IoUtil;
import com.zenrotor.sdkmaster.dyxxbad.DYAdConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Library code with no caller: jobs 49 (DYAdConfig.Builder), 53 (msdk f.l conversion), 54 (getRandCh, IoUtil). */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void dyAdConfigBuilderCopiesItsSettings() throws Exception {
        // A build with no setter called gives autoPlay true, a 640 x 320 image size and a null
        // codeId.
        DYAdConfig.Builder builder = new DYAdConfig.Builder();
        DYAdConfig defaults = builder.build();
        assertTrue(defaults.isAutoPlay());
        assertEquals(640, defaults.getImageAcceptedWidth());
        assertEquals(320, defaults.getImageAcceptedHeight());
        assertNull(defaults.getCodeId());

        JSONObject extras = new JSONObject("{\"a\":1}");
        DYAdConfig config = builder.codeId("c1").autoPlay(false).orientation(DYAdConfig.HORIZONTAL).rewardName("金币")
                .rewardAmount(60).userId("u1").externalABVid(1, 2).extras(extras).build();
        builder.codeId("c2").rewardAmount(1);
        assertEquals("c1", config.getCodeId()); // a build is a copy: later builder calls do not reach it
        assertEquals(60, config.getRewardAmount());
        assertFalse(config.isAutoPlay());
        assertEquals(DYAdConfig.HORIZONTAL, config.getOrientation());
        assertArrayEquals(new int[]{1, 2}, config.getExternalABVid());
        // Extras are not copied: the config holds the very JSONObject that was passed.
        assertSame(extras, config.getExtras());
        assertNull(defaults.getCodeId());
        // updateCodeId changes the built config in place, unlike the builder calls above.
        config.updateCodeId("c3");
        assertEquals("c3", config.getCodeId());
    }

    @Test
    public void mediationConfigKeepsEveryValueUnderItsOwnName() throws Exception {
        Map<String, Integer> wo = new HashMap<>();
        wo.put("pangle", 1);
        String[] names = {"ad", "a", "u", "ip", "m", "mw", "f", "fm", "dx", "kk", "l", "hy"};
        // Every getter answers 100 plus its name's place in names, so a field that received
        // another getter's value shows the wrong number. Only "wo" answers the map.
        ip source = (ip) Proxy.newProxyInstance(ip.class.getClassLoader(), new Class<?>[]{ip.class},
                (proxy, method, args) -> method.getName().equals("wo") ? wo : 100 + indexOf(names, method.getName()));
        l config = l.ad(source);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], 100 + i, l.class.getField(names[i]).getInt(config));
        }
        // The map does not land in the field wo, which stays at 0.
        assertEquals(0, config.wo);
        // The source's map is changed after l.ad(source), so the next check shows that da does not
        // follow it.
        wo.put("gdt", 2);
        assertEquals("{pangle=1}", config.da.toString()); // a copy of the source's map
        // Both overloads answer null for a null source rather than throwing.
        assertNull(l.ad((ip) null));
        assertNull(l.ad((l) null));

        // the builder's setters, each into its field (as l.ad(source) relies on)
        l built = new l.ad(1).ad(2).a(3).u(4).ip(5).m(6).l(7).kk(8).dx(9).fm(10).f(11).mw(12).ad();
        // Fields are read in the order the setters were called, so the n-th number shows that the
        // n-th setter wrote the n-th field read.
        assertEquals("1 2 3 4 5 6 7 8 9 10 11 12", built.ad + " " + built.a + " " + built.hy + " " + built.dx + " "
                + built.kk + " " + built.l + " " + built.m + " " + built.ip + " " + built.u + " " + built.f + " "
                + built.fm + " " + built.mw);
    }

    @Test
    public void randomCharsAndStreamHelpers() {
        // 200 characters gives every allowed character many chances to appear. The pattern allows
        // no '0'.
        String rand = HttpParamsBuild.getRandCh(200);
        assertEquals(200, rand.length());
        assertTrue(rand, rand.matches("[1-9a-zA-Z]+"));
        // A length of zero or below gives an empty string, not an exception.
        assertEquals("", HttpParamsBuild.getRandCh(0));
        assertEquals("", HttpParamsBuild.getRandCh(-3));

        // Closing records close(). readString drops the line breaks and closes the stream;
        // readString1 keeps them and leaves it open.
        Closing in = new Closing("第一行\nline 2\n".getBytes());
        assertEquals("第一行line 2", IoUtil.readString(in));
        assertTrue(in.closed);
        Closing in1 = new Closing("a\nb".getBytes());
        assertEquals("a\nb", IoUtil.readString1(in1));
        assertFalse(in1.closed);

        boolean[] closed = {false};
        // close() is overridden only to record the call. The bytes can still be read after it.
        ByteArrayOutputStream os = new ByteArrayOutputStream() {
            @Override
            public void close() throws IOException {
                closed[0] = true;
            }
        };
        IoUtil.writeString(os, "数据=1");
        // The written bytes must decode as UTF-8.
        assertEquals("数据=1", new String(os.toByteArray(), StandardCharsets.UTF_8));
        assertTrue(closed[0]);
    }

    /**
     * Throws for a name not in the list, so a getter unknown to the test fails loudly instead of
     * answering some number.
     */
    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException(name);
    }

    private static class Closing extends ByteArrayInputStream {
        boolean closed;

        Closing(byte[] bytes) {
            super(bytes);
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
