/*
 * Modal dialog that gathers the calculation options: an interval from a calendar panel built on
 * the context's chain, a tolerance threshold, and which TBF and TTR estimators to include. One
 * check box is created per value of HREstimatorKeyTbf and HREstimatorKeyTtr. Each is pre-checked
 * from the managers loaded from the context database and kept in a map keyed by estimator, so that
 * OK can read it back. OK validates every part and sets ok only after all of them pass; any
 * failure shows a warning and leaves the dialog open. Callers call showMe, which blocks until the
 * dialog is disposed, then read isOk and the getters.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.HRException;
import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.context.HRContextDb;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricIntervalCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class HRCalculateActionDialog extends JDialog {

    private HRContext context;
    //components
    private HistoricIntervalCalendarPanel panelCalendar;
    private JTextField textThreshold;
    /**
     * Filled by createPanel; validateManager calls get for every enum value, so each value must
     * have an entry here.
     */
    private Map<HREstimatorKey, JCheckBox> tbfCheckMap, ttrCheckMap;
    //data
    private IInterval interval = null;
    /**
     * validateThreshold assigns this field before its range check, so after a rejected entry it
     * can hold an out-of-range value while ok stays false.
     */
    private double threshold = 1d;
    /**
     * Set to true only on the last step of a fully validated OK.
     */
    private boolean ok = false;
    private HREstimatorManager tbfEstimatorManager = null;
    private HREstimatorManager ttrEstimatorManager = null;

    public HRCalculateActionDialog(Window window, HRContext context) {
        super(window, Keys.get("Calcular"), Dialog.ModalityType.APPLICATION_MODAL);
        this.context = context;
        // The layout must exist before the labels and the value panels are added to panelCenter,
        // so initComponents runs first.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonOk.setText(Keys.get("Aceptar"));
        buttonClose.setText(Keys.get("Cerrar"));
    }

    private void initValues() {
        initPanelCalendar();
        initPanelTolerance();
        initPanelEstimators();
        // The text field starts from the stored probabilistic threshold with two decimals, the
        // value HRCalculateAction saves after each accepted run.
        double th = Configuration.getInstance().getConfigurationProbabilistic().getThreshold();
        textThreshold.setText(RmesNumberFormat.format(2, th));
    }

    private void initPanelCalendar() {
        Chain chain = context.getChain();
        panelCalendar = new HistoricIntervalCalendarPanel(chain);
        panelCalendar.setMaximumSize(new Dimension(600, 90));
        panelCalendar.setPreferredSize(new Dimension(600, 90));
        panelCalendar.setAlignmentX(Component.LEFT_ALIGNMENT);
        panelCalendar.setBorder(new TitledBorder(new EmptyBorder(20, 0, 10, 10), "Intervalo de Calculo"));
        panelCenter.add(panelCalendar);
    }

    private void initPanelTolerance() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.setMaximumSize(new Dimension(600, 70));
        panel.setPreferredSize(new Dimension(600, 70));
        panel.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.setAlignmentY(Component.TOP_ALIGNMENT);
        panel.setBorder(new TitledBorder(new EmptyBorder(20, 0, 10, 10), "Tolerancia"));
        textThreshold = new JTextField(10);
        textThreshold.setHorizontalAlignment(JTextField.RIGHT);
        panel.add(textThreshold);
        panelCenter.add(panel);
    }

    private void initPanelEstimators() {
        Box box = Box.createHorizontalBox();
        box.setAlignmentX(Component.LEFT_ALIGNMENT);
        box.setAlignmentY(Component.TOP_ALIGNMENT);
        HRContextDb db = context.getDb();
        //tbf
        tbfCheckMap = new HashMap<HREstimatorKey, JCheckBox>();
        HREstimatorManager managerTbf = db.loadEstimatorManagerTbf();
        box.add(createPanel(Keys.get2("Estimadores_para_TBF"), HREstimatorKeyTbf.values(), managerTbf, tbfCheckMap));
        //ttr
        ttrCheckMap = new HashMap<HREstimatorKey, JCheckBox>();
        HREstimatorManager managerTtr = db.loadEstimatorManagerTtr();
        box.add(createPanel(Keys.get2("Estimadores_para_TTR"), HREstimatorKeyTtr.values(), managerTtr, ttrCheckMap));
        panelCenter.add(box);
    }

    private JPanel createPanel(String title, HREstimatorKey[] values, HREstimatorManager manager, Map<HREstimatorKey, JCheckBox> map) {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
        // Height is 20 plus 25 per check box; for example, the five TBF keys give 20 + 25 × 5 =
        // 145, so the panel is 300 × 145.
        panel.setMaximumSize(new Dimension(300, 20 + 25 * values.length));
        panel.setPreferredSize(new Dimension(300, 20 + 25 * values.length));
        panel.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.setAlignmentY(Component.TOP_ALIGNMENT);
        panel.setBorder(new TitledBorder(new EmptyBorder(20, 0, 10, 10), title));
        for (int i = 0; i < values.length; i++) {
            HREstimatorKey estimator = values[i];
            JCheckBox check = new JCheckBox(estimator.getName());
            // Selections are stored under the enum constant name, not the display name, so a check
            // box is ticked when the loaded manager includes name() of its key.
            check.setSelected(manager.isInclude(estimator.name()));
            check.setAlignmentX(Component.LEFT_ALIGNMENT);
            check.setAlignmentY(Component.TOP_ALIGNMENT);
            panel.add(check);
            map.put(estimator, check);
        }
        return panel;
    }

    public void showMe() {
        // The fixed 650 × 450 size replaces the size from pack, and a null reference centers the
        // dialog on the screen.
        setSize(650, 450);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public IInterval getInterval() {
        return interval;
    }

    public double getThreshold() {
        return threshold;
    }

    public HREstimatorManager getEstimatorManagerTbf() {
        return tbfEstimatorManager;
    }

    public HREstimatorManager getEstimatorManagerTtr() {
        return ttrEstimatorManager;
    }

    private IInterval validateInterval() throws HRException {
        try {
            // The calendar's error is rewrapped as HRException so that the single catch in the OK
            // handler reports it.
            return panelCalendar.getSimpleInterval();
        } catch (CalendarException ex) {
            throw new HRException(ex.getMessage());
        }
    }

    private double validateThreshold() throws HRException {
        try {
            String text = textThreshold.getText();
            // Parsed with the same RmesNumberFormat that formatted the initial text; the range is
            // inclusive, so 0 and 1 pass while 1.01 or -0.5 are rejected.
            threshold = RmesNumberFormat.parse(text);
            if (threshold >= 0 && threshold <= 1) {
                return threshold;
            } else {
                throw new HRException("Tolerancia_debe_estar_entre_[0,1]");
            }
        } catch (ParseException ex) {
            throw new HRException("Tolerancia_incorrecta");
        }
    }

    private HREstimatorManager validateManager(HREstimatorKey[] values, Map<HREstimatorKey, JCheckBox> map) throws HRException {
        // A fresh manager is built, and every key is explicitly set to included or excluded from
        // its check box.
        HREstimatorManager manager = new HREstimatorManager();
        for (HREstimatorKey value : values) {
            manager.setInclude(value.name(), map.get(value).isSelected());
        }
        return manager;
    }

    // Fields
    private JButton buttonClose;
    private JButton buttonOk;
    private JPanel panelButtons;
    private JPanel panelCenter;

    private void initComponents() {
        panelCenter = new JPanel();
        panelButtons = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        // Closing through the window frame disposes the dialog without calling the Close handler,
        // leaving ok false and the result fields as they were.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.PAGE_AXIS));
        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);
        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonOkActionPerformed(ActionEvent evt) {
        try {
            // Steps run in order and stop at the first HRException, so a bad interval prevents
            // parsing the threshold; earlier fields may already be set.
            interval = validateInterval();
            threshold = validateThreshold();
            tbfEstimatorManager = validateManager(HREstimatorKeyTbf.values(), tbfCheckMap);
            ttrEstimatorManager = validateManager(HREstimatorKeyTtr.values(), ttrCheckMap);
            // ok is set last so that any failure above leaves it false.
            ok = true;
            dispose();
        } catch (HRException ex) {
            Utilities.showWarn(this, ex.getMessage());
        }
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        ok = false;
        interval = null;
        // -1 is outside the accepted [0,1] range; callers rely on isOk rather than on this value.
        threshold = -1;
        tbfEstimatorManager = null;
        ttrEstimatorManager = null;
        dispose();
    }
}
