/*
 * Draws a circular progress ring. setMax and setProgress clamp and store their values and request
 * a redraw, and onDraw sweeps the arc clockwise from the top by progress/max of a full turn.
 */
package ads.rewardvideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

// The countdown ring of InteractCountdownView: a grey track with a white arc for the time gone by.
public class AppContext extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private long max = 1;
    private long progress;

    public AppContext(Context context) {
        super(context);
        // The stroke is 3 dp converted to pixels, for example 6 px at density 2.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.argb(128, 128, 128, 128));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setColor(Color.WHITE);
    }

    public void setMax(long max) {
        // The max is at least 1, so the division in onDraw never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(long progress) {
        // Progress is clamped against the max at the time of the call, so set the max first.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public long getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke width keeps the whole stroke inside the view.
        float inset = track.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, track);
        // -90 degrees starts the arc at the top; a progress of 250 with a max of 1000 sweeps 90
        // degrees.
        canvas.drawArc(bounds, -90, 360f * progress / max, false, arc);
    }
}
