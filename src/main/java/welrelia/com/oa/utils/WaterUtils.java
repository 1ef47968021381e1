/*
 * Stamps watermark text and icons onto a photo and returns a new ARGB_8888 bitmap, leaving the
 * source untouched. createBitmap shrinks the image to 80% and draws one wrapped block of time,
 * user, number and path. createMoreBitmap keeps the full size and calls drawRect for translucent
 * bands and a white bar, then drawPicture for clock, date, weekday, name and address, with icons
 * scaled by suofangBitmap. Positions are fixed pixel offsets, with special cases for 1968x2624 and
 * 2624x1968 images.
 */
package welrelia.com.oa.utils;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class WaterUtils {
    /**
     * Rebuilt on each createBitmap call before it is used.
     */
    private static TextPaint paint1;
    public static Bitmap createBitmap(Bitmap src, String time, String userName, String num, String path) {
        Paint p = new Paint();
        // A null source comes back as null, and no bitmap is created.
        if (src == null) {
            return src;
        } else {
            double d = (double) src.getWidth();
            Double.isNaN(d);
            // Output is 80% of the source size, truncated: a 4000x3000 source gives 3200x2400.
            int w = (int) (d * 0.8D);
            double d1 = (double) src.getHeight();
            Double.isNaN(d1);
            int h = (int) (d1 * 0.8D);
            LogUtils.i("这是图片的宽喝高--", w + "----" + h);
            LogUtils.i("这是图片的宽喝高--", src.getWidth() + "----" + src.getHeight());
            Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(newBitmap);
            // A null source rect takes the whole source, scaled down to fill the smaller bitmap.
            mCanvas.drawBitmap(src, null, new Rect(0, 0, w, h), (Paint) null);
            // drawRect sets this paint's style and color itself, so the fresh Paint needs no setup
            // here.
            drawRect(w, h, mCanvas, p);
            paint1 = new TextPaint();
            // -1 is 0xFFFFFFFF, opaque white.
            paint1.setColor(-1);
            paint1.setTextSize(95.0F);
            paint1.setAntiAlias(true);
            // Text wraps at w-300 pixels, e.g. 2900 for a 3200-wide output; the line break puts
            // the path on its own line.
            StaticLayout layout1 = new StaticLayout(time + "," + userName + "," + num + "\r\n" + path, paint1, w-300, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            mCanvas.save();
            // The block's top sits at 11/14 of the height plus 30: for h=2400, integer math gives
            // 2400*11/14 = 1885, plus 30 = 1915.
            mCanvas.translate(200.0F, (float) (h * 11 / 14 + 30));
            layout1.draw(mCanvas);
            mCanvas.restore();
            mCanvas.save();
            mCanvas.translate(200.0F, (float) (h * 10 / 14 + 200));
            mCanvas.restore();
            mCanvas.save(31);
            mCanvas.restore();
            return newBitmap;
        }
    }
  public static Bitmap createMoreBitmap(Bitmap src, String year, String hour, String zhou, String userName, String path, Bitmap wbitmap, Bitmap locationbitmap) {
        if (src == null) {
            return src;
        } else {
            // Unlike createBitmap, this keeps the source dimensions and copies the pixels unscaled
            // at the origin.
            int w = src.getWidth();
            int h = src.getHeight();
            LogUtils.i("这是图片的宽喝高--", w + "----" + h);
            LogUtils.i("这是图片的宽喝高--", src.getWidth() + "----" + src.getHeight());
            Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(newBitmap);
            mCanvas.drawBitmap(src, 0, 0, null);
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.parseColor("#22000000"));
            p.setAntiAlias(true);
            drawRect(w, h, mCanvas, p);
            // drawPicture measures userName, year and path and reads both icons' sizes, so all of
            // these must be non-null.
            drawPicture(w, h, mCanvas,  userName, path, year, hour, zhou, wbitmap, locationbitmap);
            mCanvas.restore();
            mCanvas.save(31);
            mCanvas.restore();
            return newBitmap;
        }
    }
    private static void drawText(int index ,int w, Canvas mCanvas) {
        //绘制文字
        TextPaint paint1 = new TextPaint();
        paint1.setColor(Color.WHITE);
        paint1.setTextSize(120f);
        paint1.setAntiAlias(true);
        StaticLayout layout1 = new StaticLayout("好v超级低收费覆固话费会舒服is 鬼电视柜大师傅is和GVusID回复一哆嗦", paint1,w-300, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        mCanvas.save();
        mCanvas.translate(200f, 200f);
        layout1.draw(mCanvas);
    }

    //绘制底部半透明框
    private static void drawRect(int w, int h, Canvas mCanvas, Paint p) {
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.parseColor("#22000000"));
        p.setAntiAlias(true);
        // fill
        int top = h * 12 / 14 - 150;
        // The exact 1968x2624 and 2624x1968 sizes move the band higher; for the portrait case,
        // 2624*11/14 = 2061, minus 100 = 1961.
        if (w == 1968 && h == 2624) {
            top = h * 11 / 14 - 100;
        }
        if (h == 1968 && w == 2624) {
            top = h * 10 / 14 - 150;
        }
        // The band spans the full width down to the bottom edge; corner radii of 0 make these
        // plain rectangles.
        RectF oval3 = new RectF(0, top, w, h);
        mCanvas.drawRoundRect(oval3, 0, 0, p);

        //绘制顶部透明框
        RectF oval2 = new RectF(0, 0, w, 630);
        mCanvas.drawRoundRect(oval2, 0, 0, p);

        Paint topPain = new Paint();
        topPain.setStyle(Paint.Style.FILL);
        topPain.setColor(Color.parseColor("#ffffff"));
        topPain.setAntiAlias(true);
        // fill
        RectF oval = new RectF(150, 150, 170, 480);
        mCanvas.drawRoundRect(oval, 0, 0, topPain);
    }


    //绘制名称年月周天小时
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void drawPicture(final int w, int h, Canvas mCanvas, String userName, String path, String year, String hour, String zhou, Bitmap wbitmap, Bitmap locationbitmap) {
            Paint paintname = new Paint();
            paintname.setColor(Color.WHITE);
            paintname.setAntiAlias(true);
            paintname.setFilterBitmap(true);
            paintname.setTextSize(110f);
            paintname.setElegantTextHeight(true);
            String name = userName;
            Rect rect = new Rect();
            // Measured bounds right-align the name 100 px from the right edge: w=3000 and a 600 px
            // wide name give nameleft=2300.
            paintname.getTextBounds(name, 0, name.length(),rect);
            int w1 = rect.width();
            int h1 = rect.height();
            int nameleft = w - 100 - w1;
        // The baseline follows the same 12/14, 11/14 or 10/14 choice as the band top in drawRect,
        // 300 px lower, so the name falls inside the band.
        int nameTop = h * 12 / 14 + 150;
        if (w == 1968 && h == 2624) {
            nameTop = h * 11 / 14 + 150;
        }
        if (h == 1968 && w == 2624) {
            nameTop = h * 10 / 14 + 150;
        }
        // The icon goes 120 px left of the name, as a square the height of the text, with its top
        // 10 px below the text top.
        int left = nameleft - 120;
        int top = nameTop - h1 + 10;
        //名字前的图标
        suofangBitmap(left, top, mCanvas, wbitmap, h1, h1);
            mCanvas.drawText(name, nameleft, nameTop, paintname);

            //绘制年份时间
            Rect rectyear = new Rect();
            paintname.getTextBounds(year, 0, year.length(), rectyear);
            // The year's baseline is 460, inside the 630 px top band; the weekday follows 30 px
            // after the year's measured width.
            mCanvas.drawText(year, 200f, 460f, paintname);
            int widthYear = rectyear.width();
            int heightYear = rectyear.height();
            //周
            mCanvas.drawText(zhou, widthYear + 230, 460f, paintname);
            //绘制大小时钟时间
            Paint painthour = new Paint();
            painthour.setColor(Color.WHITE);
            painthour.setAntiAlias(true);
            painthour.setFilterBitmap(true);
            painthour.setTextSize(210f);
            // The large clock baseline is 410 minus the year's text height, which keeps it above
            // the year line.
            mCanvas.drawText(hour, 200f, 410 - heightYear, painthour);

            Rect rectpath = new Rect();
            String address = path;
            paintname.getTextBounds(address, 0, address.length(), rectpath);
            int w2 = rectpath.width();
            int h2 = rectpath.height();

            LogUtils.i("这是字体的长度", "---" + w2);
            LogUtils.i("这是字体的长度", "-11--" + w);
            LogUtils.i("这是字体的长度", "-22--" + address.length());
            // An address that fits in w-250 px goes on one right-aligned line, two name heights
            // below the name; a longer one wraps in a StaticLayout from x=150 with its icon at
            // x=50.
            if (w2 <= w - 250) {
                int pathLeft = w - 100 - w2;
                int pathTop = h * 12 / 14 + 150 + h1 * 2;
                if (w == 1968 && h == 2624) {
                    pathTop = h * 11 / 14 + 150 + h1 * 2;
                }
                if (h == 1968 && w == 2624) {
                    pathTop = h * 10 / 14 + 150 + h1 * 2;
                }
                int left1 = pathLeft - 110;
                int top1 = pathTop - h2 + 10;
                suofangBitmap(left1, top1, mCanvas, locationbitmap, h2, h2);
                mCanvas.drawText(address, pathLeft, pathTop, paintname);
            } else {
                // This branch always uses the 12/14 offset, with none of the special-size cases
                // used above.
                suofangBitmap(50, h * 12 / 14 + 150 + h1 + 10, mCanvas, locationbitmap, h1 + 2, h1 + 2);
                TextPaint paint1 = new TextPaint();
                paint1.setColor(Color.WHITE);
                paint1.setTextSize(110f);
                paint1.setAntiAlias(true);
                StaticLayout layout1 = new StaticLayout(address, paint1, w - 250, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
                // Shifts the canvas so the layout draws from its own origin; nothing in this
                // method draws after it.
                mCanvas.translate(150f, h * 12 / 14 + 150 + h1 - 20);
                layout1.draw(mCanvas);
            }
            mCanvas.save();
            mCanvas.restore();
    }

    //缩放bitmap并绘制
    private static void suofangBitmap(int left, int top, Canvas mCanvas, Bitmap bitmap, int nWidth, int nHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = nWidth;
        int newHeight = nHeight;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap bitMap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        mCanvas.drawBitmap(bitMap, left, top, null);
        mCanvas.save(31);
    }


}
