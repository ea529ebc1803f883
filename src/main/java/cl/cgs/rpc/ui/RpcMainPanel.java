/*
 * Switches between a calculation view and a report view inside one CardLayout, and both views are
 * backed by the same RpcContext. The constructor must build the widgets, then wire the two
 * sub-panels and labels, then register the cards, since each step uses fields set by the one
 * before. Calculating checks the interval and the subsystem selection, stores the selection in the
 * context, runs the calculation, refreshes the report form and flips to the report card. Back
 * returns to the calculation card, and Export delegates to the report panel.
 */
package cl.cgs.rpc.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class RpcMainPanel extends JPanel {

    /**
     * Card name under which panelReportsArea is registered; it is passed to showCard to display
     * the report view.
     */
    public static final String CARD_REPORT = "CARD_REPORT";

    public static final String CARD_CALCULATE = "CARD_CALCULATE";

    private final Window window;

    private final RpcContext context;

    private RpcCalculatePanel calculatePanel;

    private RpcReportPanel reportPanel;

    private JButton buttonBack;

    private JButton buttonCalculate;

    private JButton buttonClose;

    private JButton buttonExport;

    private JToggleButton buttonToggleTree;

    private JPanel panelButtonsEast;

    private JPanel panelButtonsWest;

    private JPanel panelCalculateArea;

    private JPanel panelCalculateButtons;

    private JPanel panelMainCalculateArea;

    private JPanel panelMainreportArea;

    private JPanel panelReportButtons;

    private JPanel panelReportsArea;

    /**
     * The window is kept so the close button can dispose it, and the context is shared with both
     * sub-panels.
     */
    public RpcMainPanel(Window window, RpcContext context) {
        this.window = window;
        this.context = context;

        initComponents();
        initValues();
        initCards();
    }

    private void initValues() {
        buttonBack.setText(Keys.Volver);
        buttonCalculate.setText(Keys.Calcular);
        buttonClose.setText(Keys.Cerrar);
        buttonExport.setText(Keys.Exportar);

        calculatePanel = new RpcCalculatePanel(window, context);
        reportPanel = new RpcReportPanel(window, context);

        panelMainCalculateArea.add(calculatePanel);
        panelMainreportArea.add(reportPanel);

        // The toggle is bound to an action built on the calculate panel's split pane, which is why
        // calculatePanel must exist before this point.
        buttonToggleTree.setSelected(true);
        buttonToggleTree.setMargin(new Insets(1, 1, 1, 1));
        buttonToggleTree.setAction(
                new RmesToggleTreeVisibleAction(calculatePanel.getSplitPane()));
    }

    private void initCards() {
        // Re-adding a component that is already in this container removes it first, so these calls
        // replace the provisional "card2" constraint from initComponents with the named cards that
        // showCard looks up.
        add(panelReportsArea, CARD_REPORT);
        add(panelCalculateArea, CARD_CALCULATE);

        // The calculation view is shown first; the report view is only reached after a successful
        // calculation.
        showCard(CARD_CALCULATE);
    }

    private void showCard(String card) {
        // The cast relies on initComponents having installed a CardLayout on this panel.
        CardLayout layout = (CardLayout) getLayout();
        layout.show(this, card);

        updateUI();
    }

    /**
     * Optional restyling called after construction: it hides the close button, so nothing on the
     * calculate card disposes the window, and it paints the export, calculate and back buttons and
     * the report button bar.
     */
    public void setSuite() {
        buttonClose.setVisible(false);

        ButtonSuite style = new ButtonSuite();

        style.paintExportButton(buttonExport);
        style.paintCalculateButton(buttonCalculate);
        style.paintBeforeButton(buttonBack);
        style.setPanelButtonsDimension(panelReportButtons);
    }

    private void initComponents() 
    {
        panelCalculateArea = new JPanel();
        panelMainCalculateArea = new JPanel();
        panelCalculateButtons = new JPanel();
        panelButtonsWest = new JPanel();
        buttonToggleTree = new JToggleButton();
        panelButtonsEast = new JPanel();
        buttonCalculate = new JButton();
        buttonClose = new JButton();
        panelReportsArea = new JPanel();
        panelMainreportArea = new JPanel();
        panelReportButtons = new JPanel();
        buttonBack = new JButton();
        buttonExport = new JButton();

        // The whole panel is a CardLayout whose two cards are panelCalculateArea (content plus the
        // toggle, calculate and close buttons) and panelReportsArea (content plus the back and
        // export buttons).
        setLayout(new CardLayout());
        panelCalculateArea.setLayout(new BorderLayout());
        panelMainCalculateArea.setLayout(new BoxLayout(panelMainCalculateArea, BoxLayout.LINE_AXIS));
        panelCalculateArea.add(panelMainCalculateArea, BorderLayout.CENTER);
        panelCalculateButtons.setLayout(new BorderLayout());
        buttonToggleTree.setText("<>");
        buttonToggleTree.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonToggleTreeActionPerformed(evt);
            }
        });
        panelButtonsWest.add(buttonToggleTree);
        panelCalculateButtons.add(panelButtonsWest, BorderLayout.WEST);
        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonCalculate);
        buttonClose.setText("<Exportar>");
        buttonClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonClose);
        panelCalculateButtons.add(panelButtonsEast, BorderLayout.EAST);
        panelCalculateArea.add(panelCalculateButtons, BorderLayout.SOUTH);
        // The texts set here are overwritten in initValues, and the "card2" constraint is replaced
        // in initCards.
        add(panelCalculateArea, "card2");
        panelReportsArea.setLayout(new BorderLayout());
        panelMainreportArea.setLayout(new BoxLayout(panelMainreportArea, BoxLayout.LINE_AXIS));
        panelReportsArea.add(panelMainreportArea, BorderLayout.CENTER);
        panelReportButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));
        buttonBack.setText("<Volver>");
        buttonBack.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonBackActionPerformed(evt);
            }
        });
        panelReportButtons.add(buttonBack);
        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelReportButtons.add(buttonExport);
        panelReportsArea.add(panelReportButtons, BorderLayout.SOUTH);
        add(panelReportsArea, "card2");

    }

    private void buttonBackActionPerformed(ActionEvent evt) {
        showCard(CARD_CALCULATE);
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        reportPanel.export();
    }

    private void buttonToggleTreeActionPerformed(ActionEvent evt) {
    }

    private void buttonCalculateActionPerformed(ActionEvent evt) {
        // A missing user interval produces a warning and stops before the subsystem selection is
        // read, and a null or empty selection produces a second warning; neither case changes the
        // context or the visible card.
        if (context.getUserInterval() == null) {
            ModalSuite.showWarn(this, Keys.get("Seleccione_un_intervalo"));
        }
        else {
            List<Subsystem> ssList = calculatePanel.getSelectedSs();

            if (ssList == null || ssList.isEmpty()) {
                ModalSuite.showWarn(this, Keys.Seleccione_al_menos_un_subsistema);
            }
            else {
                // The main subsystem always goes first in the selection
                if (!ssList.contains(context.getMainSubsystem())) {
                    // When the main subsystem is missing it is prepended; if it is already
                    // selected, its position is kept. Example: main A with selection [B, C]
                    // becomes [A, B, C], while [B, A] stays [B, A].
                    List<Subsystem> sortedList = new ArrayList<>();
                    sortedList.add(context.getMainSubsystem());
                    sortedList.addAll(ssList);

                    // The returned list is rewritten in place rather than replaced, so ssList
                    // stays the same object that goes into the context.
                    ssList.clear();
                    ssList.addAll(sortedList);
                }

                // The selection is stored in the shared context before calculate and updateForm
                // run, and the report card is shown only after both have returned.
                context.setSelectedSubsystems(ssList);
                calculatePanel.calculate();
                reportPanel.updateForm();
                showCard(CARD_REPORT);
            }
        }
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        // Disposes the owning window passed at construction, which for RpcMainDialog is the dialog
        // itself.
        window.dispose();
    }
}
