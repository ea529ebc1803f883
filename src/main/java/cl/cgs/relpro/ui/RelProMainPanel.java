/*
 * Hosts the RelPro cards in a CardLayout. Before building them, it stores the default mean-time
 * indicators in the context. It then creates a calculate card and a report card that receive the
 * same card manager, registers both and shows the calculate card first. setSuitebuttons applies
 * ButtonSuite styling to both cards' buttons, and getPanelButtons exposes the calculate card's
 * button row so the enclosing dialog can add its own buttons.
 */
package cl.cgs.relpro.ui;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistRelProIndicators;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.CardLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/** Panel utilizado para el uso del plugin RelPro
 * 
 */
public class RelProMainPanel extends JPanel {

    private final Window window;
    private final RelProContext context;
    private RelProMainCardCalculate panelCalculate;
    private RelProMainCardReport panelReport;
    private RelProMainCardManager manager;

    public RelProMainPanel(Window window, RelProContext context) {
        this.window = window;
        this.context = context;
        // The CardLayout has to be set before initValues, because the manager's showCard casts
        // this panel's layout to CardLayout.
        initComponents();
        initValues();
    }

    private void initValues() {
        // Runs before the cards are built, so the context already holds the indicator list when
        // they are created.
        setDefaultIndicators();
        manager = new RelProMainCardManager(this);
        panelCalculate = new RelProMainCardCalculate(window, context, manager);
        panelReport = new RelProMainCardReport(window, context, manager);
        manager.addCard(RelProMainCardManager.CARD_CALCULATE, panelCalculate);
        manager.addCard(RelProMainCardManager.CARD_REPORT, panelReport);
        manager.showCard(RelProMainCardManager.CARD_CALCULATE);
    }

    public void setSuitebuttons() {
        ButtonSuite style = new ButtonSuite();
        style.setMargin(panelCalculate.getbuttonPanel());
        style.paintCalculateButton(panelCalculate.getbutton());
        style.paintExportButton(panelReport.getbuttons((true)));
        style.paintBeforeButton(panelReport.getbuttons(false));
        style.paintSaveButton(panelCalculate.getSaveButton());
        style.setPanelButtonsDimension(panelReport.getbuttonPanel());      
    }

    private void setDefaultIndicators() {
        List<PluginIndicator> listMeanTimesIndicators;
        listMeanTimesIndicators = new ArrayList<>();
        // Keeps, in the order the indicator array gives, only the indicators named MTBF, MTTR,
        // MTTOW or MTBOW; the resulting list is then stored in the context.
        PluginIndicator[] indicatorsArray = MeanTimesHistRelProIndicators.getInstance().getOrderIndicatorsArray();
        for (int i = 0; i < indicatorsArray.length; i++) {
            if (indicatorsArray[i].getName().equals(Keys.MTBF)
                    || indicatorsArray[i].getName().equals(Keys.MTTR)
                    || indicatorsArray[i].getName().equals(Keys.MTTOW)
                    || indicatorsArray[i].getName().equals(Keys.MTBOW)) {
                listMeanTimesIndicators.add(indicatorsArray[i]);
            }
            if (!indicatorsArray[i].getName().equals(Keys.MTBF)
                    && indicatorsArray[i].getName().equals(Keys.MTTR)) {

            }
        }

        context.setSelectedListMeanTimesIndicators(listMeanTimesIndicators);
    }

    public JPanel getPanelButtons() {
        return panelCalculate.getbuttonPanel();
    }

    private void initComponents() {
        setLayout(new java.awt.CardLayout());
    }
}
