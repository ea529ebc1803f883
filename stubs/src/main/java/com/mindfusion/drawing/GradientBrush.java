// Stand-in for the MindFusion scheduling library (not served by any registry): a brush going from one
// colour at the top to another at the bottom.
package com.mindfusion.drawing;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Paint;

public class GradientBrush extends Brush {

    private final Color from;
    private final Color to;

    public GradientBrush(Color from, Color to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public Paint getPaint(float y0, float y1) {
        return new GradientPaint(0, y0, from, 0, y1, to);
    }

    @Override
    public Color getColor() {
        return from;
    }
}
