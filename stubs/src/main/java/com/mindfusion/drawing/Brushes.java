// Stand-in for the MindFusion scheduling library (not served by any registry): one-colour brushes of the
// named colours.
package com.mindfusion.drawing;

import java.awt.Color;

public final class Brushes {

    private Brushes() {
    }

    public static final Brush Blue = new SolidBrush(new Color(0, 0, 255));
    public static final Brush BlueViolet = new SolidBrush(new Color(138, 43, 226));
    public static final Brush DarkRed = new SolidBrush(new Color(139, 0, 0));
    public static final Brush Green = new SolidBrush(new Color(0, 128, 0));
    public static final Brush GreenYellow = new SolidBrush(new Color(173, 255, 47));
    public static final Brush LightBlue = new SolidBrush(new Color(173, 216, 230));
    public static final Brush LightYellow = new SolidBrush(new Color(255, 255, 224));
    public static final Brush PaleVioletRed = new SolidBrush(new Color(219, 112, 147));
    public static final Brush Red = new SolidBrush(new Color(255, 0, 0));
    public static final Brush Teal = new SolidBrush(new Color(0, 128, 128));
    public static final Brush Yellow = new SolidBrush(new Color(255, 255, 0));
    public static final Brush YellowGreen = new SolidBrush(new Color(154, 205, 50));
}
