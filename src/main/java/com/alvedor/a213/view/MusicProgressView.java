/*
 * Draws a light grey bar over the whole view and, when duration is positive, a blue left part
 * sized by position over duration. setProgress stores both values and asks for a redraw.
 */
package com.alvedor.a213.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar whose coloured part is the played share of the track.
 */
public class MusicProgressView extends View {
    public int position;
    public int duration;
    private final Paint paint = new Paint();

    public MusicProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int position, int duration) {
        this.position = position;
        this.duration = duration;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (duration > 0) {
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            // The share is capped at 1, so a position past the end fills the bar. For example,
            // position 1000 of 10000 on a 480-pixel view fills 48 pixels.
            canvas.drawRect(0, 0, getWidth() * Math.min(1f, (float) position / duration), getHeight(), paint);
        }
    }
}
