/*
 * Builds the detail view for one subsystem: a header that shows the subsystem name and a tabbed
 * pane with stoppage, TBF data, TTR data, TBF estimation and TTR estimation tabs. The TBF
 * estimation panel gets nested reliability and failure-rate tabs, and the TTR estimation panel
 * gets nested density and probability tabs. updateForm pushes a subsystem into the five top-level
 * panels. The nested panels are refreshed only when their estimation panel fires an "UPDATE_VIEW"
 * property change: the listener then loads the sorted TBF or TTR array from the context database
 * and hands it to both nested panels.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.HRDensityPanel;
import cl.cgs.histreliability.HRFailRatePanel;
import cl.cgs.histreliability.HRProbabilityPanel;
import cl.cgs.histreliability.HRReliabilityPanel;
import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.context.HRContextDb;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataInterface;
import cl.cgs.rmes.calculators.reliability.TtrData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JScrollPane;

public class HRPanelDetailSubsystem extends javax.swing.JPanel  {
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel labelSubsystem;
    private javax.swing.JLabel labelSubsystemKey;
    private javax.swing.JPanel panelRightTop;
    private javax.swing.JPanel panelRightTop1;
    private javax.swing.JTabbedPane tabbed;
    
    //paneles con la informacion tuplas, tbfs y ttrs para UN SOLO subsistema
    private HRPanelInfoTuples panelTuples;
    private HRPanelInfoTbf panelInfoTbf;
    private HRPanelInfoTtr panelInfoTtr;
    
    //paneles con los calculos de confiabiilidad, tbf y ttr para un solo subsistema
    //incluyen paneles para algunos calculos
    private HRPanelFitterViewTbf panelEstTbf;
    private HRPanelFitterViewTtr panelEstTtr;
    
    //paneles internos de calculos
    private HRReliabilityPanel panelRealiability;
    private HRFailRatePanel panelFailureRate;
    
    private HRDensityPanel panelDensity;
    private HRProbabilityPanel panelProbability;
    
    private Window window;
    private HRContext context;
    
    /**
     * Holds the subsystem last passed to updateForm; it is null until then, or after
     * updateForm(null).
     */
    private Subsystem actualSubsystem = null;

    /**
     * initComponents must run first, because initI18NResources and initValues write to the labels
     * and the tabbed pane it creates.
     */
    public HRPanelDetailSubsystem(Window window, HRContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
        
        
    }
    private void initI18NResources(){
        labelSubsystemKey.setText(Keys.get("Subsistema"));
    }
    private void initValues() {
        panelTuples = new HRPanelInfoTuples(window, context);
        panelInfoTbf = new HRPanelInfoTbf(window, context);
        panelInfoTtr = new HRPanelInfoTtr(window, context);
        // Each fitter view receives every constant of its estimator-key enum.
        panelEstTbf = new HRPanelFitterViewTbf(window, context, HREstimatorKeyTbf.values());
        panelEstTtr = new HRPanelFitterViewTtr(window, context, HREstimatorKeyTtr.values());
        
        
        tabbed.addTab(Keys.get("Detenciones"), panelTuples);
        tabbed.addTab(Keys.get("Datos") + " TBF", panelInfoTbf);
        tabbed.addTab(Keys.get("Datos") + " TTR", panelInfoTtr);
        tabbed.addTab(Keys.get("Estimacion") + " TBF", panelEstTbf);
        tabbed.addTab(Keys.get("Estimacion") + " TTR", panelEstTtr);
        
        // Clears the "<ss>" placeholder set in initComponents, so the header shows no name until a
        // subsystem is chosen.
        labelSubsystem.setText("");
        
        //***************************************************************************************************************
        //agregar los paneles que calculan tbf dentro del panel de estimacion tbf: confiabilidad 
        //y tasa de falla
        //agregar los paneles que listas que grafican densidad y probabilidad dentro de estimacion ttr
        panelRealiability = new HRReliabilityPanel(window, context);
        // Forces the preferred width to 400 and keeps the computed height; the JScrollPane wrapper
        // lets the panel scroll when the tab is smaller than that.
        panelRealiability.setPreferredSize(new Dimension(400, panelRealiability.getPreferredSize().height));
        panelEstTbf.getTabbed().addTab(Keys.get("Confiabilidad"), new JScrollPane(panelRealiability));
        
        panelFailureRate = new HRFailRatePanel(window, context);
        panelFailureRate.setPreferredSize(new Dimension(400, panelRealiability.getPreferredSize().height));
        panelEstTbf.getTabbed().addTab(Keys.get("Tasa_de_Falla"), new JScrollPane(panelFailureRate));
        
        
        // Reacts only to the "UPDATE_VIEW" property. The new value must be an Object[] with the
        // subsystem data at index 0 and the Subsystem at index 1; any other shape fails with a
        // ClassCastException.
        panelEstTbf.addPropertyChangeListener("UPDATE_VIEW", new PropertyChangeListener() {
            

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                Object[] values = (Object[]) evt.getNewValue();
                HRSubsystemDataInterface data = (HRSubsystemDataInterface)values[0];
                Subsystem ss = (Subsystem)values[1];
                HRContextDb db = context.getDb();
                // The "tbfs" array is read from the database on every event, and the same sorted
                // array is passed to both panels, so reliability and failure rate are drawn from
                // identical data.
                double[] arrayTbf = db.loadArraySorted(ss, "tbfs", TbfData.class);
                panelRealiability.updateForm(ss, data, arrayTbf);
                panelFailureRate.updateForm(ss, data, arrayTbf);
            }
        });
        
        
        panelDensity = new HRDensityPanel(window, context);
        panelDensity.setPreferredSize(new Dimension(400, panelDensity.getPreferredSize().height));
        panelEstTtr.getTabbed().addTab(Keys.get("Densidad"), new JScrollPane(panelDensity));
        
        panelProbability = new HRProbabilityPanel(window, context);
        panelProbability.setPreferredSize(new Dimension(400, panelProbability.getPreferredSize().height));
        panelEstTtr.getTabbed().addTab(Keys.get("Probabilidad"), new JScrollPane(panelProbability));
        
        // Mirrors the TBF listener, but reads the "ttrs" array as TtrData and feeds the density
        // and probability panels.
        panelEstTtr.addPropertyChangeListener("UPDATE_VIEW", new PropertyChangeListener() {
            
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                Object[] values = (Object[]) evt.getNewValue();
                HRSubsystemDataInterface data = (HRSubsystemDataInterface)values[0];
                Subsystem ss = (Subsystem)values[1];
                HRContextDb db = context.getDb();
                double[] arrayTtr = db.loadArraySorted(ss, "ttrs", TtrData.class);
                panelDensity.updateForm(ss, data, arrayTtr);
                panelProbability.updateForm(ss, data, arrayTtr);
            }
        });
        
        
        
    }
    
    
    
    
    /**
     * A null subsystem blanks the header label and is still forwarded to all five top-level
     * panels. The four nested calculation panels are not called here; they wait for the next
     * "UPDATE_VIEW" event.
     */
    public void updateForm(Subsystem ss){
        actualSubsystem  = ss;
        labelSubsystem.setText(ss != null ? ss.getName() : "");
        
        panelTuples.updateForm(ss);
        panelInfoTbf.updateForm(ss);
        panelInfoTtr.updateForm(ss);
        panelEstTbf.updateForm(ss);
        panelEstTtr.updateForm(ss);
        
    }
    
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated layout: the north header holds the key label, ":" and the name on the west,
        // plus an empty right-aligned panel on the east; the tabbed pane fills the center.
        panelRightTop = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        labelSubsystemKey = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        labelSubsystem = new javax.swing.JLabel();
        panelRightTop1 = new javax.swing.JPanel();
        tabbed = new javax.swing.JTabbedPane();

        setLayout(new java.awt.BorderLayout());

        panelRightTop.setLayout(new java.awt.BorderLayout());

        labelSubsystemKey.setText("<Subsistema>");
        jPanel1.add(labelSubsystemKey);

        jLabel2.setText(":");
        jPanel1.add(jLabel2);

        labelSubsystem.setText("<ss>");
        jPanel1.add(labelSubsystem);

        panelRightTop.add(jPanel1, java.awt.BorderLayout.WEST);

        panelRightTop1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        panelRightTop.add(panelRightTop1, java.awt.BorderLayout.EAST);

        add(panelRightTop, java.awt.BorderLayout.NORTH);
        add(tabbed, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    
}
