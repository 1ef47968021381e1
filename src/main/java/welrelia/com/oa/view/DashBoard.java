package welrelia.com.oa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

// Gauge: a 270 degree arc filled to the given share (0..1) with a needle
public class DashBoard extends View {
    private static final float START = 135, SWEEP = 270;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;

    public DashBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void cgangePer(float per) {
        percent = Math.max(0, Math.min(1, per));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, START, SWEEP, false, paint);
        paint.setColor(Color.parseColor("#3F8CF4"));
        canvas.drawArc(oval, START, SWEEP * percent, false, paint);
        double angle = Math.toRadians(START + SWEEP * percent);
        paint.setStrokeWidth(stroke / 3);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * radius * 0.8f, cy + (float) Math.sin(angle) * radius * 0.8f, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, stroke / 2, paint);
    }
}
