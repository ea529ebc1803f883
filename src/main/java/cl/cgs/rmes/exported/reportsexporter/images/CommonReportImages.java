/*
 * Holds fixed relative paths to the report images under the "img" directory, built once when the
 * class loads and never looked up in configuration.
 */
package cl.cgs.rmes.exported.reportsexporter.images;

public class CommonReportImages {
	/**
	 * Reassigning path after loading leaves the fields below unchanged, because they were
	 * concatenated during static initialization.
	 */
	private static String path = "img";

	public static String barraObs = path + "/barraObs.jpg";
	public static String logo = path + "/logo.jpg";
	public static String bkg1 = path + "/bkg1.jpg";
	public static String bottomLine = path + "/bottomLine.jpg";
	public static String cgesa = path + "/cgesa.jpg";
	public static String edu = path + "/edu.jpg";
	public static String marca_agua = path + "/marca-agua.jpg";
	public static String mes = path + "/mes.jpg";
        public static String tendency_up = path + "/tendency_up.jpg";
        public static String tendency_center = path + "/tendency_center.jpg";
        public static String tendency_down = path + "/tendency_down.jpg";
}
