/*
 * Swing view for the failure-mode section, with a tabbed centre holding an hours Pareto panel and
 * a count Pareto panel, and an observations area below. updateForm rebuilds the tabs from the
 * section input. It passes each sub-panel the LOS node together with the model's matching top-N
 * and fleet lists. getChart maps four fixed indexes to the two charts of each sub-panel and gives
 * null for any variant the input leaves out.
 */
package cl.cgs.kpicluster.uicore.auto.single.fm;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleInput;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.jfree.chart.JFreeChart;

public class KpiClusterReportSingleFMPanel extends KpiClusterReportSingleModulePanelAbstract
{

    private Window window;
    private KpiClusterReportSingleFMModel model;
    private KpiClusterReportSingleFMParetoPanel panelHours;
    private KpiClusterReportSingleFMParetoPanel panelCount;
    private JPanel panelCenter;
    private JPanel panelSouth;
    private JScrollPane scrollObs;
    private JTabbedPane tabbed;
    private JTextArea textareaObs;
    
    public KpiClusterReportSingleFMPanel(Window window)
    {
        this.window = window;
        initComponents();
        // initValues depends on the tabbed pane, south panel and text area that initComponents
        // creates, so the order matters.
        initValues();
    }
    
    public void setModel(KpiClusterReportSingleFMModel model)
    {
        this.model = model;
        // Registers this panel on the model's notifier. updateForm and getChart dereference model,
        // so this must be called first.
        this.model.getNotifier().addListener(this);
    }
    
    private void initValues()
    {
        tabbed.setBackground(Color.WHITE);
        
        // Both sub-panels are built once and reused on every update; only the tabs holding them
        // are replaced.
        panelHours = new KpiClusterReportSingleFMParetoPanel(ParetoType.HOURS);
        panelCount = new KpiClusterReportSingleFMParetoPanel(ParetoType.COUNT);
        
        Utilities.setTitledBorderText(panelSouth, Keys.Observaciones + " " + Keys.Modos_de_falla);
        textareaObs.setLineWrap(true);
        // The observations area uses a LimitedCharacterRow document built with 500, which governs
        // the text it accepts.
        textareaObs.setDocument(new LimitedCharacterRow(500));
    }

    @Override
    public void updateForm()
    {
        KpiClusterReportSingleInput input = model.getInput();
        KpiClusterLosNode losNode = model.getOutput().getLosNode();
        
        // Clearing all tabs first removes a variant the input has switched off. Tabs are then
        // added in a fixed order, hours before count.
        tabbed.removeAll();
        if(input.hasParetoHoras())
        {
            panelHours.setLosNode(losNode);
            // The hours panel receives the hours-sorted top-N and fleet lists, plus the input.
            panelHours.setData(
                    model.getFmParetoDataTopnHours(), 
                    model.getFmParetoDataFleetHours(), 
                    model.getInput());
            panelHours.updateForm();
            tabbed.addTab(Keys.get("Horas"), panelHours);
        }        
        if(input.hasParetoCantidad())
        {
            panelCount.setLosNode(losNode);
            // The count panel receives the count-sorted lists, mirroring the hours branch.
            panelCount.setData(
                    model.getFmParetoDataTopnCount(), 
                    model.getFmParetoDataFleetCount(), 
                    model.getInput());
            panelCount.updateForm();
            tabbed.addTab(Keys.get("Cantidad"), panelCount);
        }
    }
    
    @Override
    public JFreeChart getChart(int index)
    {
        KpiClusterReportSingleInput input = model.getInput();
        switch(index)
        {
            // Indexes are fixed whichever variants exist: 0 and 1 are the hours panel's charts 0
            // and 1, and 2 and 3 are the count panel's. For example, with only count selected,
            // index 0 gives null and index 2 gives the first count chart.
            case 0: return input.hasParetoHoras() ?
                    panelHours.getChart(0) : null;
            case 1: return input.hasParetoHoras() ?
                    panelHours.getChart(1) : null;
            case 2: return input.hasParetoCantidad() ?
                    panelCount.getChart(0) : null;
            case 3: return input.hasParetoCantidad() ?
                    panelCount.getChart(1) : null;                    
            // Any index outside 0 to 3 throws.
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
        tabbed = new JTabbedPane();
        panelSouth = new JPanel();
        scrollObs = new JScrollPane();
        textareaObs = new JTextArea();

        setLayout(new BorderLayout());

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        panelCenter.add(tabbed);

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
