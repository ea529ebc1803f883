/*
 * Lets the user configure a calculation, choose a historic interval, run it, and view and export
 * the results, by switching a CardLayout between a calculate card and a report card. The calculate
 * card holds a RacPanelCardCalculate built once at construction. Pressing the update button
 * validates that panel, asks for an interval in a calendar dialog, stores the interval cutter in
 * the shared RacContext, runs RacCalculator on the context, and replaces the report card's content
 * with a new RacPanelCardReport. The back button returns to the calculate card, and export
 * delegates to the latest report panel.
 */
package cl.cgs.rac.ui;

import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.common.calendar.HistoricFullCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class RacMainPanel extends JPanel
{
    /**
     * These values must match the names used when the cards are added in initComponents, or
     * showCard will not find the cards.
     */
    public static final String CARD_REPORT = "CARD_REPORT";
    public static final String CARD_CALCULATE = "CARD_CALCULATE";

    /**
     * Parent for the dialogs and warnings, also passed to the calculate and report subpanels.
     */
    private final Window window;
    private final RacContext context;
    /**
     * Null until the first successful calculation; each later calculation replaces it with a new
     * panel.
     */
    private RacPanelCardReport panelReports;
    private RacPanelCardCalculate panelCalculate;

    public RacMainPanel(Window window, RacContext context)
    {
        this.window = window;
        this.context = context;
        initComponents();
        initValues();

    }

    /**
     * Must run after initComponents, because it uses the buttons and panelCalculateArea created
     * there.
     */
    private void initValues()
    {
        buttonExport.setText(Keys.Exportar);
        buttonGoBack.setText(Keys.Volver);
        buttonCalculate.setText(Keys.Actualizar);
        panelCalculate = new RacPanelCardCalculate(window, context);
        panelCalculateArea.add(panelCalculate);
        // Export starts disabled; the finally block of the update handler enables it.
        buttonExport.setEnabled(false);
    }

    /**
     * Both cases do the same thing; any other string is ignored and leaves the visible card
     * unchanged.
     */
    private void showCard(String card)
    {
        CardLayout layout = (CardLayout) mainPanel.getLayout();
        switch (card)
        {
            case CARD_REPORT:
                layout.show(mainPanel, card);
                break;
            case CARD_CALCULATE:
                layout.show(mainPanel, card);
                break;
        }

    }

    /**
     * Exposes the calculate card's button row, which holds the update button.
     */
    public JPanel getPanelButtons()
    {
        return panelCalculateButtonsArea;
    }

    /**
     * Applies ButtonSuite styling to the buttons, margins and button rows; the constructor does
     * not call it, so the owner must.
     */
    public void setSuite()
    {
        ButtonSuite style = new ButtonSuite();
        style.setMargin(this);
        style.paintCalculateButton(buttonCalculate);
        style.paintExportButton(buttonExport);
        style.paintBeforeButton(buttonGoBack);
        style.setPanelButtonsDimension(panelCalculateButtonsArea);
        style.setPanelButtonsDimension(panelChartButtonsArea);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        mainPanel = new javax.swing.JPanel();
        panelMainCardCalculate = new javax.swing.JPanel();
        panelCalculateArea = new javax.swing.JPanel();
        panelCalculateButtonsArea = new javax.swing.JPanel();
        buttonCalculate = new javax.swing.JButton();
        panelMainCardReports = new javax.swing.JPanel();
        panelReportsArea = new javax.swing.JPanel();
        panelChartButtonsArea = new javax.swing.JPanel();
        buttonGoBack = new javax.swing.JButton();
        buttonExport = new javax.swing.JButton();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        // CardLayout shows the first card added, so the panel opens on the calculate card.
        mainPanel.setLayout(new java.awt.CardLayout());

        panelMainCardCalculate.setLayout(new java.awt.BorderLayout());

        panelCalculateArea.setLayout(new javax.swing.BoxLayout(panelCalculateArea, javax.swing.BoxLayout.LINE_AXIS));
        panelMainCardCalculate.add(panelCalculateArea, java.awt.BorderLayout.CENTER);

        panelCalculateButtonsArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonCalculate.setText("<Actualizar>");
        buttonCalculate.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelCalculateButtonsArea.add(buttonCalculate);

        panelMainCardCalculate.add(panelCalculateButtonsArea, java.awt.BorderLayout.SOUTH);

        // The literal equals CARD_CALCULATE; the report card below is likewise added as
        // CARD_REPORT.
        mainPanel.add(panelMainCardCalculate, "CARD_CALCULATE");

        panelMainCardReports.setLayout(new java.awt.BorderLayout());

        panelReportsArea.setLayout(new javax.swing.BoxLayout(panelReportsArea, javax.swing.BoxLayout.LINE_AXIS));
        panelMainCardReports.add(panelReportsArea, java.awt.BorderLayout.CENTER);

        panelChartButtonsArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonGoBack.setText("<Volver>");
        buttonGoBack.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                buttonGoBackActionPerformed(evt);
            }
        });
        panelChartButtonsArea.add(buttonGoBack);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                buttonExportActionPerformed(evt);
            }
        });
        panelChartButtonsArea.add(buttonExport);

        panelMainCardReports.add(panelChartButtonsArea, java.awt.BorderLayout.SOUTH);

        mainPanel.add(panelMainCardReports, "CARD_REPORT");

        add(mainPanel);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonGoBackActionPerformed(ActionEvent evt)//GEN-FIRST:event_buttonGoBackActionPerformed
    {//GEN-HEADEREND:event_buttonGoBackActionPerformed        
        showCard(CARD_CALCULATE);
    }//GEN-LAST:event_buttonGoBackActionPerformed


    /**
     * Runs synchronously on the Swing event thread, so the window is blocked for the whole
     * calculation.
     */
    private void buttonCalculateActionPerformed(ActionEvent evt)//GEN-FIRST:event_buttonCalculateActionPerformed
    {//GEN-HEADEREND:event_buttonCalculateActionPerformed        
        try
        {
            // If this throws RacException, the outer catch shows its message and the calendar
            // dialog never opens.
            panelCalculate.checkData();
            HistoricFullCalendarPanel calendar =
                    new HistoricFullCalendarPanel(window, context.getChain());
            // Modal: it blocks until closed. Cancel or closing the dialog does nothing, and the
            // export button keeps its state.
            int result = JOptionPane.showConfirmDialog(
                    window, calendar, Keys.Calcular,
                    JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.PLAIN_MESSAGE);

            if (result == JOptionPane.OK_OPTION)
            {
                try
                {

                    // A false result shows the interval warning, and the context keeps its
                    // previous cutter.
                    if (calendar.checkCalendarData())
                    {
                        IIntervalCutter auxCutter = calendar.getIntervalCutter();
                        // Stored before updateData and calculate so both work on the newly chosen
                        // interval.
                        context.setIntervalCutter(auxCutter);

                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        panelCalculate.updateData();
                        RacCalculator calculator = new RacCalculator();
                        calculator.calculate(context);

                        // Built only after the calculation, so the new report panel is created
                        // from the updated context.
                        panelReports = new RacPanelCardReport(window, context);
                        panelReports.updateForm();
                        // Clears the previous report before the new one is added, so only one
                        // report panel is shown at a time.
                        panelReportsArea.removeAll();
                        panelReportsArea.add(panelReports);
                        panelReportsArea.updateUI();
                        showCard(CARD_REPORT);
                    }
                    else
                        Utilities.showWarn(window,
                                Keys.get("Intervalo_incorrecto"));
                }
                catch (RacException ex)
                {
                    Utilities.showWarn(window, ex.getUserMessage());
                }
                catch (CalendarException ex)
                {
                    Utilities.showWarn(
                            window, Keys.get("Intervalo_incorrecto"));
                }
                finally
                {
                    // Runs after success, an invalid interval or either caught exception, so
                    // export is enabled after any attempt the user confirmed with OK.
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    buttonExport.setEnabled(true);
                }
            }
        }
        catch (RacException ex)
        {
            Utilities.showWarn(window, ex.getUserMessage());
        }

    }//GEN-LAST:event_buttonCalculateActionPerformed

    private void buttonExportActionPerformed(ActionEvent evt)//GEN-FIRST:event_buttonExportActionPerformed
    {//GEN-HEADEREND:event_buttonExportActionPerformed
        // Exports whichever report panel the most recent successful calculation created.
        panelReports.export();
    }//GEN-LAST:event_buttonExportActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonCalculate;
    private javax.swing.JButton buttonExport;
    private javax.swing.JButton buttonGoBack;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel panelCalculateArea;
    private javax.swing.JPanel panelCalculateButtonsArea;
    private javax.swing.JPanel panelChartButtonsArea;
    private javax.swing.JPanel panelMainCardCalculate;
    private javax.swing.JPanel panelMainCardReports;
    private javax.swing.JPanel panelReportsArea;
    // End of variables declaration//GEN-END:variables
}
