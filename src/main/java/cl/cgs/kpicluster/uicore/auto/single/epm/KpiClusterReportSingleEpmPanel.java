/*
 * Swing view for the EPM report section, with a chart panel in the centre and an observations text
 * area below. The constructor builds the layout first and then fills it. setModel links the panel
 * to a model, and updateForm reads that model's LOS node and classes to redraw the chart and
 * enlarge its axis labels. Charts are exported by index; tables are not offered.
 */
package cl.cgs.kpicluster.uicore.auto.single.epm;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.report.epm.KpiClusterLosEpmChartPanel;
import cl.cgs.kpicluster.uicore.report.epm.KpiClusterLosEpmClass;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Window;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;

public class KpiClusterReportSingleEpmPanel extends KpiClusterReportSingleModulePanelAbstract
{

    private Window window;
    private KpiClusterReportSingleEpmModel model;
    private KpiClusterLosEpmChartPanel panelEpm;
    private JPanel panelCenter;
    private JPanel panelSouth;
    private JScrollPane scrollObs;
    private JTextArea textareaObs;
    
    public KpiClusterReportSingleEpmPanel(Window window)
    {
        this.window = window;
        initComponents();
        // Must follow initComponents, because it adds to panelCenter and titles panelSouth, which
        // are null before that call.
        initValues();
    }
    
    private void initValues()
    {
        panelEpm = new KpiClusterLosEpmChartPanel(window);
        panelCenter.add(panelEpm);
        
        Utilities.setTitledBorderText(panelSouth, Keys.Observaciones + " " + Keys.Efectividad_PM);
        textareaObs.setLineWrap(true);
        // Replaces the text area's document with a LimitedCharacterRow built with 500, which
        // governs what text the area accepts.
        textareaObs.setDocument(new LimitedCharacterRow(500));
    }

    public void setModel(KpiClusterReportSingleEpmModel model)
    {
        this.model = model;
        // Registers this panel as a listener on the model's notifier. setModel must be called
        // before updateForm, which dereferences model.
        this.model.getNotifier().addListener(this);
    }
    
    @Override
    public void updateForm()
    {
        KpiClusterLosNode losNode = model.getOutput().getLosNode();
        List<KpiClusterLosEpmClass> classes = model.getClasses();
        
        //Grafico efectividad PM
        panelEpm.setClasses(classes);
        // The dataset is cleared after the new classes are set and before updateChart, so
        // updateChart starts from an empty dataset.
        panelEpm.getDataset().clear();
        // The title puts the node name on a second line under the localized chart name.
        panelEpm.getChart().setTitle(Keys.get("Grafico_efectividad_PM") + "\n" + losNode.getName());
        panelEpm.updateChart();
        
        //Ajuste tamaño de letra de etiquetas en X y Y
        CategoryPlot plot = (CategoryPlot) panelEpm.getChart().getPlot();
        Font font = plot.getDomainAxis().getTickLabelFont();
        // deriveFont(13F) keeps the family and style but sets the size to 13 points. Fonts are
        // immutable, so the derived font must be set back on the axis.
        font = font.deriveFont(13F);
        plot.getDomainAxis().setTickLabelFont(font);
        
        // Loops over every range axis, so any secondary value axis gets the same 13-point labels
        // as the primary one.
        for(int axis=0; axis<plot.getRangeAxisCount(); axis++)
        {
            Font fontRange = plot.getRangeAxis(axis).getTickLabelFont();
            fontRange = fontRange.deriveFont(13F);
            plot.getRangeAxis(axis).setTickLabelFont(fontRange);            
        }
    }
    
    @Override
    public JFreeChart getChart(int index)
    {
        switch(index)
        {
            // Index 0 is the only chart; any other index throws.
            case 0: return panelEpm.getChart();
            default: throw new IllegalArgumentException("Sin chart para index: " + index);
        }
    }

    @Override
    public JTable getTable(int index)
    {
        // This section has no tables, so every index throws.
        throw new IllegalArgumentException("Sin tabla para index: " + index);
    }
    
    @Override
    public String getObservacion()
    {
        return textareaObs.getText();
    }
    
    private void initComponents()
    {// <editor-fold defaultstate="collapsed" desc="Generated Code">                          
        panelCenter = new JPanel();
        panelSouth = new JPanel();
        scrollObs = new JScrollPane();
        textareaObs = new JTextArea();
        setLayout(new BorderLayout());
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        add(panelCenter, BorderLayout.CENTER);
        panelSouth.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Observaciones>"));
        panelSouth.setLayout(new BoxLayout(panelSouth, BoxLayout.LINE_AXIS));
        textareaObs.setColumns(20);
        textareaObs.setRows(5);
        scrollObs.setViewportView(textareaObs);
        panelSouth.add(scrollObs);
        add(panelSouth, BorderLayout.SOUTH);
    }// </editor-fold>                        
}
