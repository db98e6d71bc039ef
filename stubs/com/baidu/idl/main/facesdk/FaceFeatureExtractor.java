// Stand-in for the Baidu face SDK's feature extractor (not served). A feature is the mean luma
// of 16 x 16 cells over the inner face (the middle of the box across, from 20% to 85% down),
// less its mean and scaled to unit length: 256 floats, 1024 bytes. Two features compare by
// their cosine as a score from 0 to 100.
package com.baidu.idl.main.facesdk;

import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;

import java.nio.ByteBuffer;

public class FaceFeatureExtractor {
    private static final int CELLS = 16;

    public byte[] feature(BDFaceImageInstance image, float[] landmarks) {
        int[] box = FaceDetector.box(image, landmarks, 1f);
        float w = box[2] - box[0], h = box[3] - box[1];
        float x0 = box[0] + 0.2f * w, y0 = box[1] + 0.2f * h, cw = 0.6f * w / CELLS, ch = 0.65f * h / CELLS;
        float[] cells = new float[CELLS * CELLS];
        float mean = 0;
        for (int c = 0; c < cells.length; c++) {
            int left = (int) (x0 + (c % CELLS) * cw), top = (int) (y0 + (c / CELLS) * ch);
            int right = Math.max(left + 1, (int) (x0 + (c % CELLS + 1) * cw)), bottom = Math.max(top + 1, (int) (y0 + (c / CELLS + 1) * ch));
            for (int y = top; y < bottom; y++) {
                for (int x = left; x < right; x++) {
                    cells[c] += FaceDetector.luma(image, x, y);
                }
            }
            cells[c] /= (right - left) * (bottom - top);
            mean += cells[c] / cells.length;
        }
        double norm = 0;
        for (int c = 0; c < cells.length; c++) {
            cells[c] -= mean;
            norm += cells[c] * cells[c];
        }
        ByteBuffer feature = ByteBuffer.allocate(cells.length * 4);
        for (float cell : cells) {
            feature.putFloat(norm == 0 ? 0 : (float) (cell / Math.sqrt(norm)));
        }
        return feature.array();
    }

    public float compare(byte[] first, byte[] second) {
        if (first == null || second == null || first.length != second.length) return 0;
        ByteBuffer a = ByteBuffer.wrap(first), b = ByteBuffer.wrap(second);
        float dot = 0;
        while (a.hasRemaining()) {
            dot += a.getFloat() * b.getFloat();
        }
        return Math.max(0, Math.min(100, dot * 100));
    }
}
