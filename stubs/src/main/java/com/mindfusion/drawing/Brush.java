// Stand-in for the MindFusion scheduling library (not served by any registry): how an area is filled.
package com.mindfusion.drawing;

import java.awt.Color;
import java.awt.Paint;

public abstract class Brush {

    /** The AWT paint for an area from y0 to y1. */
    public abstract Paint getPaint(float y0, float y1);

    /** A single colour that stands for the brush. */
    public abstract Color getColor();
}
