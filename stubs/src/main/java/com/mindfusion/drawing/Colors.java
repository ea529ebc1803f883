// Stand-in for the MindFusion scheduling library (not served by any registry): named colours.
package com.mindfusion.drawing;

import java.awt.Color;

public final class Colors {

    private Colors() {
    }

    public static final Color AliceBlue = new Color(240, 248, 255);
    public static final Color Aquamarine = new Color(127, 255, 212);
    public static final Color Black = new Color(0, 0, 0);
    public static final Color DarkGray = new Color(169, 169, 169);
    public static final Color Gray = new Color(128, 128, 128);
    public static final Color GreenYellow = new Color(173, 255, 47);
    public static final Color Red = new Color(255, 0, 0);
    public static final Color White = new Color(255, 255, 255);
}
