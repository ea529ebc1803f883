/*
 * Swing configuration panel for one chain, laid out as three tabs: measurement parameters, the
 * measurement repository and reliability. The constructor builds the empty layout first, then
 * fetches the chain's shared RBMConfigContext from RbmContextManager, so every panel opened for
 * the same chain works on the same context. The parameter and repository panels are built from
 * that context, and the reliability panel from the chain plus the context's manager; each is
 * dropped into its tab's placeholder. The getters read the current data from the two measurement
 * panels rather than keeping their own state here.
 */
package cl.cgs.mrbm.gui;

import cl.cgs.mrbm.gui.configpanel.MeasureParametersConfigPanelDivider;
import cl.cgs.mrbm.gui.configpanel.MeasureRespositoryTablePanel;
import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.mrbm.gui.modal.ModalConfirmation;
import cl.cgs.mrbm.module.MeasureDetention;
import cl.cgs.mrbm.module.MeasureEquipment;
import cl.cgs.mrbm.utilities.ButtonStyle;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigPanel;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

public class RBMConfigPanel extends JPanel {
    
    private MeasureParametersConfigPanelDivider RBMReportPanel;
    private MeasureRespositoryTablePanel rBMMeasureRespositoryTablePanel;
    private RBMConfigContext context;
    private final HRConfigPanel hrConfigPanel;
    /**
     * Creates new form RBMConfigPanel
     */
    public RBMConfigPanel(Chain chain) {
        initComponents();
        // Reuses the context an earlier panel got for an equal chain, or creates and registers one
        // on first use.
        context = RbmContextManager.Instance.getContext(chain);
        RBMReportPanel = new MeasureParametersConfigPanelDivider(context);
        rBMMeasureRespositoryTablePanel = new MeasureRespositoryTablePanel(context);
        // Called while this panel is still being constructed, so it has not yet been added to any
        // container or window.
        Window findWindow = UtilitiesGUI.findWindow(this);
        hrConfigPanel = new HRConfigPanel(findWindow, chain, context.getManager());
        // The placeholder panels exist only after initComponents, so these adds depend on the call
        // at the top of the constructor.
        panelMeasurementParameters.add(RBMReportPanel);
        panelMeasurementRepository.add(rBMMeasureRespositoryTablePanel);
        panelReliabilityContent.add(hrConfigPanel);
        ButtonStyle.paintSuccessButton(jButton1);
        // Replaces the placeholder header text with the root subsystem's name.
        jLabel1.setText("  Configuración " + chain.getRootSubsystem().getName());
    }

    /**
     * Reads the subsystem-to-measurements map from the parameters panel's table at call time.
     */
    public Map<Subsystem, List<MeasureEquipment>> getDataSubsystemMeasure() {
        return RBMReportPanel.getPanelTable().getMsSsMap();
    }
    public List<MeasureDetention> getMeasureDetentionsRepository() {
        return rBMMeasureRespositoryTablePanel.getMsList();
    }
    
    /**
     * The cast to HashMap throws ClassCastException if getMapRepository returns any other Map
     * type.
     */
    public HashMap<Subsystem, List<MeasureDetention>> getMapMeasureDetentionsRepository() {
        return (HashMap<Subsystem, List<MeasureDetention>>) rBMMeasureRespositoryTablePanel.getMapRepository();
    }
    

    private void initComponents() {

        panelHeader = new JPanel();
        jLabel1 = new JLabel();
        panelContent = new JPanel();
        jTabbedPane1 = new JTabbedPane();
        panelMeasurementParameters = new JPanel();
        panelMeasurementRepository = new JPanel();
        panelReliability = new JPanel();
        panelReliabilityContent = new JPanel();
        jPanel2 = new JPanel();
        jButton2 = new JButton();
        jButton1 = new JButton();

        // Stacks the header, an empty content strip and the tab pane from top to bottom.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        panelHeader.setBackground(new Color(255, 255, 255));
        // Equal minimum, preferred and maximum heights pin the header at 50 pixels high in the
        // vertical BoxLayout, while its width can grow.
        panelHeader.setMaximumSize(new Dimension(32767, 50));
        panelHeader.setMinimumSize(new Dimension(0, 50));
        panelHeader.setPreferredSize(new Dimension(400, 50));
        panelHeader.setLayout(new BoxLayout(panelHeader, BoxLayout.LINE_AXIS));

        jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLabel1.setForeground(new Color(39, 125, 179));
        jLabel1.setText("       Configuración Planta Molienda SAG");
        panelHeader.add(jLabel1);

        add(panelHeader);

        panelContent.setLayout(new BoxLayout(panelContent, BoxLayout.LINE_AXIS));
        add(panelContent);

        panelMeasurementParameters.setLayout(new BoxLayout(panelMeasurementParameters, BoxLayout.LINE_AXIS));
        jTabbedPane1.addTab("Parametros de mediciones", panelMeasurementParameters);

        panelMeasurementRepository.setLayout(new BoxLayout(panelMeasurementRepository, BoxLayout.LINE_AXIS));
        jTabbedPane1.addTab("Repositorio de Mediciones", panelMeasurementRepository);

        // The reliability tab stacks the HR configuration area above the button bar.
        panelReliability.setLayout(new BoxLayout(panelReliability, BoxLayout.Y_AXIS));

        panelReliabilityContent.setLayout(new BoxLayout(panelReliabilityContent, BoxLayout.LINE_AXIS));
        panelReliability.add(panelReliabilityContent);

        // The button bar is pinned at 40 pixels high, the same way the header is pinned at 50.
        jPanel2.setMaximumSize(new Dimension(32767, 40));
        jPanel2.setMinimumSize(new Dimension(10, 40));
        jPanel2.setPreferredSize(new Dimension(100, 40));

        jButton2.setText("Cancelar");

        jButton1.setText("Guardar");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // The leading gap of at least 399 pixels can stretch without limit, pushing Cancelar and
        // Guardar to the right edge in that order.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap(399, Short.MAX_VALUE)
                .addComponent(jButton2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton1)
                .addContainerGap())
        );
        // Vertically, a fixed 5-pixel gap sits above the two buttons, which share a baseline.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton2)
                    .addComponent(jButton1)))
        );

        panelReliability.add(jPanel2);

        jTabbedPane1.addTab("Confiabilidad", panelReliability);

        add(jTabbedPane1);
    }  
    
    
    /**
     * Guardar handler: opens a modal ModalConfirmation with no owner frame; this method itself
     * saves nothing.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        ModalConfirmation modalConfirmation = new ModalConfirmation(null, true);
        modalConfirmation.showMe();
    }

    /**
     * These component fields are assigned in initComponents and must not be used before it runs.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JPanel jPanel2;
    private JTabbedPane jTabbedPane1;
    private JPanel panelContent;
    private JPanel panelHeader;
    private JPanel panelMeasurementParameters;
    private JPanel panelMeasurementRepository;
    private JPanel panelReliability;
    private JPanel panelReliabilityContent;   
}
