/*
 * Mutable bean implementing the exporter's data interface; each getter returns whatever its setter
 * last stored, and fields stay null or false until set.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import javax.swing.JComponent;
import javax.swing.JTable;

public class JKPdfExporterDataImpl implements JKPdfExporterData {

    private JComponent component;
    private IInterval interval;
    private String title;
    /**
     * The exporter skips this panel when it is null or when its table has no rows.
     */
    private JackKnifeChartPanel panelJk;
    /**
     * Second chart panel, exported under the failure-mode dispersion title.
     */
    private JackKnifeChartPanel panelJkFm;
    /**
     * The exporter lays this table out with ten column widths, so it needs exactly ten columns.
     */
    private JTable tableData;
    /**
     * True gives portrait pages with each chart and its table together; false gives landscape
     * pages with flavor page events.
     */
    private boolean vertical;
    /**
     * Landscape page events receive the negation of this flag and of hasTemplate.
     */
    private boolean hasLogo;
    private boolean hasTemplate;

    public JKPdfExporterDataImpl() {
    }

    @Override
    public JComponent getComponent() {
        return component;
    }

    public void setComponent(JComponent component) {
        this.component = component;
    }

    @Override
    public IInterval getInterval() {
        return interval;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public JackKnifeChartPanel getPanelJk() {
        return panelJk;
    }

    public void setPanelJk(JackKnifeChartPanel panelJk) {
        this.panelJk = panelJk;
    }

    @Override
    public JackKnifeChartPanel getPanelJkFm() {
        return panelJkFm;
    }

    public void setPanelJkFm(JackKnifeChartPanel panelJkFm) {
        this.panelJkFm = panelJkFm;
    }

    @Override
    public JTable getTableData() {
        return tableData;
    }

    public void setTableData(JTable tableData) {
        this.tableData = tableData;
    }

    @Override
    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
    
    @Override
    public boolean isHasLogo() {
        return hasLogo;
    }
    
    public void setHasLogo(boolean hasLogo) {
        this.hasLogo = hasLogo;
    }
    
    @Override
    public boolean isHasTemplate() {
        return hasTemplate;
    }
    
    public void setHasTemplate(boolean hasTemplate) {
        this.hasTemplate = hasTemplate;
    }

}
