// Stand-in for the MindFusion scheduling library (not served by any registry): a font by family name and
// size in points.
package com.mindfusion.drawing;

public class Font {

    private final String name;
    private final double size;

    public Font(String name, double size) {
        this.name = name;
        this.size = size;
    }

    public java.awt.Font toAwtFont() {
        return new java.awt.Font(name, java.awt.Font.PLAIN, (int) Math.round(size));
    }
}
