/*
 * Shows the distribution container of one flow in a POSDistContainerPanel under a localized
 * heading. The panel sits in the top half of a two-row grid, with an empty spacer below. The
 * selected tab lives in a static field shared by every instance: a new panel reads it when built,
 * and a panel writes it when removed from its ancestor, so the next panel opens on the last tab
 * used.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.ide.model.flow.POSFlow;
import cl.cgs.pos.ide.model.simulation.confPanel.POSDistContainer;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class POSWsTabFlowPanel extends JPanel {


    private POSFlow flow;

    private POSDistContainerPanel panel;
    /**
     * Static and shared by all instances; it holds 0 until some panel has been removed.
     */
    private static int selectedTab;

    public POSWsTabFlowPanel(final POSFlow flow1){
        flow = flow1;
        initComponents();
        initValues();
    }

    private void initValues() {
        labelMessage.setText(Utilities.getString("Distribucion_del_Flujo_Principal_para_calculo_de_Rendimiento"));
        POSDistContainer distCont = flow.getDistributionContainer();
        // Opens on the tab saved by the last removed instance, or on tab 0 the first time.
        panel = new POSDistContainerPanel(POSKey.Flujo + " [u]", distCont, selectedTab);
        panelFlow.add(panel);
    }

    private void initComponents() {
        panelNorth = new JPanel();
        labelMessage = new JLabel();
        panelCenter = new JPanel();
        panelFlow = new JPanel();
        panelSpacer = new JPanel();

        this.addAncestorListener(new AncestorListener() {
            public void ancestorAdded(AncestorEvent evt) {
            }
            public void ancestorMoved(AncestorEvent evt) {
            }
            public void ancestorRemoved(AncestorEvent evt) {
                formAncestorRemoved(evt);
            }
        });


        this.setLayout(new BorderLayout());

        labelMessage.setText("<message>");
        panelNorth.add(labelMessage);

        this.add(panelNorth, BorderLayout.NORTH);

        // Two equal rows: the flow panel gets the top half and the empty spacer the bottom half,
        // so the distribution panel fills only half the height.
        panelCenter.setLayout(new GridLayout(2, 1));

        panelFlow.setLayout(new BoxLayout(panelFlow, BoxLayout.LINE_AXIS));

        panelCenter.add(panelFlow);

        panelSpacer.setLayout(new BoxLayout(panelSpacer, BoxLayout.LINE_AXIS));

        panelCenter.add(panelSpacer);

        this.add(panelCenter, BorderLayout.CENTER);

    }

    // Remembers the selected tab so the next panel opens on the same one
    private void formAncestorRemoved(AncestorEvent evt) {
        selectedTab = panel.getSelectedTab();
    }


    private JLabel labelMessage;

    private JPanel panelCenter;

    private JPanel panelFlow;

    private JPanel panelNorth;

    private JPanel panelSpacer;

}
