/*
 * Supplies everything the Jack Knife PDF exporter reads: the parent component for dialogs, the
 * interval, the title, two chart panels, the data table and layout flags.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import javax.swing.JComponent;
import javax.swing.JTable;

public interface JKPdfExporterData {

    JComponent getComponent();

    IInterval getInterval();
    
    String getTitle();
    
    JackKnifeChartPanel getPanelJk();
    
    JackKnifeChartPanel getPanelJkFm();
    
    JTable getTableData();
    
    boolean isVertical();
    
    boolean isHasLogo();

    boolean isHasTemplate();
}
