/*
 * Swing panel that switches between two cards of a CardLayout: a calculate card holding the
 * parameter form and an update button, and a report card with back and export buttons. The
 * constructor builds the widgets first and then fills texts and the parameter form. Pressing
 * update validates the form, copies its values into the shared RacContext, runs RacCalculator on
 * that context, builds a fresh report panel from it and shows the report card. Back returns to the
 * calculate card, and export is handed to the current report panel.
 */
package cl.cgs.rac.ui;

import cl.cgs.rmes.resources.Utilities;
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

/**
 * Panel principal del plugin que contiene todos los parámetros para ingresar
 * parámetros y los muestra al usuario.
 */
public class RacMainPanel extends JPanel {

    /**
     * These names select cards in showCard, but initComponents registers the cards with matching
     * string literals, so both places must change together or showCard finds no card.
     */
    public static final String CARD_REPORT = "CARD_REPORT";
    public static final String CARD_CALCULATE = "CARD_CALCULATE";
    private final Window window;
    private final RacContext context;
    private RacPanelCardReport panelReports;
    private RacPanelCardCalculate panelCalculate;
    private JButton buttonCalculate;
    private JButton buttonExport;
    private JButton buttonGoBack;
    private JPanel mainPanel;
    private JPanel panelCalculateArea;
    private JPanel panelCalculateButtonsArea;
    private JPanel panelChartButtonsArea;
    private JPanel panelMainCardCalculate;
    private JPanel panelMainCardReports;
    private JPanel panelReportsArea;

    /**
     * initComponents must run before initValues, because initValues sets texts on the buttons and
     * adds the form to panelCalculateArea, which exist only after initComponents.
     */
    public RacMainPanel(Window window, RacContext context) {
        this.window = window;
        this.context = context;

        initComponents();
        initValues();
    }

    private void initValues() {
        // Texts from Keys replace the bracketed placeholder texts set in initComponents.
        buttonExport.setText(Keys.Exportar);
        buttonGoBack.setText(Keys.Volver);
        buttonCalculate.setText(Keys.Actualizar);

        // agrega el panel de parámetros de cálculo:
        panelCalculate = new RacPanelCardCalculate(window, context);
        // The form gets the same context object that RacCalculator later reads, so values written
        // by updateData reach the calculation.
        panelCalculateArea.add(panelCalculate);

        // habilita funciones (situación inicial):
        buttonExport.setEnabled(false);
    }

    /**
     * Both cases call the same show; a name that matches neither case does nothing, since the
     * switch has no default.
     */
    private void showCard(String card) {
        CardLayout layout = (CardLayout) mainPanel.getLayout();

        switch (card) {
            case CARD_REPORT:
                layout.show(mainPanel, card);
                break;
            case CARD_CALCULATE:
                layout.show(mainPanel, card);
                break;
        }
    }

    /**
     * Returns the calculate card's button row so a caller can place extra buttons beside update,
     * as the dialog does with its close button.
     */
    public JPanel getPanelButtons() {
        return panelCalculateButtonsArea;
    }

    /**
     * Styling is not applied by the constructor; a caller has to invoke this after construction to
     * get it.
     */
    public void setSuite() {
        ButtonSuite style = new ButtonSuite();

        style.setMargin(this);

        // botones:
        style.paintCalculateButton(buttonCalculate);
        style.paintExportButton(buttonExport);
        style.paintBeforeButton(buttonGoBack);

        // ajuste layout paneles botones:
        style.setPanelButtonsDimension(panelCalculateButtonsArea);
        style.setPanelButtonsDimension(panelChartButtonsArea);
    }

    private void initComponents() {
        mainPanel = new JPanel();
        panelMainCardCalculate = new JPanel();
        panelCalculateArea = new JPanel();
        panelCalculateButtonsArea = new JPanel();
        buttonCalculate = new JButton();
        panelMainCardReports = new JPanel();
        panelReportsArea = new JPanel();
        panelChartButtonsArea = new JPanel();
        buttonGoBack = new JButton();
        buttonExport = new JButton();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        mainPanel.setLayout(new CardLayout());

        panelMainCardCalculate.setLayout(new BorderLayout());

        panelCalculateArea.setLayout(new BoxLayout(panelCalculateArea, BoxLayout.LINE_AXIS));
        panelMainCardCalculate.add(panelCalculateArea, BorderLayout.CENTER);

        panelCalculateButtonsArea.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonCalculate.setText("<Actualizar>");
        buttonCalculate.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelCalculateButtonsArea.add(buttonCalculate);

        
        panelMainCardCalculate.add(panelCalculateButtonsArea, BorderLayout.SOUTH);

        // This literal must equal CARD_CALCULATE for showCard to reach this card.
        mainPanel.add(panelMainCardCalculate, "CARD_CALCULATE");

        panelMainCardReports.setLayout(new BorderLayout());

        panelReportsArea.setLayout(new BoxLayout(panelReportsArea, BoxLayout.LINE_AXIS));
        panelMainCardReports.add(panelReportsArea, BorderLayout.CENTER);

        panelChartButtonsArea.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonGoBack.setText("<Volver>");
        buttonGoBack.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonGoBackActionPerformed(evt);
            }
        });
        panelChartButtonsArea.add(buttonGoBack);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelChartButtonsArea.add(buttonExport);

        panelMainCardReports.add(panelChartButtonsArea, BorderLayout.SOUTH);

        // This literal must equal CARD_REPORT for showCard to reach this card.
        mainPanel.add(panelMainCardReports, "CARD_REPORT");

        add(mainPanel);
    }

    private void buttonGoBackActionPerformed(ActionEvent evt) {
        showCard(CARD_CALCULATE);
    }

    private void buttonCalculateActionPerformed(ActionEvent evt) {
        
        try {
            // cursor de espera e inicia cálculos:
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Validation and data copy come before the calculation so that RacCalculator sees
            // checked values; a RacException from any of these three calls skips the report build
            // and keeps the calculate card visible.
            panelCalculate.checkData();
            panelCalculate.updateData();
            new RacCalculator().calculate(context);

            // crea panel resultados e inicializa.
            panelReports = new RacPanelCardReport(window, context);

            // actualiza elementos, borra panel anterior y agrega nuevo:
            panelReports.updateForm();
            panelReportsArea.removeAll();
            panelReportsArea.add(panelReports);
            panelReportsArea.updateUI();
            showCard(CARD_REPORT);

        } catch (RacException ex) {
            // Only RacException is caught here, and its user message is shown as a warning.
            Utilities.showWarn(this, ex.getUserMessage());
            
        } finally {
            // Runs whether the calculation succeeds or throws, so the wait cursor never stays on.
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            buttonExport.setEnabled(true);

        }
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        // Works on the report panel created by the latest update.
        panelReports.export();
    }
}
