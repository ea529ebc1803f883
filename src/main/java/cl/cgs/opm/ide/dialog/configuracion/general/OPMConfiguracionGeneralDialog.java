/*
 * Shows the shared OPM configuration in a modal form: the constructor loads each setting into its
 * control, Accept calls save to write every control back and then disposes, and Cancel or closing
 * the window disposes without writing. The time unit is stored as a Calendar field constant, and
 * the numeric settings use spinners whose models set the allowed ranges. The config reference is
 * taken once at construction, so save writes into the same object the controls were loaded from.
 */
package cl.cgs.opm.ide.dialog.configuracion.general;

import cl.cgs.opm.core.elements.config.options.OPMConfig;
import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.plugin.OPMKeys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * General options of the OPM simulation: which stop types are simulated, the time unit (hours or
 * days), the stockpile simulation, the number of iterations with the convergence limit, and a
 * fixed random seed. Accepting writes them into the OPM configuration.
 */
public class OPMConfiguracionGeneralDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Fetched once in the constructor; save writes into this same instance rather than fetching it
     * again.
     */
    private final OPMConfig config;
    private final JCheckBox checkMc = new JCheckBox("MC");
    private final JCheckBox checkDo = new JCheckBox("DO");
    private final JCheckBox checkDonp = new JCheckBox("DONP");
    private final JRadioButton radioHours = new JRadioButton(OPMKeys.HORAS);
    private final JRadioButton radioDays = new JRadioButton(OPMKeys.Dias);
    private final JCheckBox checkStockpile = new JCheckBox(OPMKeys.Precision_StockPile);
    private final JSpinner spinnerIteraciones = new JSpinner();
    private final JCheckBox checkConvergencia = new JCheckBox(OPMKeys.Limite_Inferior);
    private final JSpinner spinnerLimite = new JSpinner();
    private final JCheckBox checkSeed = new JCheckBox(OPMKeys.Usar_Semilla);
    private final JSpinner spinnerSeed = new JSpinner();

    public OPMConfiguracionGeneralDialog(Frame parent) {
        super(parent, OPMKeys.Configuracion_General, true);
        this.config = OpmDataController.getConfiguration();

        // Controls start from the stored values, so Accept without any change writes the same
        // settings back.
        checkMc.setSelected(config.isMcAllowed());
        checkDo.setSelected(config.isDoAllowed());
        checkDonp.setSelected(config.isDonpAllowed());
        JPanel panelTypes = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelTypes.setBorder(BorderFactory.createTitledBorder(OPMKeys.TiposDetencion));
        panelTypes.add(checkMc);
        panelTypes.add(checkDo);
        panelTypes.add(checkDonp);

        ButtonGroup unidades = new ButtonGroup();
        unidades.add(radioHours);
        unidades.add(radioDays);
        // HOUR_OF_DAY selects hours and any other stored value selects days; because save then
        // writes DAY_OF_YEAR for days, any other stored unit is rewritten as DAY_OF_YEAR on
        // Accept.
        radioHours.setSelected(config.getUnidad() == Calendar.HOUR_OF_DAY);
        radioDays.setSelected(config.getUnidad() != Calendar.HOUR_OF_DAY);
        JPanel panelUnit = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelUnit.setBorder(BorderFactory.createTitledBorder(OPMKeys.Tiempo));
        panelUnit.add(radioHours);
        panelUnit.add(radioDays);

        // Iterations range from 1 to 10000 in steps of 1; a stored count outside that range makes
        // the model constructor throw IllegalArgumentException.
        spinnerIteraciones.setModel(new SpinnerNumberModel(config.getIteraciones(), 1, 10000, 1));
        checkConvergencia.setSelected(config.isConvergencia());
        // The limit is a fraction from 0.0 to 1.0 in steps of 0.01; the model is built from
        // doubles, so the value stays a Double and the cast in save holds.
        spinnerLimite.setModel(new SpinnerNumberModel(config.getLimite(), 0.0, 1.0, 0.01));
        checkSeed.setSelected(config.isUseSeed());
        // The seed may be any non-negative int; it is kept and saved even while the seed check box
        // is off.
        spinnerSeed.setModel(new SpinnerNumberModel(config.getSeedNumber(), 0, Integer.MAX_VALUE, 1));
        checkStockpile.setSelected(config.isSimulationStockpile());
        // Two columns pair each label or check box with its spinner; the trailing empty label
        // fills the row beside the stockpile check box.
        JPanel panelSim = new JPanel(new GridLayout(0, 2, 5, 5));
        panelSim.setBorder(BorderFactory.createTitledBorder(OPMKeys.Configuracion_General));
        panelSim.add(new JLabel(OPMKeys.Iteraciones));
        panelSim.add(spinnerIteraciones);
        panelSim.add(checkConvergencia);
        panelSim.add(spinnerLimite);
        panelSim.add(checkSeed);
        panelSim.add(spinnerSeed);
        panelSim.add(checkStockpile);
        panelSim.add(new JLabel());

        JPanel center = new JPanel();
        center.setLayout(new javax.swing.BoxLayout(center, javax.swing.BoxLayout.PAGE_AXIS));
        center.add(panelTypes);
        center.add(panelUnit);
        center.add(panelSim);

        JButton buttonOk = new JButton(OPMKeys.Aceptar);
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // save runs before dispose, so the values are read while the controls still exist.
                save();
                dispose();
            }
        });
        JButton buttonCancel = new JButton(OPMKeys.Cancelar);
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Cancel only disposes; the configuration keeps its earlier values.
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonOk);
        buttons.add(buttonCancel);

        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(center, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    private void save() {
        // Writes every field, with no checks beyond the spinner ranges; the limit is stored even
        // when convergence is unchecked.
        config.setMcAllowed(checkMc.isSelected());
        config.setDoAllowed(checkDo.isSelected());
        config.setDonpAllowed(checkDonp.isSelected());
        // Days are stored as Calendar.DAY_OF_YEAR and hours as Calendar.HOUR_OF_DAY.
        config.setUnidad(radioHours.isSelected() ? Calendar.HOUR_OF_DAY : Calendar.DAY_OF_YEAR);
        // The int spinner models yield Integer values, so the casts for iterations and seed hold.
        config.setIteraciones((Integer) spinnerIteraciones.getValue());
        config.setConvergencia(checkConvergencia.isSelected());
        config.setLimite((Double) spinnerLimite.getValue());
        config.setUseSeed(checkSeed.isSelected());
        config.setSeedNumber((Integer) spinnerSeed.getValue());
        config.setSimulationStockpile(checkStockpile.isSelected());
    }

    /** Blocks until the dialog is closed. */
    public void showMe() {
        // Unlike the other dialogs, no size is set here: the size comes from pack in the
        // constructor, and setVisible blocks because the dialog is modal.
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
