/*
 * Holds a report title and an interval, both set once in the constructor, which the PDF exporter
 * reads to build its header block and date range.
 */
package cl.cgs.opm.budget.ide.chart.export;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

public class BudgetExporterHeaderInfo {

    private final String title;
    private final IInterval interval;
    
    
    public BudgetExporterHeaderInfo(String title, IInterval interval){
        this.title=title;
        this.interval=interval;
    }

    public IInterval getInterval() {
        return interval;
    }

    
    public String getTitle() {
        return title;
    }
}
