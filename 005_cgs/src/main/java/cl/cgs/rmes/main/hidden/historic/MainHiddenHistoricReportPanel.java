/*
 * Builds a Swing view that shows the subsystems of a chain in a plot, with a button to run a
 * propagation over a chosen date range and a button to show the propagation details. The
 * constructor lays out the components first and then creates the child panels and connects their
 * property-change events. Two fields, selectedSubsystem and selectedInterval, are shared. Plot
 * selections, or the interval selector's "calculate" event, set them, and updateForIntervalPlot
 * passes them on to the selector and the failure table. Each successful calculation replaces
 * fullInterval and the propagator, then gives the new propagator to both the plot and the failure
 * table.
 */
package cl.cgs.rmes.main.hidden.historic;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.propagation.RmesPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class MainHiddenHistoricReportPanel extends JPanel {

    /**
     * Owner of the calculation and details dialogs, and parent of the date-range warnings.
     */
    private Window window;
    private Chain chain;
    private MainHiddenHistoricPlotPanel panelPlot;
    private MainHiddenHistoricIntervalSelectorPanel panelIntervalSelector;
    private MainHiddenHistoricPropagationPanel panelPropagation;
    /**
     * Starts as the constructor's interval and fills the date choosers of the calculation dialog.
     * Each valid calculation replaces it.
     */
    private IInterval fullInterval;
    /**
     * Stays null until the first calculation runs; after that, each new calculation creates a new
     * propagator.
     */
    private IPropagator propagator;
    private Subsystem selectedSubsystem;
    private IInterval selectedInterval;
    /**
     * Created on the first "Detalles" click and reused after that, so the selector and propagation
     * panels are built only once.
     */
    private JDialog dialogPropagation;
    private JButton buttonCalculate;
    private JButton buttonDetails;
    private JPanel panelButtons;
    private JPanel panelButtonsLeft;
    private JPanel panelButtonsRight;
    private JPanel panelCenter;
    private JPanel tabPlot;

    public MainHiddenHistoricReportPanel(Window window, Chain chain, IInterval interval) {
        this.window = window;
        this.chain = chain;
        this.fullInterval = interval;
        // initComponents must run before initValues, because initValues adds the plot panel to
        // tabPlot, which is created in initComponents.
        initComponents();
        initValues();
    }

    private void initValues() {
        panelIntervalSelector = new MainHiddenHistoricIntervalSelectorPanel();
        panelPropagation = new MainHiddenHistoricPropagationPanel();

        //plot tab
        panelPlot = new MainHiddenHistoricPlotPanel(chain);
        tabPlot.add(panelPlot);
        // The event's new value is read as an Object[] with the subsystem at index 0 and the
        // interval at index 1. Both are always stored, but the child forms are refreshed only
        // while manual interval entry is off.
        panelPlot.addPropertyChangeListener("subsystem.selected", new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                Object[] data = (Object[]) evt.getNewValue();
                selectedSubsystem = (Subsystem) data[0];
                selectedInterval = (IInterval) data[1];
                if (!panelIntervalSelector.isManualActive()) {
                    updateForIntervalPlot();
                }
            }

        });

        // A null interval from the selector means its input was rejected, so a warning is shown.
        // Otherwise the typed interval replaces the selected one, and the subsystem from the last
        // plot event is kept.
        panelIntervalSelector.addPropertyChangeListener("calculate", new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                IInterval interval = (IInterval) evt.getNewValue();
                if (interval != null) {
                    selectedInterval = interval;
                    updateForIntervalPlot();
                } else {
                    Utilities.showWarn(window, "Intervalo incorrecto");
                }
            }
        });

        // Turning manual mode on empties the failure table. Turning it off leaves the table as it
        // is.
        panelIntervalSelector.addPropertyChangeListener("manual.active", new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                boolean active = (Boolean) evt.getNewValue();
                if (active) {
                    panelPropagation.clear();
                }
            }

        });
        // Double-clicking a failure row in the table moves the plot to the subsystem carried by
        // the event.
        panelPropagation.addPropertyChangeListener(MainHiddenHistoricPropagationPanel.GOTO, new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                Subsystem ss = (Subsystem) evt.getNewValue();
                panelPlot.gotoSubsystem(ss);
            }

        });
    }

    /**
     * Returns the left side of the button bar, which the class itself leaves empty, so a container
     * can add its own controls there.
     */
    public JPanel getPanelButtonsLeft() {
        return panelButtonsLeft;
    }

    /**
     * The propagation panel's updateForm does nothing until it has a propagator, a subsystem and
     * an interval, so calls before the first calculation have no effect on the table.
     */
    private void updateForIntervalPlot() {
        panelIntervalSelector.setSelectedInterval(selectedInterval);
        panelIntervalSelector.updateForm();
        panelPropagation.setSelectedSubsystem(selectedSubsystem);
        panelPropagation.setSelectedInterval(selectedInterval);
        panelPropagation.updateForm();
    }

    private void initComponents() {
        panelCenter = new JPanel();
        tabPlot = new javax.swing.JPanel();
        panelButtons = new JPanel();
        panelButtonsLeft = new javax.swing.JPanel();
        panelButtonsRight = new javax.swing.JPanel();
        buttonDetails = new javax.swing.JButton();
        buttonCalculate = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new java.awt.BorderLayout());

        tabPlot.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1), "Subsistemas"));
        // Uses a horizontal box layout so the plot stretches across the full width of the center
        // area.
        tabPlot.setLayout(new BoxLayout(tabPlot, BoxLayout.LINE_AXIS));
        panelCenter.add(tabPlot, java.awt.BorderLayout.CENTER);

        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        panelButtonsLeft.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelButtons.add(panelButtonsLeft, java.awt.BorderLayout.WEST);

        panelButtonsRight.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonDetails.setText("Detalles");
        buttonDetails.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDetailsActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonDetails);

        buttonCalculate.setText("Propagar");
        buttonCalculate.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonCalculate);

        panelButtons.add(panelButtonsRight, java.awt.BorderLayout.EAST);

        add(panelButtons, java.awt.BorderLayout.SOUTH);
    }

    /**
     * Opens a modal dialog for the date range and propagator version, and on OK runs the
     * propagation over the chain's root subsystem.
     */
    private void buttonCalculateActionPerformed(ActionEvent evt) {
        final MainHiddenHistoricCalculatePanel panel = new MainHiddenHistoricCalculatePanel(fullInterval);
        panel.getChooserFrom().setDate(fullInterval.getFromAsDate());
        panel.getChooserTo().setDate(fullInterval.getToAsDate());
        // Version 1 is preselected. At OK, 1 selects the factory propagator and any other value
        // selects RmesPropagator.
        panel.setSelectedVersion(1);

        // Because the dialog is application-modal, setVisible at the end of this method blocks
        // until one of the buttons disposes the dialog.
        final JDialog dialog = new JDialog(window, "Calcular", Dialog.ModalityType.APPLICATION_MODAL);
        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(panel);
        panel.getButtonOk().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    Date from = panel.getChooserFrom().getDate();
                    Date to = panel.getChooserTo().getDate();
                    int version = panel.getSelectedVersion();

                    // If the range is invalid, a warning is shown and the dialog stays open so the
                    // dates can be corrected.
                    if (IntervalUtilities.isValid(from, to)) {
                        fullInterval = IntervalFactory.create(from, to);
                        propagator = (version == 1) ? PropagatorFactory.createPropagator() : new RmesPropagator();
                        // The propagation covers the whole new interval from the root subsystem.
                        // If it throws, fullInterval and propagator have already been replaced,
                        // but the plot and table keep their previous propagator.
                        propagator.propagate(chain.getRootSubsystem(), fullInterval);

                        panelPlot.enableChooser();
                        panelPlot.setPropagator(propagator);
                        // After a propagation the plot's date chooser is enabled and set to the
                        // start of the new interval.
                        panelPlot.setSelectedDate(fullInterval.getFromAsDate());
                        panelPlot.updateForm();

                        panelPropagation.setPropagator(propagator);
                        // The table is cleared because its rows came from the previous
                        // propagation.
                        panelPropagation.clear();

                        // The dialog closes only when the propagation succeeds. Both error paths
                        // leave it open.
                        dialog.dispose();
                    } else {
                        Utilities.showWarn(window, "Intervalo incorrecto");
                    }

                } catch (ParseException ex) {
                    // Both failures are printed and shown as warnings over the dialog, which stays
                    // open.
                    ex.printStackTrace();
                    Utilities.showWarn(panel, "Error de parseo de fechas");
                } catch (PropagationException ex) {
                    ex.printStackTrace();
                    Utilities.showWarn(panel, "Error de propagacion");
                }
            }
        });

        panel.getButtonClose().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });

        dialog.setSize(400, 300);
        // A 400x300 dialog, centered on the screen because the reference component is null.
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    private void buttonDetailsActionPerformed(ActionEvent evt) {
        if (dialogPropagation == null) {
            dialogPropagation = new JDialog(window, "Detalles", Dialog.ModalityType.MODELESS);
            dialogPropagation.getContentPane().setLayout(new BorderLayout());
            // The selector goes at the top and the failure table below it. They are the same
            // instances that the listeners update, so reopening the dialog shows the current
            // state.
            dialogPropagation.getContentPane().add(panelIntervalSelector, BorderLayout.NORTH);
            dialogPropagation.getContentPane().add(panelPropagation, BorderLayout.CENTER);
            dialogPropagation.setSize(900, 400);
            dialogPropagation.setLocationRelativeTo(null);
        }
        // The dialog is modeless, so the plot stays usable while the details are open, and its
        // double-click GOTO events can move the plot.
        dialogPropagation.setVisible(true);
    }


}
