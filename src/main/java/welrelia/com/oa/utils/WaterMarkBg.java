package welrelia.com.oa.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

// Background that repeats a text (department, name, date) in slanted grey rows
public class WaterMarkBg extends Drawable {
    private static final int ROW_HEIGHT = 150;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    public WaterMarkBg(String text) {
        this.text = text;
        paint.setColor(Color.parseColor("#AEAEAE"));
        paint.setTextSize(40);
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        canvas.drawColor(Color.parseColor("#F3F5F9"));
        canvas.save();
        canvas.rotate(-30);
        float textWidth = paint.measureText(text) + 40;
        int row = 0;
        for (int y = -height; y <= height * 2; y += ROW_HEIGHT) {
            for (float x = -width + (row % 2) * textWidth; x < width * 2; x += textWidth * 2) {
                canvas.drawText(text, x, y, paint);
            }
            row++;
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
