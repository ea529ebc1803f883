// Stand-in for the MindFusion scheduling library (not served by any registry): a one-colour brush.
package com.mindfusion.drawing;

import java.awt.Color;
import java.awt.Paint;

public class SolidBrush extends Brush {

    private final Color color;

    public SolidBrush(Color color) {
        this.color = color;
    }

    @Override
    public Paint getPaint(float y0, float y1) {
        return color;
    }

    @Override
    public Color getColor() {
        return color;
    }
}
