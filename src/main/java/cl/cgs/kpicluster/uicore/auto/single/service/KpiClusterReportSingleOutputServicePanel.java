/*
 * Runs a three-step wizard as cards in a CardLayout: pick one cluster node, enter intervals, then
 * view its report. Step 1's Next builds a fresh model and report panel for the chosen node and
 * parks it in step 3, then shows step 2. Step 2's Next propagates the chain over the full
 * interval, runs the calculator, stores the result on the shared context and asks the report panel
 * to calculate before showing step 3. The context, the selected node and the ok1 flag are shared
 * by the button handlers. Each Back button clears what the later step put on the context.
 */
package cl.cgs.kpicluster.uicore.auto.single.service;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleOutputModel;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleOutputPanel;
import cl.cgs.kpicluster.uicore.main.KpiClusterMainCalculatePanel;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculator;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterMetricType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.calculators.reliability.HRPropagator;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.ASimpleListModel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class KpiClusterReportSingleOutputServicePanel extends JPanel {

    /**
     * These names register the step panels in initCards and select them in showCard, so the two
     * uses must match.
     */
    public static final String CARD_STEP1 = "CARD_STEP1";
    public static final String CARD_STEP2 = "CARD_STEP2";
    public static final String CARD_STEP3 = "CARD_STEP3";
    private final KpiClusterContext context;
    private final Window window;
    /**
     * Set on each qualifying list click; ok1 then lets step 1's Next proceed.
     */
    private KpiClusterLosNode selectedNode = null;
    private boolean ok1 = false;
    /**
     * Built once in initValues and reused on every visit to step 2.
     */
    private KpiClusterMainCalculatePanel step2IntervalsPanel;
    /**
     * Replaced, together with model, each time step 1's Next succeeds.
     */
    private KpiClusterReportSingleOutputPanel reportPanel;
    private KpiClusterReportSingleOutputModel model;
    /**
     * Set by setSuite and checked when later report panels are built, so they get the suite
     * styling too.
     */
    private boolean isSuite = false;

    public KpiClusterReportSingleOutputServicePanel(Window window, KpiClusterContext context) {
        this.window = window;
        this.context = context;
        // initComponents creates the widgets, initResources overwrites their generated texts with
        // localized ones, initValues fills the list and step 2, and initCards registers the cards
        // and shows step 1.
        initComponents();
        initResources();
        initValues();
        initCards();
    }

    private void initResources() {
        button1Next2.setText(Keys.get("Siguiente>"));
        button2Next3.setText(Keys.get("Siguiente>"));
        button3Back2.setText(Keys.get("<anterior"));
        button2Back1.setText(Keys.get("<anterior"));
        buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {
        // The list model indexes straight into this list for both its size and its elements.
        List<KpiClusterLosNode> losNodes = context.getRoot().getChilds();
        panelStep1Main.add(new JLabel(Keys.get("Seleccione_solo_un_cluster")), BorderLayout.PAGE_START);
        listCluster = new JList(new ASimpleListModel() {
            @Override
            public int getSize() {
                return losNodes.size();
            }

            @Override
            public Object getElementAt(int index) {
                return losNodes.get(index);
            }
        });
        listCluster.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A left click with a count of 1 or 2 records the selection; a third rapid click
                // (count 3) and other buttons are ignored.
                if (SwingUtilities.isLeftMouseButton(e)
                        && (e.getClickCount() == 2 || e.getClickCount() == 1)) {
                    selectedNode = (KpiClusterLosNode) listCluster.getSelectedValue();
                    ok1 = true;
                }
            }
        });

        JScrollPane scrollList = new JScrollPane();
        scrollList.setViewportView(listCluster);
        panelList.add(scrollList);

        // Its own buttons are hidden because the wizard's Next and Back buttons drive the flow.
        step2IntervalsPanel = new KpiClusterMainCalculatePanel(window, context.getChain());
        step2IntervalsPanel.hideButtons();
        panelStep2Main.add(step2IntervalsPanel);

    }

    private void initCards() {
        // The generated code added every step as "card2". Adding a component that is already in
        // this container removes it first, so each step ends up registered once, under its CARD
        // name.
        add(PanelStep1, CARD_STEP1);
        add(PanelStep2, CARD_STEP2);
        add(PanelStep3, CARD_STEP3);
        showCard(CARD_STEP1);
    }

    private void showCard(String card) {
        // Depends on initComponents having installed a CardLayout.
        CardLayout layout = (CardLayout) getLayout();
        // An unknown name changes nothing, though updateUI still runs.
        switch (card) {
            case CARD_STEP1:
                layout.show(this, card);
                break;
            case CARD_STEP2:
                layout.show(this, card);
                break;
            case CARD_STEP3:
                layout.show(this, card);
                break;
            default:
                break;
        }
        updateUI();
    }

    /**
     * Must be called after construction, because it restyles widgets built there; it also marks
     * later report panels for suite styling.
     */
    public void setSuite() {
        buttonClose.setVisible(false);
        button1Next2.setText(Keys.get("Siguiente"));
        button2Next3.setText(Keys.get("Siguiente"));
        button2Back1.setText(Keys.get("Anterior"));
        button3Back2.setText(Keys.get("Anterior"));

        ButtonSuite style = new ButtonSuite();
        style.setMargin(panelStep1Main);
        style.paintNextButton(button1Next2);
        style.paintNextButton(button2Next3);
        style.paintBeforeButton(button2Back1);
        style.paintBeforeButton(button3Back2);

        // Styles both button groups that the intervals panel returns for true and for false.
        ButtonSuite.paintConfirmButton(step2IntervalsPanel.getButtons(true));
        ButtonSuite.paintConfirmButton(step2IntervalsPanel.getButtons(false));

        style.setPanelButtonsDimension(panelStep1Bottom);

        isSuite = true;
    }

    /**
     * Needs reportPanel to exist, which holds only when it is called from step 1's Next right
     * after the panel is created.
     */
    private void setSuiteSub() {
        ButtonSuite style = new ButtonSuite();
        style.paintExportButton(reportPanel.getSuiteButtons(true));
        style.paintCalculateButton(reportPanel.getSuiteButtons(false));
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        PanelStep1 = new JPanel();
        panelStep1Main = new JPanel();
        panelList = new JPanel();
        // A filler fixed at 50 pixels tall that can stretch to full width.
        filler2 = new Box.Filler(new Dimension(0, 50), new Dimension(0, 50), new Dimension(32767, 50));
        panelStep1Bottom = new JPanel();
        button1Next2 = new JButton();
        PanelStep2 = new JPanel();
        panelStep2Main = new JPanel();
        panelStep2Bottom = new JPanel();
        button2Back1 = new JButton();
        button2Next3 = new JButton();
        PanelStep3 = new JPanel();
        panelStep3Main = new JPanel();
        panelStep3Bottom = new JPanel();
        button3Back2 = new JButton();
        buttonClose = new JButton();

        setLayout(new CardLayout());

        PanelStep1.setLayout(new BorderLayout());

        panelStep1Main.setLayout(new BorderLayout());

        panelList.setLayout(new BoxLayout(panelList, BoxLayout.LINE_AXIS));
        panelStep1Main.add(panelList, BorderLayout.CENTER);
        panelStep1Main.add(filler2, BorderLayout.SOUTH);

        PanelStep1.add(panelStep1Main, BorderLayout.CENTER);

        // The generated button texts are overwritten by initResources, and again by setSuite.
        button1Next2.setText("<Siguiente ->");
        button1Next2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                button1Next2ActionPerformed(evt);
            }
        });
        panelStep1Bottom.add(button1Next2);

        PanelStep1.add(panelStep1Bottom, BorderLayout.SOUTH);

        // Every step panel is added as "card2" here; initCards re-registers them under their real
        // names.
        add(PanelStep1, "card2");

        PanelStep2.setLayout(new BorderLayout());

        panelStep2Main.setLayout(new BoxLayout(panelStep2Main, BoxLayout.LINE_AXIS));
        PanelStep2.add(panelStep2Main, BorderLayout.CENTER);

        button2Back1.setText("<- Anterior>");
        button2Back1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                button2Back1ActionPerformed(evt);
            }
        });
        panelStep2Bottom.add(button2Back1);

        button2Next3.setText("<Siguiente ->");
        button2Next3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                button2Next3ActionPerformed(evt);
            }
        });
        panelStep2Bottom.add(button2Next3);

        PanelStep2.add(panelStep2Bottom, BorderLayout.SOUTH);

        add(PanelStep2, "card2");

        PanelStep3.setLayout(new BorderLayout());

        panelStep3Main.setLayout(new BoxLayout(panelStep3Main, BoxLayout.LINE_AXIS));
        PanelStep3.add(panelStep3Main, BorderLayout.CENTER);

        button3Back2.setText("< - Anterior>");
        button3Back2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                button3Back2ActionPerformed(evt);
            }
        });
        panelStep3Bottom.add(button3Back2);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelStep3Bottom.add(buttonClose);

        PanelStep3.add(panelStep3Bottom, BorderLayout.SOUTH);

        add(PanelStep3, "card2");
    }// </editor-fold>//GEN-END:initComponents

    private void button2Back1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_button2Back1ActionPerformed
        // Clears the flag and the context's selection, so the user has to click a list entry again
        // before Next will proceed.
        ok1 = false;
        context.setSelectedNodes(null);
        showCard(CARD_STEP1);
    }//GEN-LAST:event_button2Back1ActionPerformed

    private void button2Next3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_button2Next3ActionPerformed
        // The wait cursor is reset at the end, on both the success path and the caught failures.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // When the interval check fails, nothing below runs and the wizard stays on step 2.
        if (step2IntervalsPanel.checkIntervals()) {
            try {
                IInterval fullInterval = step2IntervalsPanel.getFullUserInterval();
                List<IInterval> intervalList = step2IntervalsPanel.getIntervalList();
                // Both propagators run over the chain's root subsystem for the full user interval
                // before the calculator data is assembled.
                ISsPropagator propagator = PropagatorFactory.createPropagator();
                propagator.propagate(context.getChain().getRootSubsystem(), fullInterval);
                HRPropagator hrpropagator = new HRPropagator(context.getChain(), context.getHrManager());
                hrpropagator.propagate(context.getChain().getRootSubsystem(), fullInterval);
                KpiClusterCalculatorData data = new KpiClusterCalculatorData();
                data.setPropagator(propagator);
                data.setHrpropagator(hrpropagator);
                data.setRootNode(context.getRoot());
                data.setAcumInterval(fullInterval);
                data.setIntervalList(intervalList);
                // This wizard always computes fleet metrics, over the cumulative interval and the
                // per-interval list.
                data.setMetricType(KpiClusterMetricType.FLEET);
                KpiClusterCalculator.calculate(data, context);
                // The data is stored on the shared context before the report panel is asked to
                // calculate.
                context.setData(data);
                reportPanel.calculate(false);
                showCard(CARD_STEP3);
            } catch (PropagationException ex) {
                // Failures are only logged, and step 3 is not shown.
                Logger.getLogger(KpiClusterReportSingleOutputServicePanel.class.getName()).log(Level.SEVERE, null, ex);
            } catch (CalculateException ex) {
                Logger.getLogger(KpiClusterReportSingleOutputServicePanel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }//GEN-LAST:event_button2Next3ActionPerformed

    private void button1Next2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_button1Next2ActionPerformed
        // Clears step 3 first, so a previous report is dropped even if the warning path runs.
        panelStep3Main.removeAll();
        if (!ok1) {
            ModalSuite.showWarn(window, Keys.Seleccione_un_elemento_de_la_lista);
        } else {
            // The calculator's selection is a one-element array holding the chosen node.
            context.setSelectedNodes(new KpiClusterNode[]{selectedNode});
            model = new KpiClusterReportSingleOutputModel(context, selectedNode);
            reportPanel = new KpiClusterReportSingleOutputPanel(window, model);
            // The wizard supplies its own close button, so the report panel's one is hidden.
            reportPanel.hideButtonClose();
            if (isSuite) {
                setSuiteSub();
            }
            panelStep3Main.add(reportPanel);
            // The new report already sits in step 3, but it is calculated only after step 2's
            // Next.
            showCard(CARD_STEP2);
        }
    }//GEN-LAST:event_button1Next2ActionPerformed

    private void button3Back2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_button3Back2ActionPerformed
        // Drops the computed data. The report panel stays in step 3 and is recalculated on the
        // next step 2 Next.
        context.setData(null);
        showCard(CARD_STEP2);
    }//GEN-LAST:event_button3Back2ActionPerformed

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Closes the hosting window; in suite mode this button is hidden.
        window.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables

    private JList listCluster;
    private JPanel PanelStep1;
    private JPanel PanelStep2;
    private JPanel PanelStep3;
    private JButton button1Next2;
    private JButton button2Back1;
    private JButton button2Next3;
    private JButton button3Back2;
    private JButton buttonClose;
    private Box.Filler filler2;
    private JPanel panelList;
    private JPanel panelStep1Bottom;
    private JPanel panelStep1Main;
    private JPanel panelStep2Bottom;
    private JPanel panelStep2Main;
    private JPanel panelStep3Bottom;
    private JPanel panelStep3Main;
    // End of variables declaration//GEN-END:variables
}
