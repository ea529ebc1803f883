package cl.cgs.critialfailuremode.gui.wizard.export;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

/**
 * Title and analysed period printed at the top of the exported analysis template.
 */
public class AcrWizExporterHeaderInfo {

    private final String title;
    /**
     * May be null, in which case the PDF exporter prints no period line.
     */
    private final IInterval interval;

    public AcrWizExporterHeaderInfo(String title, IInterval interval) {
        // Both values are kept as given and never change afterwards.
        this.title = title;
        this.interval = interval;
    }

    public String getTitle() {
        return title;
    }

    public IInterval getInterval() {
        return interval;
    }
}
