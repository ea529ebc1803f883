/*
 * Modal editor for one OeeFailureMode. The selected report and subsystem from the context appear
 * as read-only labels, and the name, count, metric and duration-in-hours fields are prefilled from
 * fm. The close action only disposes the dialog. Edits reach fm only when a caller invokes
 * updateOeeFailureMode. That method checks the name and parses the duration first, and throws
 * OeeFailureModeException with a localized message before any setter runs. getPanelButtons exposes
 * the south button row, which here holds only the close button.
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

    private OeeFailureMode fm;
    private JTextField textName;
    private JSpinner spinnerCount;
    private JComboBox<OeeFailureModeMetricType> comboMetric;
    private JTextField textDuration;
    private JPanel panelButtons;
    /**
     * One two-decimal converter both formats the duration for display and parses it back in
     * updateOeeFailureMode.
     */
    private DoubleRmesConverter dblConverter = new DoubleRmesConverter(2);

    /**
     * Starts from a new OeeFailureMode carrying only the given name.
     */
    public OeeFailureModeDialog(Window window, String fmName, EffectivenessContextInterface context) {
        this(window, new OeeFailureMode(fmName), context);
    }

    public OeeFailureModeDialog(Window window, OeeFailureMode fm, EffectivenessContextInterface context) {

        super(window, Keys.get2("Modo de Falla"), Dialog.ModalityType.APPLICATION_MODAL);

        this.fm = fm;

        JPanel contentPane = (JPanel) getContentPane();
        contentPane.setLayout(new BorderLayout());

        // panel center
        JPanel panelCenter = new JPanel();
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.PAGE_AXIS));

        textName = new JTextField(fm.getName(), 20);
        // Count ranges from 1 to 100 in steps of 1. SpinnerNumberModel throws
        // IllegalArgumentException if fm's count lies outside that range.
        spinnerCount = new JSpinner(new SpinnerNumberModel(fm.getCount(), 1, 100, 1));
        comboMetric = new JComboBox<>(OeeFailureModeMetricType.values());
        comboMetric.setSelectedItem(fm.getMetric());
        textDuration = new JTextField(dblConverter.format(fm.getDurInHours()), 10);

        // Precondition: the context must have a selected report and a selected subsystem, because
        // their names are read without a null check.
        panelCenter.add(createPanel(Keys.get("Reporte"), new JLabel(context.getSelectedReport().getName())));
        panelCenter.add(createPanel(Keys.get("Subsistema"), new JLabel(context.getSelectedSubsystem().getName())));
        panelCenter.add(createPanel(Keys.get("Nombre"), textName));
        panelCenter.add(createPanel(Keys.get("Cantidad"), spinnerCount));
        panelCenter.add(createPanel(Keys.get("Metrica"), comboMetric));
        panelCenter.add(createPanel(Keys.get("Duracion"), textDuration));

        contentPane.add(panelCenter, BorderLayout.CENTER);

        // panel south
        SimpleAction closeAction = new SimpleAction(Keys.Cerrar, "close_action", "ESCAPE") {

            @Override
            public void actionPerformed(ActionEvent e) {
                OeeFailureModeDialog.this.dispose();
            }
        };
        panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT)) {

            {
                setMinimumSize(new Dimension(20, 40));
                setMaximumSize(new Dimension(2000, 40));
                setPreferredSize(new Dimension(2000, 40));
                add(new JButton(closeAction));
            }
        };
        contentPane.add(panelButtons, BorderLayout.SOUTH);
        // Registering the close action on the content pane with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
        // lets its key binding fire while focus is on any field in the dialog.
        UtilitiesGUI.addShortcut(contentPane, closeAction, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);


        setResizable(false);
        setSize(400, 300);
        setLocationRelativeTo(null);
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

    }

    private JPanel createPanel(final String title, final JComponent c) {

        // Each row is a fixed 33 pixels high with a 100-pixel label, so the editors line up in one
        // column.
        return new JPanel() {

            {
                Dimension min = new Dimension(10, 33);
                Dimension max = new Dimension(2000, 33);
                Dimension labelDim = new Dimension(100, 19);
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
     * Checks run before the model changes. An empty name throws, while a name made only of spaces
     * passes. Duration text the converter cannot parse, for example "abc", throws "Duracion no
     * valida". fm changes only when both checks pass.
     */
    public void updateOeeFailureMode() throws OeeFailureModeException {

        String name = textName.getText();
        if (name.isEmpty()) {
            throw new OeeFailureModeException(Keys.get("Nombre no valido"));
        }
        // The spinner model was built with int values, so the cast expects an Integer.
        int count = (int) spinnerCount.getValue();
        OeeFailureModeMetricType metric = (OeeFailureModeMetricType) comboMetric.getSelectedItem();
        double durInHours = 0d;
        String strDbl = textDuration.getText();
        try {
            durInHours = dblConverter.parse(strDbl);
        } catch (ParseException ex) {
            throw new OeeFailureModeException(Keys.get("Duracion no valida"));
        }

        // update model
        fm.setName(name);
        fm.setCount(count);
        fm.setMetric(metric);
        fm.setDurInHours(durInHours);

    }

    public OeeFailureMode getOeeFailureMode() {
        return fm;
    }

    public JPanel getPanelButtons() {
        return panelButtons;
    }

    /**
     * The private constructor means only this dialog creates the exception. Its message is already
     * localized for display.
     */
    public static class OeeFailureModeException extends Exception {

        private OeeFailureModeException(String i18nMsg) {
            super(i18nMsg);
        }
    }
}
