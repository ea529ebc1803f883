/*
 * Builds a panel that plots, for each subsystem reached from the chain's root, corrective
 * inoperativity against incidence, with incidence and risk tables in tabs below the plot. The
 * constructor lays out the components, stores the context and calls calculate, which runs setPlot
 * and then setTables. setPlot propagates over the third period's interval and runs the critical
 * analysis calculator. It then visits every subsystem in preorder to build a map of plot data and
 * stores that map in the shared context. Only after that does it create the plot panel, whose
 * updateForm reads the map back.
 */
package cl.cgs.relpro.ui.crit;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.relpro.ui.crit.model.RelProTableModelIncidence;
import cl.cgs.relpro.ui.crit.model.RelProTableModelRisk;
import cl.cgs.rmes.calculators.criticalanalysis.CriticalAnalysisCalculator;
import cl.cgs.rmes.calculators.criticalanalysis.CriticalAnalysisIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.FCCalculatorException;
import cl.cgs.rmes.historicCoreImpl.fc.OperativityCalculator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.utilities.Keys;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.jfree.chart.JFreeChart;

public class RelProCritPanel extends javax.swing.JPanel {
    
    /**
     * Shared with the plot panel and the table models. setPlot reads the chain, periods and
     * consequence options from it and writes the crit map into it.
     */
    private final RelProContext relproContext;
    /**
     * Set only after setPlot succeeds. If setPlot fails, the field keeps its earlier value, which
     * is null on the first run, and getChart then returns null.
     */
    private RelProCritPlotPanel panel;
    
    public RelProCritPanel(
            RelProContext relproContext) {
        // The components must exist before calculate, since setPlot fills panelPlot and setTables
        // sets the models of both tables.
        initComponents();
        this.relproContext = relproContext;
        
        this.calculate();
    }
    
    /**
     * Final because the constructor calls it, so a subclass cannot override it. Calling it again
     * rebuilds the plot and both table models from the current context.
     */
    public final void calculate() {
        // Generar Grafico
        setPlot(); 
        // Crear una tabla con los valores de los indicadores
        setTables();
    }
    
    public JPanel getPanelTableIncidence() {
        return panelTableIncidence;
    }
    
    public JPanel getPanelTableRisk() {
        return panelTableRisk;
    }
    
    private void setPlot() {
        // Clears the previous plot panel so that a repeated calculate does not add a second one
        // beside it.
        panelPlot.removeAll();
        
        try {
            // Obtener el subsistema Raiz
            Subsystem ssRoot = relproContext.getChain().getRootSubsystem();
            
            //get the propagator
            final ISsPropagator propagator = PropagatorFactory.createPropagator();
            
            //obtener el interval desde el contexto
            final IInterval interval = 
                    relproContext.getPeriods().get(2).getInterval();
            
            //propagar
            propagator.propagate(ssRoot, interval);
            
            // callcalculator return tipo de datos simple
            final PluginCalculatorSimpleData cdata =
                    CriticalAnalysisCalculator.calculate(propagator, relproContext.getChain(),
                            interval, false);
            
            // Filled by the visitor below with one entry per visited subsystem; a subsystem
            // visited twice keeps only its last value.
            final Map<Subsystem, RelProCritPlotData> map =
                    new HashMap<Subsystem, RelProCritPlotData>();
            
            final OperativityCalculator oc = new OperativityCalculator();
            
            //visitar todos los ss (desd el root, con preorder traversal)
            ssRoot.preOrden(new ISubsystemVisitor() {
                @Override
                public void visit(Subsystem ss) {
                    Set<String> possTypes = relproContext.getOptionsConsecuence().getPossibleTypes();
                    Set<String> operTypes = relproContext.getOptionsConsecuence().getOperativeTypes();
                    // Inoperativity is the complement of operativity over the same interval and
                    // types, e.g. an operativity of 0.92 gives 0.08.
                    final double inoper = 1d - oc.calculate(propagator, ss, interval, possTypes, operTypes);
                    final double incidence = 
                            cdata.get(ss, CriticalAnalysisIndicators.INCIDENCE_PERCENTUAL);
                    map.put(ss, new RelProCritPlotData(inoper, incidence));
                }
            });
            
            // Must be stored before the plot panel is built, because its updateForm, tooltips and
            // mark look up each subsystem's point in this map.
            relproContext.setMapCrit(map);
            
            //info panel with plot
            panel = new RelProCritPlotPanel(relproContext);
            
            // updateForm comes first because it sets the x and y minimum and maximum that
            // updateIsoCurves uses to place the curves.
            panel.updateForm();
            
            panel.updateIsoCurves();
            
            // Agrego el Panel de graficos
            panelPlot.add(panel);
            
        } catch (PropagationException | FCCalculatorException | VisitException ex) {
            // The error is only logged. panelPlot stays empty because removeAll already ran, and
            // calculate still builds the tables afterwards.
            Logger.getLogger(RelProCritPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Returns null until a plot panel has been built.
     */
    public JFreeChart getChart() {
        if (panel != null) {
            return panel.getChart();
        } else {
            return null;
        }
    }
    
    private void setTables() {
        // Tabla Incidencia
        RelProTableModelIncidence tableModelIncidence =
                new RelProTableModelIncidence(relproContext);
        // Replaces the 4-by-4 placeholder model from initComponents; tableRisk gets the same
        // treatment below.
        tableIncidence.setModel(tableModelIncidence);
        // Tabla Riesgo
        RelProTableModelRisk tableModelRisk =
                new RelProTableModelRisk(relproContext);
        tableRisk.setModel(tableModelRisk);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        panelPlot = new javax.swing.JPanel();
        panelTabs = new javax.swing.JTabbedPane();
        panelTableIncidence = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tableIncidence = new javax.swing.JTable();
        panelTableRisk = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tableRisk = new javax.swing.JTable();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        // Gives the plot on top 70 percent of any extra height when the split is resized.
        split.setResizeWeight(0.7);

        panelPlot.setLayout(new javax.swing.BoxLayout(panelPlot, javax.swing.BoxLayout.LINE_AXIS));
        // In a vertical split the left component is the top one, and the right component, set
        // below to the tabs, is the bottom one.
        split.setLeftComponent(panelPlot);

        panelTableIncidence.setLayout(new javax.swing.BoxLayout(panelTableIncidence, javax.swing.BoxLayout.LINE_AXIS));

        tableIncidence.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane1.setViewportView(tableIncidence);

        panelTableIncidence.add(jScrollPane1);

        panelTabs.addTab(Keys.get("Incidencia"), panelTableIncidence);

        panelTableRisk.setLayout(new javax.swing.BoxLayout(panelTableRisk, javax.swing.BoxLayout.LINE_AXIS));

        tableRisk.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane2.setViewportView(tableRisk);

        panelTableRisk.add(jScrollPane2);

        panelTabs.addTab(Keys.get("Riesgo"), panelTableRisk);

        split.setRightComponent(panelTabs);

        panelCenter.add(split);

        add(panelCenter, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelPlot;
    private javax.swing.JPanel panelTableIncidence;
    private javax.swing.JPanel panelTableRisk;
    private javax.swing.JTabbedPane panelTabs;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable tableIncidence;
    private javax.swing.JTable tableRisk;
    // End of variables declaration//GEN-END:variables
}
