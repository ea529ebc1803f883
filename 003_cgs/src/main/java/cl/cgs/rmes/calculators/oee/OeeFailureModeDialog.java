/*
 * Modal dialog that shows and edits an `OeeFailureMode`: name, count, metric and duration in
 * hours, together with the selected report and subsystem from the context. The form fields start
 * from the failure mode's current values. `updateOeeFailureMode` checks the input and writes it
 * back into the same object, which `getOeeFailureMode` then returns. The dialog itself adds only a
 * Close button, also bound to Escape; `getPanelButtons` gives access to that button bar.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextInterface;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.ParseException;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

public class OeeFailureModeDialog extends JDialog {

    /**
     * Edited in place by `updateOeeFailureMode`; the constructor that takes a name wraps it in a
     * new failure mode.
     */
    private OeeFailureMode fm;
    private JTextField textName;
    private JSpinner spinnerCount;
    private JComboBox<OeeFailureModeMetricType> comboMetric;
    private JTextField textDuration;
    private JPanel panelButtons;
    
    /**
     * Formats the starting duration and parses the edited text, so both directions use the same
     * number format.
     */
    private DoubleRmesConverter dblConverter = new DoubleRmesConverter();
    
    public OeeFailureModeDialog(Window window, String fmName, EffectivenessContextInterface context) {
        this(window, new OeeFailureMode(fmName), context);
    }
    
    public OeeFailureModeDialog(Window window, OeeFailureMode fm, EffectivenessContextInterface context) {
        // Application-modal, so showing the dialog blocks input to the application's other windows
        // until it is disposed.
        super(window, Keys.get2("Modo de Falla"), Dialog.ModalityType.APPLICATION_MODAL);
        
        this.fm = fm;
        
        JPanel contentPane = (JPanel) getContentPane();
        contentPane.setLayout(new BorderLayout());
        
        JPanel panelCenter = new JPanel();
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.PAGE_AXIS));

        this.textName = new JTextField(fm.getName(),20);
        // Count is limited to 1–100 in steps of 1. `SpinnerNumberModel` throws
        // `IllegalArgumentException` if the current count falls outside that range.
        this.spinnerCount = new JSpinner(new SpinnerNumberModel(fm.getCount(),1,100,1));
        this.comboMetric = new JComboBox<OeeFailureModeMetricType>(OeeFailureModeMetricType.values());
        this.comboMetric.setSelectedItem(fm.getMetric());
        this.textDuration = new JTextField(this.dblConverter.format(fm.getDurInHours()),10);
        
        // The context must have a selected report and a selected subsystem; their names are shown
        // read-only.
        panelCenter.add(createPanel(Keys.get("Reporte"), new JLabel(context.getSelectedReport().getName())));
        panelCenter.add(createPanel(Keys.get("Subsistema"), new JLabel(context.getSelectedSubsystem().getName())));
        panelCenter.add(createPanel(Keys.get("Nombre"),textName));
        panelCenter.add(createPanel(Keys.get("Cantidad"),spinnerCount));
        panelCenter.add(createPanel(Keys.get("Metrica"),comboMetric));
        panelCenter.add(createPanel(Keys.get("Duracion"),textDuration));

        contentPane.add(panelCenter, BorderLayout.CENTER);
        
        // A single action serves both the Close button and the Escape shortcut, and each of them
        // disposes the dialog without calling `updateOeeFailureMode`.
        SimpleAction closeAction = new SimpleAction(Keys.Cerrar, "close_action", "ESCAPE") {

            public void actionPerformed(ActionEvent e) {
                OeeFailureModeDialog.this.dispose();
            }
        };
        
        // The button bar is held to a 40-pixel height, while its width is free to stretch.
        this.panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT)) {
            {
                setMinimumSize(new Dimension(20, 40));
                setMaximumSize(new Dimension(2000, 40));
                setPreferredSize(new Dimension(2000, 40));
                
                add(new JButton(closeAction));
            }
        };
        contentPane.add(this.panelButtons, BorderLayout.SOUTH);
        UtilitiesGUI.addShortcut(contentPane, closeAction, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        setResizable(false);
        setSize(400, 300);
        setLocationRelativeTo(null);
        setIconImage(new ImageIcon(this.getClass().getResource("/icons/mes-logo-64.png")).getImage());
    }
    
    /**
     * Builds one form row: a label with a fixed preferred width of 100 pixels followed by the
     * field, in a row 33 pixels high, so the rows stack evenly in the vertical box.
     */
    private JPanel createPanel(final String title, final JComponent c) {
        return new JPanel() {
            {
                Dimension min = new Dimension(10,33);
                Dimension max = new Dimension(2000, 33);
                Dimension labelDim = new Dimension(100,19);
                
                setLayout(new FlowLayout(FlowLayout.LEFT));
                getInsets().set(5, 5, 5, 5);
                
                JLabel label = new JLabel(title);
                label.setPreferredSize(labelDim);
                add(label);
                add(c);
                
                setMinimumSize(min);
                setMaximumSize(max);
                setPreferredSize(max);
            }
        };
    }
    
    /**
     * Reads every field and validates them before calling any setter, so when it throws, the
     * failure mode is left unchanged.
     */
    public void updateOeeFailureMode() throws OeeFailureModeException {
        String name = textName.getText();
        // Only an empty name is rejected; a name made of spaces passes.
        if (name.isEmpty()) {
            throw new OeeFailureModeException(Keys.get("Nombre no valido"));
        }
        int count = (Integer) spinnerCount.getValue();
        OeeFailureModeMetricType metric = (OeeFailureModeMetricType) comboMetric.getSelectedItem();
        double durInHours = 0.0;
        String strDbl = textDuration.getText();
        try {
            // Text that the converter cannot parse becomes an `OeeFailureModeException` carrying a
            // localised message.
            durInHours = this.dblConverter.parse(strDbl);
        } catch (ParseException ex) {
            throw new OeeFailureModeException(Keys.get("Duracion no valida"));
        }
        
        this.fm.setName(name);
        this.fm.setCount(count);
        this.fm.setMetric(metric);
        this.fm.setDurInHours(durInHours);
    }
    
    public OeeFailureMode getOeeFailureMode(){
        return this.fm;
    }
    
    public JPanel getPanelButtons(){
        return this.panelButtons;
    }
    
    /**
     * The constructor is private, so only `OeeFailureModeDialog` can create this exception.
     */
    public static class OeeFailureModeException extends Exception {

        private OeeFailureModeException(String i18nMsg) {
            super(i18nMsg);
        }
    }
}
