/*
 * Builds a two-card screen: a calculation card holding an RDCCalculatePanel and an "update"
 * button, and a report card holding the report panel plus a back and an export button. The
 * constructor must run initComponents, initValues and initCards in that order, since the last two
 * use the panels and buttons the first creates. Pressing the calculate button asks the calculate
 * panel for a new RDCMainReportPanel, swaps it into the report card and switches to it. The back
 * button returns to the calculation card, and export delegates to the current report panel.
 * Calling setSuite restyles the buttons and makes later reports get the same styling.
 */
package cl.cgs.rdc.ui;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

public class RDCMainPanelNew extends JPanel {
    /**
     * The names under which initCards registers the two panels with the CardLayout; showCard only
     * reacts to these two.
     */
    public static final String CARD_REPORT = "CARD_REPORT";
    public static final String CARD_CALCULATE = "CARD_CALCULATE";
    private final Window window;
    private final RDCContext context;
    private RDCCalculatePanel panelRceCalculate;
    private RDCMainReportPanel panelRceReports;
    /**
     * Set by setSuite; when true, each report built by a later calculation has its buttons styled
     * as well.
     */
    private boolean isSuite;
    private JButton buttonCalculate;
    private JButton buttonExport;
    private JButton buttonGoBack;
    private JPanel panelButtonRep;
    private JPanel panelButtonsCal;
    private JPanel panelCalculate;
    private JPanel panelMainCalculate;
    private JPanel panelMainReport;
    private JPanel panelreport;

    /**
     * Main panel
     *
     * @param window
     * @param context
     */
    public RDCMainPanelNew(Window window, RDCContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initValues();
        initCards();
    }

    /**
     * Initialize components values.
     */
    private void initValues() {
        buttonExport.setText(Keys.Exportar);
        buttonGoBack.setText(Keys.Volver);
        buttonCalculate.setText(Keys.Calcular);
        // Clears the report area before the placeholder report panel is added below.
        panelreport.removeAll();
        buttonExport.setText(Keys.Exportar);
        // Export stays disabled until a calculation has produced a real report panel.
        buttonExport.setEnabled(false);
        panelRceCalculate = new RDCCalculatePanel(window, context);
        panelCalculate.add(panelRceCalculate);
        panelRceReports = new RDCMainReportPanel();
        panelreport.add(panelRceReports);
    }

    /**
     * Inits cards
     */
    private void initCards() {
        // These panels were already added as "card2" and "card3" in initComponents; adding an
        // existing child again removes it first, so each card ends up registered under the
        // constant name.
        add(panelMainReport, CARD_REPORT);
        add(panelMainCalculate, CARD_CALCULATE);
        showCard(CARD_CALCULATE);
    }

    private void showCard(String card) {
        CardLayout layout = (CardLayout) getLayout();
        // Both branches do the same; any other name leaves the current card visible, though
        // updateUI still runs.
        switch (card) {
            case CARD_REPORT:
                layout.show(this, card);
                break;
            case CARD_CALCULATE:
                layout.show(this, card);
                break;
        }
        updateUI();
    }

    public JPanel getPanelButtons() {
        return panelButtonsCal;
    }

    /**
     * Only styles the buttons that exist now and sets isSuite; reports already on screen are not
     * restyled, only those built by later calculations.
     */
    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.setMargin(this);
        style.paintCalculateButton(buttonCalculate);
        style.paintBeforeButton(buttonGoBack);
        style.paintExportButton(buttonExport);
        style.setPanelButtonsDimension(panelButtonsCal);
        isSuite = true;
    }

    /**
     * Paints suite other buttons
     */
    private void paintSuiteOtherButtons() {
        ButtonSuite style = new ButtonSuite();
        // Styles the report panel's button bar and its buttons at positions 0, 1 and 2 as option,
        // export and back buttons.
        style.setPanelButtonsDimension(panelRceReports.getPanelButton(false));
        style.paintOptionButton(panelRceReports.getButtons(0));
        style.paintExportButton(panelRceReports.getButtons(1));
        style.paintBeforeButton(panelRceReports.getButtons(2));
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        panelMainReport = new JPanel();
        panelreport = new JPanel();
        panelButtonRep = new JPanel();
        buttonGoBack = new JButton();
        buttonExport = new JButton();
        panelMainCalculate = new JPanel();
        panelCalculate = new JPanel();
        panelButtonsCal = new JPanel();
        buttonCalculate = new JButton();

        // showCard casts getLayout() to CardLayout, so this layout must stay.
        setLayout(new CardLayout());

        panelMainReport.setLayout(new BorderLayout());

        panelreport.setLayout(new BoxLayout(panelreport, BoxLayout.LINE_AXIS));
        panelMainReport.add(panelreport, BorderLayout.CENTER);

        panelButtonRep.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonGoBack.setText("<Volver>");
        buttonGoBack.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonGoBackActionPerformed(evt);
            }
        });
        panelButtonRep.add(buttonGoBack);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonRep.add(buttonExport);

        panelMainReport.add(panelButtonRep, BorderLayout.SOUTH);

        add(panelMainReport, "card2");

        panelMainCalculate.setLayout(new BorderLayout());

        panelCalculate.setLayout(new BoxLayout(panelCalculate, BoxLayout.LINE_AXIS));
        panelMainCalculate.add(panelCalculate, BorderLayout.CENTER);

        panelButtonsCal.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonCalculate.setText("<Actualizar>");
        buttonCalculate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtonsCal.add(buttonCalculate);

        panelMainCalculate.add(panelButtonsCal, BorderLayout.SOUTH);

        add(panelMainCalculate, "card3");
    }// </editor-fold>

    private void buttonCalculateActionPerformed(ActionEvent evt) {
        // The wait cursor covers the whole calculation and is reset at the end whether or not a
        // report came back.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        panelRceReports = panelRceCalculate.calculate();
        // A null result leaves the calculation card showing and the old report content in place.
        if (panelRceReports != null) {
            panelreport.removeAll();
            // The report panel gets the shared back/export bar before it is shown, so it can work
            // with those buttons.
            panelRceReports.setPanelMainButtons(panelButtonRep);
            if (isSuite) {
                paintSuiteOtherButtons();
            }
            panelreport.add(panelRceReports);
            buttonExport.setEnabled(true);
            showCard(CARD_REPORT);
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void buttonGoBackActionPerformed(ActionEvent evt) {
        showCard(CARD_CALCULATE);
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        // Exports whatever report panel the latest calculation produced.
        panelRceReports.exportAction();
    }
}
