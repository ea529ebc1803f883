package cl.cgs.opm.ide.dialog.charts.mix.exportar;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

/**
 * Class wprap interval and title values.
 */
public class MixInputExporterHeaderInfo {
  
  private final String title;
  private final IInterval interval;

  /**
   * Constructor
   * @param title
   * @param interval 
   */
  public MixInputExporterHeaderInfo(String title, IInterval interval) {
    // Both values are read by MixPdfExporter.makePdf, which calls the interval's date getters, so
    // interval must not be null.
    this.title = title;
    this.interval = interval;
  }

  /* !!!getter only!!! */
  IInterval getInterval() {
    return interval;
  }

  String getTitle() {
    return title;
  }
}
