package com.zenrotor.sdkmaster.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Drawables from the files in assets/. A missing or unreadable file gives a transparent drawable,
 * so callers always get a non-null result.
 */
public class ResourceLoader {
    private static final String TAG = "ResourceLoader";

    public static Drawable getBitmapDrawableFromAssets(Context context, String name) {
        Bitmap bitmap = decode(context, name);
        if (bitmap == null) {
            return new ColorDrawable(Color.TRANSPARENT);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Loads a raw .9.png (assets are not compiled by aapt, so the 1-px border is still there): the
     * top/left black markers give the stretch areas, the right/bottom markers the content padding.
     */
    public static Drawable getNinePatchDrawableFromAssets(Context context, String name) {
        Bitmap raw = decode(context, name);
        // A nine-patch needs a 1-px border on every side plus at least one inner pixel; smaller or
        // unreadable images are drawn plain.
        if (raw == null || raw.getWidth() < 3 || raw.getHeight() < 3) {
            return getBitmapDrawableFromAssets(context, name);
        }
        // Inner size without the border, e.g. a 52×22 file gives 50×20.
        int w = raw.getWidth() - 2;
        int h = raw.getHeight() - 2;
        List<Integer> xDivs = markers(raw, true, 0);
        List<Integer> yDivs = markers(raw, false, 0);
        // The bottom row and right column hold the padding markers; the top row and left column
        // hold the stretch areas.
        List<Integer> xPad = markers(raw, true, raw.getHeight() - 1);
        List<Integer> yPad = markers(raw, false, raw.getWidth() - 1);
        // Padding runs from the edges to the first and last marked pixel: inner width 50 with a
        // bottom run from 10 to 40 gives left 10 and right 10.
        Rect padding = new Rect(
                xPad.isEmpty() ? 0 : xPad.get(0), yPad.isEmpty() ? 0 : yPad.get(0),
                xPad.isEmpty() ? 0 : w - xPad.get(xPad.size() - 1),
                yPad.isEmpty() ? 0 : h - yPad.get(yPad.size() - 1));
        // Crops the border so only the image content is drawn.
        Bitmap inner = Bitmap.createBitmap(raw, 1, 1, w, h);
        byte[] chunk = chunk(xDivs, yDivs, padding);
        return new NinePatchDrawable(context.getResources(), inner, chunk, padding, null);
    }

    private static Bitmap decode(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "asset not readable: " + name, e);
            return null;
        }
    }

    /**
     * Start/end pairs (inner-area coordinates) of the black runs on one border line: the row at
     * index `line` when horizontal, else the column at `line`.
     */
    private static List<Integer> markers(Bitmap bitmap, boolean horizontal, int line) {
        List<Integer> divs = new ArrayList<>();
        int length = (horizontal ? bitmap.getWidth() : bitmap.getHeight()) - 1;
        boolean inRun = false;
        // Skips the corner pixels at 0 and at length; i - 1 turns raw coordinates into inner ones.
        for (int i = 1; i < length; i++) {
            int pixel = horizontal ? bitmap.getPixel(i, line) : bitmap.getPixel(line, i);
            // Only exactly opaque black counts as a marker.
            boolean black = pixel == Color.BLACK;
            if (black != inRun) {
                divs.add(i - 1);
                inRun = black;
            }
        }
        // A run that reaches the far edge is closed at the inner length.
        if (inRun) {
            divs.add(length - 1);
        }
        return divs;
    }

    /** Serialized Res_png_9patch: header, padding, x/y divs and one "no colour" hint per patch. */
    private static byte[] chunk(List<Integer> xDivs, List<Integer> yDivs, Rect padding) {
        // One colour entry per patch: n x-divs cut each row into n + 1 pieces.
        int colors = (xDivs.size() + 1) * (yDivs.size() + 1);
        // The header is 32 bytes: 4 count bytes, two offsets, four padding ints and the colour
        // offset. One int follows per div and per colour. NinePatch reads the chunk in native byte
        // order.
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (xDivs.size() + yDivs.size() + colors))
                .order(ByteOrder.nativeOrder());
        // The first byte is the wasDeserialized flag; counts are single bytes.
        buffer.put((byte) 1).put((byte) xDivs.size()).put((byte) yDivs.size()).put((byte) colors);
        buffer.putInt(0).putInt(0);
        // The struct stores padding as left, right, top, bottom, which is not Rect's order.
        buffer.putInt(padding.left).putInt(padding.right).putInt(padding.top).putInt(padding.bottom);
        buffer.putInt(0);
        for (int x : xDivs) {
            buffer.putInt(x);
        }
        for (int y : yDivs) {
            buffer.putInt(y);
        }
        for (int i = 0; i < colors; i++) {
            // 1 is the "no colour" hint, so every patch is drawn from the bitmap.
            buffer.putInt(1);
        }
        return buffer.array();
    }
}
