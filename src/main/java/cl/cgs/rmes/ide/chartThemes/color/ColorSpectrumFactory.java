/*
 * Derives chart color palettes from a base color by shifting its hue in HSB space while keeping
 * its saturation and brightness, or from a fixed table of standard colors padded with random ones.
 * The hue helper overwrites the hue slot of the caller's HSB array for each color, so callers keep
 * the original hue in a separate variable. Hues that fall below 0 or above 1 are valid because
 * Color.getHSBColor uses only the fractional part of the hue.
 */
package cl.cgs.rmes.ide.chartThemes.color;

import java.awt.Color;
import java.util.Random;

public final class ColorSpectrumFactory {
	
	private final static Color[] BASECOLORS = 
		new Color[] { 
			Color.RED,
			Color.GREEN,
			Color.BLUE,
			Color.ORANGE,
			Color.LIGHT_GRAY,
			Color.PINK,
			Color.GRAY,
			Color.DARK_GRAY,
			Color.YELLOW,
			Color.BLACK,
			Color.MAGENTA,
			Color.CYAN
		};

	/**
	 * Total hue width a generated palette spans, split evenly among the requested colors.
	 */
	private static float hrange = 0.4f;
	/**
	 * Used only by random(); the methods that read RGB declare a local int of the same name that
	 * hides it.
	 */
	private static Random r = new Random();

	/**
	 * Centres the palette on the base hue: for quantity 10 the step is 0.04 and hues run from
	 * base-0.2 to base+0.16. Quantity 0 yields an empty array and a negative one throws.
	 */
	public static Color[] createColors(Color baseColor, int quantity) {
		int r = baseColor.getRed();
		int g = baseColor.getGreen();
		int b = baseColor.getBlue();
		float[] hsb = Color.RGBtoHSB(r, g, b, null);
		float hbase = hsb[0];
		Color[] colors = new Color[quantity];
		for (int i = 0; i < quantity; i++) {
			colors[i] = getColor(i, hbase, quantity, hsb);
		}
		return colors;
	}

	/**
	 * Offsets by index minus n/2 with integer division, so for odd n the middle index gets exactly
	 * the base hue.
	 */
	private static Color getColor(int index, float hbase, int n, float[] baseColor) {
		float hgap = hrange / n;
		baseColor[0] = hbase + hgap * (index - n / 2);
		return Color.getHSBColor(baseColor[0], baseColor[1], baseColor[2]);
	}
	
	/**
	 * Hues only rise from the base: for quantity 10 they run from base to base+0.36. Each hue
	 * depends only on i, so the reverse loop order does not change the result.
	 */
	public static Color[] createInverseColors(Color baseColor, int quantity) {
		int r = baseColor.getRed();
		int g = baseColor.getGreen();
		int b = baseColor.getBlue();
		float[] hsb = Color.RGBtoHSB(r, g, b, null);
		float hbase = hsb[0];
		Color[] colors = new Color[quantity];
		for (int i = quantity-1; i >=0; i--) {
			float hgap = hrange / quantity;
			hsb[0] = hbase + hgap*i;
			colors[i] = Color.getHSBColor(hsb[0], hsb[1], hsb[2]);
		}
		return colors;
	}

	/**
	 * Fixes the count at 100, giving 0.004 per step: i=50 returns the base hue and i=0 returns
	 * base-0.2.
	 */
	public static Color createColor(Color baseColor, int i) {
		int r = baseColor.getRed();
		int g = baseColor.getGreen();
		int b = baseColor.getBlue();
		float[] hsb = Color.RGBtoHSB(r, g, b, null);
		float hbase = hsb[0];
		int quantity = 100;
		return getColor(i, hbase, quantity, hsb);
	}

	public static Color random() {
		float hue = r.nextFloat();
		float saturation = .9f;
		// Saturation fija en 0.9
		float luminance = 1.0f;
		// Luminance siempre es de 1.0
		return Color.getHSBColor(hue, saturation, luminance);
	}
	
	/**
	 * Returns the first n table colors, and when n exceeds the table's 12 entries the extras are
	 * random hues. n equal to 12 takes the else branch with an empty loop.
	 */
	public static Color[] createColors(int n) {
		Color[] colors = new Color[n];
		
		if (n < BASECOLORS.length) {
			System.arraycopy(BASECOLORS, 0, colors, 0, n);
		} else {
			System.arraycopy(BASECOLORS, 0, colors, 0, BASECOLORS.length);
			for (int i = BASECOLORS.length; i < n; i++) {
				colors[i] = random();
			}
		}
		
		return colors;
	}
	
	public static void main(String[] args) {
		createInverseColors(Color.RED, 10);
		System.out.println();
		createColors(Color.RED, 10);
	}
}
