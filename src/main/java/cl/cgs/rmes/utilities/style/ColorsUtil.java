/*
 * Shared RGB color constants grouped by palette, used for styling and charts.
 */
package cl.cgs.rmes.utilities.style;

import java.awt.Color;

public class ColorsUtil {

	// MixMaint Colors
	public static final Color DARKGREY = new Color(92, 92, 97);
	/**
	 * Same RGB values as DARKGREY, so either constant gives an identical color.
	 */
	public static final Color BLUEMIXMAINT = new Color(5, 141, 199);
	public static final Color GREENMIXMAINT = new Color(100, 229, 114);
	public static final Color GREYMIXMAINT = new Color(92, 92, 97);

	

	// 'ParetoFM' colors.
	public static final Color PARETOFMLINERED = new Color(170, 70, 67);
	public static final Color PARETOFMLINEBLUE = new Color(85, 85, 255);
	public static final Color PARETOFMBARYELLOW = new Color(247, 198, 62);

	// 'Sky' colors.
	public static final Color BLUESKY = new Color(124, 182, 236);
	public static final Color BLACKSKY = new Color(67, 67, 72);
	public static final Color GREENSKY = new Color(144, 237, 125);
	public static final Color ORANGESKY = new Color(247, 163, 92);
	public static final Color VIOLETSKY = new Color(128, 133, 233);

	/**
	 * Further entries in the same block as the 'Sky' colors, extending that palette.
	 */
	public static final Color FUCSIASKY = new Color(241, 92, 128);
	public static final Color YELLOWSKY = new Color(228, 211, 84);
	public static final Color GREENDARK = new Color(43, 144, 143);
	public static final Color PINKSKY = new Color(244, 91, 91);
	public static final Color CALLIPSO = new Color(145, 232, 225);
}
