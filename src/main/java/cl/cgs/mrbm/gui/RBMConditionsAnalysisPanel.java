/*
 * Swing panel that shows a conditions analysis for one chain: a fixed-height white header with a
 * title label above a content area holding an RBMCAPanelDivider. The constructor first builds the
 * empty components, then stores the chain and the two subsystem-keyed measurement maps, and only
 * then fills the content, since that step needs both. The title starts as a placeholder and is
 * replaced with the root subsystem's name.
 */
package cl.cgs.mrbm.gui;

import cl.cgs.mrbm.gui.reports.ca.RBMCAPanelDivider;
import cl.cgs.mrbm.module.MeasureDetention;
import cl.cgs.mrbm.module.MeasureEquipment;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class RBMConditionsAnalysisPanel extends javax.swing.JPanel {
    
    private final Chain chain;    
    private final HashMap<Subsystem, List<MeasureDetention>> msRepository;
    private final Map<Subsystem, List<MeasureEquipment>> msMap;
    /**
     * Creates new form RBMConditionsAnalysisPanel
     */
    
    public RBMConditionsAnalysisPanel(Chain chain, HashMap<Subsystem, List<MeasureDetention>> measureDetentionsRepository, 
                                      Map<Subsystem, List<MeasureEquipment>> dataSubsystemMeasure) {
        
        // Must run before initValues, which adds to panelContent and relabels jLabel1.
        initComponents();
        this.chain = chain;
        this.msRepository = measureDetentionsRepository;
        this.msMap = dataSubsystemMeasure;
        initValues();
    }

    private void initComponents() {

        panelHeader = new JPanel();
        jLabel1 = new JLabel();
        panelContent = new JPanel();

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        panelHeader.setBackground(new Color(255, 255, 255));
        // Minimum, preferred and maximum heights are all 50, so in the vertical BoxLayout the
        // header never stretches vertically, while its width can grow.
        panelHeader.setMaximumSize(new Dimension(32767, 50));
        panelHeader.setMinimumSize(new Dimension(0, 50));
        panelHeader.setPreferredSize(new Dimension(400, 50));
        panelHeader.setLayout(new BoxLayout(panelHeader, BoxLayout.LINE_AXIS));

        jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        jLabel1.setForeground(new Color(39, 125, 179));
        jLabel1.setText("      Análisis de Condiciones Planta Molienda SAG");
        panelHeader.add(jLabel1);

        add(panelHeader);

        panelContent.setLayout(new BoxLayout(panelContent, BoxLayout.LINE_AXIS));
        add(panelContent);
    }                    

    
    private void initValues() {
                
        RBMCAPanelDivider rBMCAReport = new RBMCAPanelDivider(this.chain, this.msRepository, this.msMap);
        panelContent.add(rBMCAReport);
        // Overwrites the placeholder title set in initComponents. The chain's root subsystem must
        // be non-null here, or this call throws.
        jLabel1.setText("   Análisis de Condiciones  " + this.chain.getRootSubsystem().getName());
    }
    

    // Variables declaration - do not modify
    private JLabel jLabel1;   
    private JPanel panelContent;
    private JPanel panelHeader;    
    // End of variables declaration
}
