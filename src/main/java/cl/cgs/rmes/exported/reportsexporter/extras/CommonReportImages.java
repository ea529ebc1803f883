/*
 * Builds the report image paths once, when the class is first loaded, from the image directory
 * that MainConfig supplies. Callers read each public field directly as a ready path string.
 */
package cl.cgs.rmes.exported.reportsexporter.extras;

import cl.cgs.rmes.main.core.MainConfig;

public class CommonReportImages {
	/**
	 * Read only once, during class initialization, so a later change to the configured image path
	 * never reaches the fields below.
	 */
	private static final String path = MainConfig.getInstance().getImgPath();

	public static String logo = path + "logo.jpg";
	public static String barraObs = path + "/barraObs.jpg";
	public static String bkg1 = path + "/bkg1.jpg";
	public static String bottomLine = path + "/bottomLine.jpg";
	public static String cgesa = path + "/cgesa.jpg";
	public static String edu = path + "/edu.jpg";
	public static String marca_agua = path + "/marca-agua.jpg";
	public static String mes = path + "/mes.jpg";
        public static String barra_down = path + "/barra_down.jpg";
        public static String tendency_up = path + "/tendency_up.jpg";
        public static String tendency_center = path + "/tendency_center.jpg";
        public static String tendency_down = path + "/tendency_down.jpg";
}
