/*
 * Builds a split view with a conditions tree under a fixed header on the left and a swappable
 * report area on the right. initComponents creates the containers first. initValues then creates
 * the tree panel and the condition-analysis panel over one shared RBMReportContext, and registers
 * that panel and this divider on the context. Each NODES_CHECKED event from the tree collects the
 * condition panel's rows for the checked equipment and pushes them into its table model.
 */
package cl.cgs.mrbm.gui.reports.ca;

import cl.cgs.mrbm.module.MeasureDetention;
import cl.cgs.mrbm.module.MeasureEquipment;
import cl.cgs.mrbm.module.RbmRowCondAnalysis;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

public class RBMCAPanelDivider extends javax.swing.JPanel {

    private static final PluginLogger log = PluginServices.getLogger(RBMCAPanelDivider.class.getSimpleName());
    /**
     * Shared with both child panels and fixed at construction.
     */
    private final RBMReportContext context;
    /**
     * Created in initValues, so it is null until the constructor finishes. Its NODES_CHECKED
     * events drive the table refresh.
     */
    private RBMReportAConditionsTreePanel panelTree;
    private RBMConditionAnalysisPanel panelCA;

    /**
     * Creates new form RBMCAPanelDivider
     */
    
    public RBMCAPanelDivider(Chain chain, HashMap<Subsystem, 
            List<MeasureDetention>> measureDetentionsRepository, 
            Map<Subsystem, List<MeasureEquipment>> dataSubsystemMeasure) {
        // Delegating first runs initComponents and initValues, which build both child panels,
        // before the two maps below are set on the context.
        this(new RBMReportContext(chain));
        context.setMsMap(dataSubsystemMeasure);
        context.setMsRepository(measureDetentionsRepository);
    }

    public RBMReportAConditionsTreePanel getPanelTree() {
        return panelTree;
    }

    /**
     * Returns the condition-analysis panel, whose table model receives the rows picked in the
     * tree.
     */
    public RBMConditionAnalysisPanel getPanelTable() {
        return panelCA;
    }
    
    /**
     * Contructor del panel contenedor de los reportes, que a su vez cuenta con 
     * un panel <i>panelTree</i> que se encarga de listar las máquinas
     * @param context 
     */
    public RBMCAPanelDivider(RBMReportContext context) {
        this.context = context;
        // Must run before initValues, which adds the tree into panelTreeArea, a panel created
        // here.
        initComponents();
        initValues();
    }
    
    public void setActivePanelReport(JPanel panel) {
        // Clearing first leaves only the given panel in the area after each call.
        panelMeasuresParameters.removeAll();
        panelMeasuresParameters.add(panel);
        Utilities.updateComponent(panelMeasuresParameters);
    }
    
    /**
     * Inicializa los valores de las variables locales y de paneles.
     */
    private void initValues() {
        
        //arbol de condiciones
        panelTree = new RBMReportAConditionsTreePanel(context);
        // Added after the 40-pixel header placed by initComponents, so the tree stacks below it on
        // the Y axis.
        panelTreeArea.add(panelTree);

        //panel de reportes
        panelCA = new RBMConditionAnalysisPanel(context);
        // The same panel is registered on the context both as the condition panel and, below, as
        // the active report panel.
        context.setPanelCA(panelCA);

        context.setPanelDivider(this);
        context.setActiveReportPanel(panelCA);
        
        //oyentes
        panelTree.addPropertyChangeListener("NODES_CHECKED", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                
                // The map is read on every event, so the table reflects its contents at the moment
                // of the check.
                Map<Subsystem, List<RbmRowCondAnalysis>> mapSsToListReports = panelCA.getMapMeca();
                // A new list is built each time and replaces the model's list instead of being
                // merged into it.
                List<RbmRowCondAnalysis> msList = new ArrayList<>();
                
                List<Subsystem> chequedSs = context.createCheckedSubsystemsOnTree();
                // Rows are appended in the order of the checked list. Example: checked A
                // (equipment, 2 rows), B (not equipment), C (equipment, no map entry) gives a
                // table of A's 2 rows; B is skipped and C is logged.
                for(Subsystem ss:chequedSs){
                    if(ss.isEquipment()){
                        List<RbmRowCondAnalysis> listReports = mapSsToListReports.get(ss);//obtiene las mediciones de c/equipo
                        if(listReports != null){
                            msList.addAll(listReports);
                        }else{
                            log.debug("Equipo: "+ss.getName()+" sin reportes!");
                        }
                    }
                }
                
                // setRows only swaps the list reference, so fireTableDataChanged is needed for the
                // table to redraw with the new rows and row count.
                panelCA.getTableModel().setRows(msList);
                panelCA.getTableModel().fireTableDataChanged();
            }
        });
    }
    
    public RBMReportContext getContext() {
        return context;
    }
    
    public void updateTable() {
    }
    
    /**
     * Crea los componentes del panel, el panel divisor es <i>splitCenter</i>, el
     * panel que contiene los reportes es <i>panelTableArea</i> y el panel que contiene
     * el árbol es <i>panelTreeArea</i>
     */
    @SuppressWarnings("unchecked")    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        splitCenter = new javax.swing.JSplitPane();
        panelTreeArea = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        panelTableArea = new javax.swing.JPanel();
        panelMeasuresParameters = new javax.swing.JPanel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        splitCenter.setBackground(new java.awt.Color(255, 255, 255));
        splitCenter.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255), 0));
        // Initial width of the tree side in pixels. The one-touch arrows let the user collapse
        // either side.
        splitCenter.setDividerLocation(320);
        splitCenter.setForeground(new java.awt.Color(255, 255, 255));
        splitCenter.setOneTouchExpandable(true);

        panelTreeArea.setBackground(new java.awt.Color(255, 255, 255));
        panelTreeArea.setLayout(new javax.swing.BoxLayout(panelTreeArea, javax.swing.BoxLayout.Y_AXIS));

        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        // Equal minimum and maximum heights of 40 keep the header from stretching in
        // panelTreeArea's Y-axis box layout.
        jPanel2.setMaximumSize(new java.awt.Dimension(32767, 40));
        jPanel2.setMinimumSize(new java.awt.Dimension(10, 40));
        jPanel2.setPreferredSize(new java.awt.Dimension(100, 40));

        jLabel1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel1.setText("Selección de Equipos");

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(29, 29, 29)
                .addComponent(jLabel1)
                .addContainerGap(171, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        panelTreeArea.add(jPanel2);

        splitCenter.setLeftComponent(panelTreeArea);

        panelTableArea.setLayout(new javax.swing.BoxLayout(panelTableArea, javax.swing.BoxLayout.LINE_AXIS));

        // This is the container whose content setActivePanelReport replaces.
        panelMeasuresParameters.setLayout(new javax.swing.BoxLayout(panelMeasuresParameters, javax.swing.BoxLayout.X_AXIS));
        panelTableArea.add(panelMeasuresParameters);

        splitCenter.setRightComponent(panelTableArea);

        add(splitCenter);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel panelMeasuresParameters;
    private javax.swing.JPanel panelTableArea;
    private javax.swing.JPanel panelTreeArea;
    private javax.swing.JSplitPane splitCenter;
    // End of variables declaration//GEN-END:variables

}
