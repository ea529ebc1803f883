/*
 * Holds the program's chart colours as static constants: named colours, a twelve-colour series
 * palette that getMesColor cycles through, and 60% tints. tint60 mixes each channel 60% with 40%
 * white; for example PUMICE (200, 200, 190) becomes (222, 222, 216). generateColors uses the
 * palette first and then spreads HSB hues over the rest. Accessors such as getOrangeColor read
 * palette positions, so the order of the palette matters.
 */
package cl.cgs.rmes.ide.chartThemes.color;

import java.awt.Color;

/**
 * The colours of the program's charts: named colours, the palette used for series by index
 * (getMesColor) and some tints (60%: mixed 60% colour, 40% white).
 */
public final class MesColorFactory {

    public static final Color AQUA = new Color(0, 170, 190);
    public static final Color BLACK = new Color(30, 30, 30);
    public static final Color BLUERMES = new Color(0, 84, 147);
    public static final Color BROWN = new Color(140, 90, 50);
    public static final Color CHARCOAL = new Color(70, 75, 80);
    public static final Color GRAY = new Color(150, 150, 150);
    public static final Color GREEN = new Color(60, 160, 70);
    public static final Color NAVY = new Color(20, 40, 100);
    public static final Color PURPLE = new Color(120, 60, 150);
    public static final Color RED = new Color(200, 40, 40);
    public static final Color TEAL = new Color(0, 128, 128);

    private static final Color AZURITE = new Color(30, 90, 170);
    private static final Color TERRACOTA = new Color(190, 90, 60);
    private static final Color GREENCOPPER = new Color(70, 150, 130);
    private static final Color PUMICE = new Color(200, 200, 190);
    private static final Color SANDSTONE = new Color(200, 170, 120);
    private static final Color GOLD = new Color(220, 170, 30);

    /**
     * This must stay below PUMICE, because static fields are set in source order and PUMICE would
     * still be null above it.
     */
    public static final Color PUMICETINT60 = tint60(PUMICE);

    /**
     * Series palette; getMesColor wraps around it.
     */
    private static final Color[] ACTUAL_COLORS = { BLUERMES, new Color(230, 120, 30), GREEN, RED, PURPLE, BROWN, AQUA,
            GOLD, CHARCOAL, TEAL, NAVY, new Color(150, 200, 60) };

    private MesColorFactory() {
    }

    private static Color tint60(Color c) {
        return new Color(mix(c.getRed()), mix(c.getGreen()), mix(c.getBlue()));
    }

    private static int mix(int v) {
        // Rounded per channel: 200 gives 120 + 102 = 222.
        return (int) Math.round(v * 0.6 + 255 * 0.4);
    }

    public static Color[] getActualColors() {
        // A copy, so callers cannot reorder or replace the shared palette.
        return ACTUAL_COLORS.clone();
    }

    public static Color getMesColor(int index) {
        int n = ACTUAL_COLORS.length;
        // The double modulo also maps negative indexes: with 12 colours, -1 gives 11 (the last
        // colour) and 13 gives 1.
        return ACTUAL_COLORS[((index % n) + n) % n];
    }

    /**
     * n colours for n series: the palette first, then hues spread over the rest.
     */
    public static Color[] generateColors(int n) {
        // A negative n gives an empty array.
        Color[] colors = new Color[Math.max(0, n)];
        for (int i = 0; i < colors.length; i++) {
            // The hue is i / n, so the extra colours take only the upper part of the hue circle.
            // For example, with n = 15, indexes 12 to 14 get hues 0.8, 0.867 and 0.933.
            colors[i] = i < ACTUAL_COLORS.length ? ACTUAL_COLORS[i] : Color.getHSBColor((float) i / n, 0.7f, 0.85f);
        }
        return colors;
    }

    public static Color getBlueColor() {
        return BLUERMES;
    }

    public static Color getOrangeColor() {
        return ACTUAL_COLORS[1];
    }

    public static Color getLightGreenColor() {
        // This equals the palette's last colour but is a new object on each call.
        return new Color(150, 200, 60);
    }

    public static Color getPurpleColor() {
        return PURPLE;
    }

    public static Color getBrownColor() {
        return BROWN;
    }

    public static Color getCyanColor() {
        return AQUA;
    }

    public static Color getGold() {
        return GOLD;
    }

    public static Color getAzurite() {
        return AZURITE;
    }

    public static Color getAzuriteTint60() {
        // The tint is computed again as a new Color on each call, and the same holds for the other
        // tint getters.
        return tint60(AZURITE);
    }

    public static Color getPumice() {
        return PUMICE;
    }

    public static Color getSandstone() {
        return SANDSTONE;
    }

    public static Color getTerracotaTint60() {
        return tint60(TERRACOTA);
    }

    public static Color getCharcoalTint60() {
        return tint60(CHARCOAL);
    }

    public static Color getGreencopperTint60() {
        return tint60(GREENCOPPER);
    }
}
