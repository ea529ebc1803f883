/*
 * Modal editor for one named distribution held by a POSDistContainer. It builds a
 * POSConfiguratorMonitor from the container's selected distribution and puts one observer panel
 * per aspect (parameters, type, limits, probability, positivity, chart) into a titled slot. It
 * then registers each panel with the monitor and fires an INIT notification so the panels fill
 * themselves. The name field is checked on each key release. Accept writes the monitor's selected
 * distribution back to the container, under the old name or the new one, and closes. Cancel, or
 * closing the window, closes without writing anything back.
 */
package cl.cgs.pos.ide.model.simulation.confPanel.configurator;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.model.simulation.confPanel.POSDistContainer;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class POSConfiguratorDialog extends JDialog {

    /**
     * Title for the chart and the monitor, passed on unchanged to the monitor.
     */
    private String title;
    private POSDistContainer distCont;
    /**
     * Shared state for every subpanel, created in initValues once the layout exists.
     */
    private POSConfiguratorMonitor monitor;
    private POSParametersPanel parsPanel;
    private POSTypePanel typePanel;
    private POSLowerLimitPanel lowPanel;
    private POSUpperLimitPanel upPanel;
    private POSProbabilityPanel probPanel;
    private POSPositivityPanel posPanel;
    private POSChartPanel chartPanel;
    // Components
    private JButton buttonAccept;
    private JButton buttonCancel;
    private JLabel labelDistName;
    private JPanel panelButtons;
    private JPanel panelChart;
    private JPanel panelContenedor01;
    private JPanel panelContenedor02;
    private JPanel panelContenedorMiddle;
    private JPanel panelDistName;
    private JPanel panelDistType;
    private JPanel panelLowerLimit;
    private JPanel panelParameters;
    private JPanel panelPositivity;
    private JPanel panelProbability;
    private JPanel panelUpperLimit;
    /**
     * The edited name, compared with the container's current name on each key release and on
     * Accept.
     */
    private JTextField textDisName;

    /**
     * The dialog is modal and owned by the main frame. The three steps must run in this order:
     * initComponents creates the slot panels and titled borders, initI18NResources casts those
     * borders and retitles them, and initValues fills the slots with the observer panels.
     */
    public POSConfiguratorDialog(String title, POSDistContainer distCont) {
        super((Frame) POSMainSystem.getInstance().getMainFrame(), POSKey.Editar, true);
        this.title = title;
        this.distCont = distCont;
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Replaces the placeholder border titles and button texts set in initComponents with localized
     * strings. Each cast relies on the border still being the TitledBorder created there.
     */
    private void initI18NResources() {
        TitledBorder border = null;
        border = (TitledBorder) panelParameters.getBorder();
        border.setTitle(Utilities.getString("Parametros"));
        border = (TitledBorder) panelDistName.getBorder();
        border.setTitle(Utilities.getString("Nombre_de_la_Distribucion"));
        border = (TitledBorder) panelDistType.getBorder();
        border.setTitle(Utilities.getString("Tipo_de_Distribucion"));
        border = (TitledBorder) panelLowerLimit.getBorder();
        border.setTitle(Utilities.getString("Limite_Inferior"));
        border = (TitledBorder) panelUpperLimit.getBorder();
        border.setTitle(Utilities.getString("Limite_Superior"));
        border = (TitledBorder) panelProbability.getBorder();
        border.setTitle(Utilities.getString("Probabilidad"));
        border = (TitledBorder) panelPositivity.getBorder();
        border.setTitle(Utilities.getString("Positividad"));
        border = (TitledBorder) panelChart.getBorder();
        border.setTitle(Utilities.getString("Grafico"));
        buttonAccept.setText(Utilities.getString("Aceptar"));
        buttonCancel.setText(Utilities.getString("Cancelar"));
    }

    /**
     * Creates the monitor and its observer panels, then wires them together. setUpdateTrue is
     * called just before the INIT notification: until then canNotify is false, so component events
     * raised while the panels are built are not taken as user edits. During the notification
     * itself the monitor blocks them as well.
     */
    private void initValues() {
        textDisName.setText(distCont.getSelectedName());
        // The name starts out marked valid, because its initial text is the container's current
        // name.
        labelDistName.setIcon(POSConfiguratorMonitor.ICON_OK);
        labelDistName.setText("");
        IContinuousDistribution dist = distCont.getSelectedDistribution();
        monitor = new POSConfiguratorMonitor(title, dist);
        parsPanel = new POSParametersPanel(this, monitor);
        typePanel = new POSTypePanel(monitor);
        lowPanel = new POSLowerLimitPanel(monitor);
        upPanel = new POSUpperLimitPanel(monitor);
        probPanel = new POSProbabilityPanel(monitor);
        posPanel = new POSPositivityPanel(monitor);
        chartPanel = new POSChartPanel(monitor);
        panelParameters.add(parsPanel);
        panelDistType.add(typePanel);
        panelLowerLimit.add(lowPanel);
        panelUpperLimit.add(upPanel);
        panelProbability.add(probPanel);
        panelPositivity.add(posPanel);
        panelChart.add(chartPanel);
        monitor.addObserver(parsPanel);
        monitor.addObserver(typePanel);
        monitor.addObserver(lowPanel);
        monitor.addObserver(upPanel);
        monitor.addObserver(probPanel);
        monitor.addObserver(posPanel);
        monitor.addObserver(chartPanel);
        monitor.setUpdateTrue();
        monitor.notifyAllObservers(POSConfiguratorTrigger.INIT);
    }

    /**
     * Packs again because the observer panels were added after the pack in initComponents, then
     * centers the dialog on screen. Because the dialog is modal, setVisible blocks until the
     * dialog is disposed.
     */
    public void showMe() {
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * An unchanged name is accepted without asking the container; any other name is accepted only
     * if the container reports it as valid. Example: with selected name "A", typing "A" returns
     * true and typing "B" returns isValidName("B").
     */
    private boolean checkName(String name) {
        String selName = distCont.getSelectedName();
        if (name.compareTo(selName) != 0) {
            return distCont.isValidName(name);
        }
        return true;
    }

    /**
     * Lays out the content pane from top to bottom: a row with parameters beside name-over-type,
     * the lower-limit row, the upper-limit row, a row with probability beside positivity, the
     * chart, and right-aligned buttons. The titles set here are placeholders that
     * initI18NResources replaces.
     */
    private void initComponents() {

        panelContenedor02 = new JPanel();
        panelParameters = new JPanel();
        panelContenedor01 = new JPanel();
        panelDistName = new JPanel();
        textDisName = new JTextField();
        labelDistName = new JLabel();
        panelDistType = new JPanel();
        panelLowerLimit = new JPanel();
        panelUpperLimit = new JPanel();
        panelContenedorMiddle = new JPanel();
        panelProbability = new JPanel();
        panelPositivity = new JPanel();
        panelChart = new JPanel();
        panelButtons = new JPanel();
        buttonAccept = new JButton();
        buttonCancel = new JButton();

        // Closing the window acts like Cancel: the dialog is disposed and nothing is written back.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        panelContenedor02.setLayout(new GridLayout(1, 2));

        panelParameters.setBorder(BorderFactory.createTitledBorder("<Parametros>"));
        panelParameters.setLayout(new BoxLayout(panelParameters, BoxLayout.LINE_AXIS));
        panelContenedor02.add(panelParameters);

        panelContenedor01.setLayout(new GridLayout(2, 1));

        panelDistName.setBorder(BorderFactory.createTitledBorder("<Nombre_de_la_distribucion>"));

        textDisName.setColumns(12);
        textDisName.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                textDisNameKeyReleased(evt);
            }
        });
        panelDistName.add(textDisName);

        labelDistName.setText("<icon>");
        panelDistName.add(labelDistName);

        panelContenedor01.add(panelDistName);

        panelDistType.setBorder(BorderFactory.createTitledBorder("<Tipo_de_Distribucion>"));
        panelDistType.setLayout(new BoxLayout(panelDistType, BoxLayout.LINE_AXIS));
        panelContenedor01.add(panelDistType);

        panelContenedor02.add(panelContenedor01);

        getContentPane().add(panelContenedor02);

        panelLowerLimit.setBorder(BorderFactory.createTitledBorder("<Limite_Inferior>"));
        panelLowerLimit.setLayout(new GridLayout(1, 0));
        getContentPane().add(panelLowerLimit);

        panelUpperLimit.setBorder(BorderFactory.createTitledBorder("<Limite_Superior>"));
        panelUpperLimit.setLayout(new GridLayout(1, 0));
        getContentPane().add(panelUpperLimit);

        panelContenedorMiddle.setRequestFocusEnabled(false);
        panelContenedorMiddle.setLayout(new GridLayout(1, 2));

        panelProbability.setBorder(BorderFactory.createTitledBorder("<Probabilidad>"));
        panelProbability.setMaximumSize(new Dimension(32793, 32832));
        panelProbability.setOpaque(false);
        panelProbability.setLayout(new BoxLayout(panelProbability, BoxLayout.LINE_AXIS));
        panelContenedorMiddle.add(panelProbability);

        panelPositivity.setBorder(BorderFactory.createTitledBorder("<Positividad>"));
        panelPositivity.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        panelPositivity.setLayout(new BoxLayout(panelPositivity, BoxLayout.LINE_AXIS));
        panelContenedorMiddle.add(panelPositivity);

        getContentPane().add(panelContenedorMiddle);

        panelChart.setBorder(BorderFactory.createTitledBorder("<Grafico>"));
        panelChart.setMaximumSize(new Dimension(32793, 32832));
        panelChart.setOpaque(false);
        panelChart.setLayout(new BoxLayout(panelChart, BoxLayout.LINE_AXIS));
        getContentPane().add(panelChart);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonAccept.setText("<Aceptar>");
        buttonAccept.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAccept);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        panelButtons.add(buttonCancel);

        getContentPane().add(panelButtons);

        pack();
    }

    private void buttonCancelActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Checks run in a fixed order (probability, positivity, name) and stop at the first failure
     * with an error message, leaving the dialog open. On success, the monitor's current
     * distribution is stored with update under the same name, or with replace under the typed name
     * when it was renamed, and only then is the dialog disposed. A POSException from these steps
     * is shown and the dialog stays open.
     */
    private void buttonAcceptActionPerformed(ActionEvent evt) {
        try {
            if (probPanel.check()) {
                if (posPanel.check()) {
                    String textName = textDisName.getText();
                    if (checkName(textName)) {
                        // This is the monitor's instance for the selected type, which carries the
                        // user's edits.
                        IContinuousDistribution dist = monitor.getSelectedDistribution();
                        String selName = distCont.getSelectedName();
                        if (selName.compareTo(textName) == 0) {
                            distCont.update(selName, dist);
                        } else {
                            distCont.replace(selName, textName, dist);
                        }
                        dispose();
                    } else {
                        Utilities.showError(this, Utilities.getString("El_nombre_ya_existe_o_es_invalido"));
                    }
                } else {
                    Utilities.showError(this, Utilities.getString("Positividad_invalida"));
                }
            } else {
                Utilities.showError(this, Utilities.getString("Probabilidad_invalida"));
            }
        } catch (POSException ex) {
            Utilities.showError(this, ex.getMessage());
        }
    }

    /**
     * Gives live feedback on the name using the same rule as Accept, swapping the icon next to the
     * field.
     */
    private void textDisNameKeyReleased(KeyEvent evt) {
        String textName = textDisName.getText();
        if (checkName(textName)) {
            labelDistName.setIcon(POSConfiguratorMonitor.ICON_OK);
        } else {
            labelDistName.setIcon(POSConfiguratorMonitor.ICON_ERROR);
        }
    }
}
