// Stand-in for the Baidu face SDK's detector (not served). A face is the largest connected
// region of skin-coloured pixels (in a near-infrared frame: of pixels brighter than the frame's
// mean) that covers at least 1% of the frame and holds darker features such as eyes and a mouth;
// an empty or uniform frame has none. The search runs on a grid of about 64 cells across.
package com.baidu.idl.main.facesdk;

import com.baidu.idl.main.facesdk.model.BDFaceDetectListConf;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

import java.util.ArrayDeque;

public class FaceDetector {
    /** Part of the face box (left, top, right, bottom) per occlusion field, in BDFaceOcclusion's order. */
    private static final float[][] PARTS = {{.15f, .25f, .45f, .45f}, {.55f, .25f, .85f, .45f}, {.4f, .45f, .6f, .65f},
            {.3f, .7f, .7f, .85f}, {.1f, .5f, .3f, .75f}, {.7f, .5f, .9f, .75f}, {.35f, .85f, .65f, 1f}};

    public FaceInfo[] detect(BDFaceSDKCommon.DetectType type, BDFaceSDKCommon.AlignType alignType, BDFaceImageInstance image, FaceInfo[] faceInfos, BDFaceDetectListConf conf) {
        int step = Math.max(1, Math.min(image.width, image.height) / 64);
        int gw = image.width / step, gh = image.height / step;
        float mean = 0;
        for (int i = 0; i < gw * gh; i++) {
            mean += luma(image, (i % gw) * step + step / 2, (i / gw) * step + step / 2) / (float) (gw * gh);
        }
        boolean[] mask = new boolean[gw * gh];
        for (int i = 0; i < mask.length; i++) {
            mask[i] = inFace(type, image, (i % gw) * step + step / 2, (i / gw) * step + step / 2, mean);
        }
        // label the connected regions, keep the largest
        int[] label = new int[mask.length];
        int best = 0, bestSize = 0;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0, next = 1; start < mask.length; start++) {
            if (!mask[start] || label[start] != 0) continue;
            int size = 0;
            label[start] = next;
            queue.add(start);
            while (!queue.isEmpty()) {
                int i = queue.poll();
                size++;
                int x = i % gw;
                for (int n : new int[]{x > 0 ? i - 1 : -1, x < gw - 1 ? i + 1 : -1, i - gw, i + gw}) {
                    if (n >= 0 && n < mask.length && mask[n] && label[n] == 0) {
                        label[n] = next;
                        queue.add(n);
                    }
                }
            }
            if (size > bestSize) {
                best = next;
                bestSize = size;
            }
            next++;
        }
        if (bestSize * 100 < mask.length) return null;
        int left = gw, top = gh, right = -1, bottom = -1;
        for (int i = 0; i < label.length; i++) {
            if (label[i] != best) continue;
            left = Math.min(left, i % gw);
            right = Math.max(right, i % gw);
            top = Math.min(top, i / gw);
            bottom = Math.max(bottom, i / gw);
        }
        // features: cells inside the region's row span that are not part of it
        int holes = 0;
        for (int y = top; y <= bottom; y++) {
            int first = -1, last = -1;
            for (int x = left; x <= right; x++) {
                if (label[y * gw + x] == best) {
                    if (first < 0) first = x;
                    last = x;
                }
            }
            for (int x = first + 1; x < last; x++) {
                if (label[y * gw + x] != best) holes++;
            }
        }
        if (holes < 2) return null;
        // the box to the pixel: the skin within the region's cells and one cell around them
        int x0 = Math.max(0, (left - 1) * step), x1 = Math.min(image.width, (right + 2) * step);
        int y0 = Math.max(0, (top - 1) * step), y1 = Math.min(image.height, (bottom + 2) * step);
        float l = x1, t = y1, r = x0, b = y0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                if (inFace(type, image, x, y, mean)) {
                    l = Math.min(l, x);
                    r = Math.max(r, x + 1);
                    t = Math.min(t, y);
                    b = Math.max(b, y + 1);
                }
            }
        }
        FaceInfo face = new FaceInfo();
        face.width = r - l;
        face.height = b - t;
        face.centerX = l + face.width / 2;
        face.centerY = t + face.height / 2;
        face.landmarks = new float[]{l, t, r, t, r, b, l, b};
        face.bluriness = bluriness(image, face.landmarks);
        float[] covered = new float[PARTS.length];
        for (int p = 0; p < PARTS.length; p++) {
            int cells = 0;
            int px0 = left + Math.round(PARTS[p][0] * (right - left)), px1 = left + Math.round(PARTS[p][2] * (right - left));
            int py0 = top + Math.round(PARTS[p][1] * (bottom - top)), py1 = top + Math.round(PARTS[p][3] * (bottom - top));
            for (int y = py0; y <= py1; y++) {
                for (int x = px0; x <= px1; x++) {
                    cells++;
                    if (label[y * gw + x] != best) covered[p]++;
                }
            }
            covered[p] /= cells;
        }
        face.occlusion.leftEye = covered[0];
        face.occlusion.rightEye = covered[1];
        face.occlusion.nose = covered[2];
        face.occlusion.mouth = covered[3];
        face.occlusion.leftCheek = covered[4];
        face.occlusion.rightCheek = covered[5];
        face.occlusion.chin = covered[6];
        return new FaceInfo[]{face};
    }

    private static boolean inFace(BDFaceSDKCommon.DetectType type, BDFaceImageInstance image, int x, int y, float mean) {
        return type == BDFaceSDKCommon.DetectType.DETECT_NIR ? luma(image, x, y) > mean : isSkin(image, x, y);
    }

    static int luma(BDFaceImageInstance image, int x, int y) {
        int i = (y * image.width + x) * 4;
        return (299 * (image.data[i] & 0xff) + 587 * (image.data[i + 1] & 0xff) + 114 * (image.data[i + 2] & 0xff)) / 1000;
    }

    /** Skin in YCbCr: Cr 133..173 and Cb 77..127, not darker than Y 60 (where hues are unsure). */
    static boolean isSkin(BDFaceImageInstance image, int x, int y) {
        int i = (y * image.width + x) * 4;
        int r = image.data[i] & 0xff, g = image.data[i + 1] & 0xff, b = image.data[i + 2] & 0xff;
        float cr = 128 + 0.5f * r - 0.4187f * g - 0.0813f * b, cb = 128 - 0.1687f * r - 0.3313f * g + 0.5f * b;
        return cr >= 133 && cr <= 173 && cb >= 77 && cb <= 127 && 299 * r + 587 * g + 114 * b >= 60000;
    }

    /** The box of the landmarks, clipped to the image: left, top, right, bottom (exclusive). */
    static int[] box(BDFaceImageInstance image, float[] landmarks, float scale) {
        float l = Float.MAX_VALUE, t = Float.MAX_VALUE, r = -Float.MAX_VALUE, b = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < landmarks.length; i += 2) {
            l = Math.min(l, landmarks[i]);
            r = Math.max(r, landmarks[i]);
            t = Math.min(t, landmarks[i + 1]);
            b = Math.max(b, landmarks[i + 1]);
        }
        float cx = (l + r) / 2, cy = (t + b) / 2, hw = (r - l) * scale / 2, hh = (b - t) * scale / 2;
        return new int[]{Math.max(0, Math.round(cx - hw)), Math.max(0, Math.round(cy - hh)),
                Math.min(image.width, Math.round(cx + hw)), Math.min(image.height, Math.round(cy + hh))};
    }

    /**
     * Compares luma steps over one pixel with steps over two: a sharp edge gives a ratio of their
     * squares near 1/2, an edge smeared over several pixels one near 1/4 or less. Maps 1/2 to 0 and
     * 1/4 to 1; a box with no steps at all is 1.
     */
    static float bluriness(BDFaceImageInstance image, float[] landmarks) {
        int[] box = box(image, landmarks, 1f);
        double one = 0, two = 0;
        for (int y = box[1]; y < box[3]; y++) {
            for (int x = box[0]; x + 2 < box[2]; x++) {
                int a = luma(image, x, y), d1 = luma(image, x + 1, y) - a, d2 = luma(image, x + 2, y) - a;
                one += d1 * d1;
                two += d2 * d2;
            }
        }
        return two == 0 ? 1f : (float) Math.max(0, Math.min(1, (0.5 - one / two) / 0.25));
    }
}
