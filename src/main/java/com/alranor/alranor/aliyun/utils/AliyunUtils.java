/*
 * Converts clarity and aspect-ratio codes into output video dimensions in pixels. Clarity codes 0
 * to 3 give widths of 360, 480, 540 and 720, and any other code gives 540. Heights are derived
 * from that width.
 */
package com.alranor.alranor.aliyun.utils;

public class AliyunUtils {
    /**
     * 获取视频宽度, 实际上是根据clarity计算
     *
     * @param clarity Definition
     * @return 宽
     */
    public static int getVideoWidth(int clarity) {
        switch (clarity) {
            case 0:
                return 360;
            case 1:
                return 480;
            case 2:
            default:
                return 540;
            case 3:
                return 720;
        }
    }

    /**
     * 获取视频高度
     *
     * @param clarity     Definition
     * @param aspectRatio ScaleMode
     * @return 高
     */
    public static int getVideoHeight(int clarity, int aspectRatio) {
        int width = getVideoWidth(clarity);
        int height = width;
        // Ratio code 0 gives width * 4 / 3, code 1 gives a square, and any other code gives width
        // * 16 / 9 using integer division; for example clarity 3 with ratio 2 gives 720x1280.
        switch (aspectRatio) {
            case 0:
                height = width * 4 / 3;
                break;
            case 1:
                height = width;
                break;
            default:
                height = width * 16 / 9;
                break;
        }
        return height;
    }
}
