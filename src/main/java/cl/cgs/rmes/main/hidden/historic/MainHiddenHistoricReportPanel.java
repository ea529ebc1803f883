/*
 * Builds a panel that shows a subsystem plot, with "Detalles" and "Propagar" buttons below it, and
 * connects the plot, the interval-selector panel and the propagation panel through property-change
 * events. "Propagar" opens a modal dialog where the user picks from/to dates and a propagator
 * version. It runs the propagation over the chain's root subsystem and hands the resulting
 * propagator to the plot and propagation panels. A subsystem and interval picked on the plot are
 * pushed into the selector and propagation forms unless manual interval selection is active.
 * "Detalles" shows one reused modeless dialog that holds the selector and propagation panels.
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
import cl.cgs.rmes.properties.Configuration;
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
    
    private Window window;
    private Chain chain;
    private MainHiddenHistoricPlotPanel panelPlot;
    private MainHiddenHistoricIntervalSelectorPanel panelIntervalSelector;
    private MainHiddenHistoricPropagationPanel panelPropagation;
    private IInterval fullInterval;
    private IPropagator propagator;
    private Subsystem selectedSubsystem;
    private IInterval selectedInterval;
    private JDialog dialogPropagation;
    private JButton buttonCalculate;
    private JButton buttonDetails;
    private JPanel panelButtons;
    private JPanel panelButtonsLeft;
    private JPanel panelButtonsRight;
    private JPanel panelCenter;
    private JPanel tabPlot;

    /**
     * initComponents must run before initValues, because initValues adds the plot into tabPlot,
     * which initComponents creates. The interval passed in only seeds the dates shown in the
     * calculate dialog.
     */
    public MainHiddenHistoricReportPanel(Window window, Chain chain,
                                        IInterval interval) {
        this.window = window;
        this.chain = chain;
        this.fullInterval = interval;
        initComponents();
        initValues();
    }

    /**
     * Creates the three child panels and wires their events. "subsystem.selected" carries an
     * Object[] whose element 0 is the Subsystem and element 1 is the IInterval.
     */
    private void initValues() {
        panelIntervalSelector = new MainHiddenHistoricIntervalSelectorPanel();
        panelPropagation = new MainHiddenHistoricPropagationPanel();
        panelPlot = new MainHiddenHistoricPlotPanel(chain);
        tabPlot.add(panelPlot);        
        panelPlot.addPropertyChangeListener("subsystem.selected", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // while the manual interval selector is active, the forms are not updated
                Object[] data = (Object[])evt.getNewValue();
                // Both fields are stored even while manual selection is active, so a later
                // "calculate" event pairs its interval with the most recently clicked subsystem.
                selectedSubsystem = (Subsystem)data[0];
                selectedInterval = (IInterval)data[1];                
                if (!panelIntervalSelector.isManualActive()) {
                    updateForIntervalPlot();
                }
            }
        });
        // A null new value means the selector rejected its interval; the user is warned and the
        // previous selection stays unchanged.
        panelIntervalSelector.addPropertyChangeListener("calculate", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                IInterval interval = (IInterval)evt.getNewValue();
                if (interval != null) {
                    selectedInterval = interval;
                    updateForIntervalPlot();
                } else {
                    Utilities.showWarn(window, "Intervalo incorrecto");
                }
            }
        });
        panelIntervalSelector.addPropertyChangeListener("manual.active", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Turning manual mode on clears the propagation results. Turning it off changes
                // nothing until the next selection or calculate event.
                boolean active = (boolean) evt.getNewValue();
                if (active) {
                    panelPropagation.clear();
                }
            }
        });
        // Lets the propagation panel scroll or focus the plot on a given subsystem.
        panelPropagation.addPropertyChangeListener("goto", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                Subsystem ss = (Subsystem) evt.getNewValue();
                panelPlot.gotoSubsystem(ss);
            }
        });
    }

    /**
     * Exposes the left button area, to which this class adds nothing, so an enclosing container
     * can place its own controls there.
     */
    public JPanel getPanelButtonsLeft() {
        return panelButtonsLeft;
    }

    /**
     * The setters must run before each updateForm call, because the forms render from the values
     * just set.
     */
    private void updateForIntervalPlot() {        
        panelIntervalSelector.setSelectedInterval(selectedInterval);
        panelIntervalSelector.updateForm();
        panelPropagation.setSelectedSubsystem(selectedSubsystem);
        panelPropagation.setSelectedInterval(selectedInterval);
        panelPropagation.updateForm();
    }
   
    /**
     * The plot area sits in the center under the "Subsistemas" title. The buttons sit along the
     * bottom, with "Detalles" then "Propagar" right-aligned.
     */
    private void initComponents() {

        panelCenter = new JPanel();
        tabPlot = new JPanel();
        panelButtons = new JPanel();
        panelButtonsLeft = new JPanel();
        panelButtonsRight = new JPanel();
        buttonDetails = new JButton();
        buttonCalculate = new JButton();

        setLayout(new BorderLayout());

        panelCenter.setLayout(new BorderLayout());

        tabPlot.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), "Subsistemas"));
        tabPlot.setLayout(new BoxLayout(tabPlot, BoxLayout.LINE_AXIS));
        panelCenter.add(tabPlot, BorderLayout.CENTER);

        add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new BorderLayout());

        panelButtonsLeft.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelButtons.add(panelButtonsLeft, BorderLayout.WEST);

        panelButtonsRight.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonDetails.setText("Detalles");
        buttonDetails.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDetailsActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonDetails);

        buttonCalculate.setText("Propagar");
        buttonCalculate.addActionListener((ActionEvent e) -> {
            buttonCalculateActionPerformed(e);
        });
        panelButtonsRight.add(buttonCalculate);

        panelButtons.add(panelButtonsRight, BorderLayout.EAST);

        add(panelButtons, BorderLayout.SOUTH);
    }

    /**
     * The dialog starts with the dates of fullInterval and version 1. Because it is
     * application-modal, setVisible blocks until the OK or close handler disposes it.
     */
    private void buttonCalculateActionPerformed(ActionEvent evt) {
        MainHiddenHistoricCalculatePanel panel = new MainHiddenHistoricCalculatePanel(fullInterval);
        panel.getChooserFrom().setDate(fullInterval.getFromAsDate());
        panel.getChooserTo().setDate(fullInterval.getToAsDate());
        panel.setSelectedVersion(1);
        final JDialog dialog = new JDialog(window, "Calcular", Dialog.ModalityType.APPLICATION_MODAL);
        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(panel);
        panel.getButtonOk().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                        Date from = panel.getChooserFrom().getDate();
                        Date to = panel.getChooserTo().getDate();
                        int version = panel.getSelectedVersion();
                        // An invalid range keeps the dialog open after the warning, so the user
                        // can correct the dates.
                        if (IntervalUtilities.isValid(from, to)) {
                            fullInterval = IntervalFactory.create(from, to);
                            Configuration conf = Configuration.getInstance();
                            // Version 1 uses the factory-made propagator; any other version number
                            // uses RmesPropagator built from the configuration singleton.
                            propagator = version == 1 ? PropagatorFactory.createPropagator() : new RmesPropagator(conf);                    
                            propagator.propagate(chain.getRootSubsystem(), fullInterval);
                            // The plot and propagation panels are updated only after propagate
                            // returns normally. The plot is reset to the start date of the new
                            // interval, and the propagation panel is cleared because its results
                            // belonged to the earlier run.
                            panelPlot.enableChooser();
                            panelPlot.setPropagator(propagator);
                            panelPlot.setSelectedDate(fullInterval.getFromAsDate());
                            panelPlot.updateForm();
                            panelPropagation.setPropagator(propagator);
                            panelPropagation.clear();
                            dialog.dispose();
                    } else {
                        Utilities.showWarn(window, "Intervalo incorrecto");
                    }
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    Utilities.showWarn(panel, "Error de parseo de fechas");
                } catch (PropagationException ex) {
                    ex.printStackTrace();
                    Utilities.showWarn(panel, "Error de propagacion");
                }
            }
        });
        panel.getButtonClose().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });        
        dialog.setSize(400, 300);
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }                                           

    /**
     * The dialog is built once and then only shown again, so the two panels keep their state
     * between openings. It is modeless, so the plot stays usable while it is open.
     */
    private void buttonDetailsActionPerformed(ActionEvent evt) {
        if (dialogPropagation == null) {
            dialogPropagation = new JDialog(window, "Detalles", Dialog.ModalityType.MODELESS);
            dialogPropagation.getContentPane().setLayout(new BorderLayout());
            dialogPropagation.getContentPane().add(panelIntervalSelector, BorderLayout.NORTH);
            dialogPropagation.getContentPane().add(panelPropagation, BorderLayout.CENTER);
            dialogPropagation.setSize(900, 400);
            dialogPropagation.setLocationRelativeTo(null);
        }
        dialogPropagation.setVisible(true);
    }
}
