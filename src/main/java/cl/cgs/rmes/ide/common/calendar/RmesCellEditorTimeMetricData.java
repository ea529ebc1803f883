/*
 * Shows a modal dialog for editing an optional time metric: a count of periods plus a period unit
 * (day, week, month or year). The caller passes an existing TimeMetricData or null, calls
 * showMe(), and once it returns reads isOk() and getTimeMetricData(). A checkbox decides whether
 * the value is active. When the box is unticked on OK, the result is null; when it is ticked, the
 * result is a new object built from the spinner and the combo. The passed-in object is never
 * written to.
 */
package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.historicCoreImpl.metric.HistoricMetricType;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetricData;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class RmesCellEditorTimeMetricData extends JDialog {

    /**
     * The value the dialog opens with. Null means no metric is set, and the controls then start
     * disabled.
     */
    private TimeMetricData input;
    /**
     * True only after OK is pressed. Close and Escape both leave it false.
     */
    private boolean ok = false;
    /**
     * Set only by the button handlers. After OK it may still be null, which means the user turned
     * the metric off rather than cancelled.
     */
    private TimeMetricData result;

    public RmesCellEditorTimeMetricData(Window window, TimeMetricData tmd, String title) {
        super(window, title, Dialog.ModalityType.APPLICATION_MODAL);
        input = tmd;
        initComponents();
        initI18NResources();
        initValues();

        // Hiding the checkbox only removes it from view. Its selected state, set in initValues,
        // still decides whether OK yields a value or null.
        if (title.equals(Keys.get("Metricas_por_periodo"))) {
            checkActive.setVisible(false);
        }
    }

    public RmesCellEditorTimeMetricData(Window window, TimeMetricData tmd) {
        super(window, Keys.get("Metricas_por_periodo"), Dialog.ModalityType.APPLICATION_MODAL);

        input = tmd;
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Replaces the placeholder texts set in initComponents, so it must run after that method.
     */
    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonOk.setText(Keys.get("Aceptar"));
        buttonClose.setText(Keys.get("Cerrar"));

        labelMetricsPerPeriod.setText(Keys.get("Metricas_por_periodo"));
    }

    private void initValues() {
        // A null input falls back to 1 MONTH, so the controls still show sensible values while
        // disabled.
        TimeMetricData tmd = input == null ? new TimeMetricData(1, HistoricMetricType.MONTH) : input.duplicate();

        //Init spinner
        int mbp = tmd.getMetricByPeriods();
        // Keeps the starting value inside the spinner's 1..365 range. For example, a stored 0 or
        // 400 is shown as 1 instead of breaking the model's bounds.
        mbp = mbp >= 1 && mbp <= 365 ? mbp : 1;
        spinnerMbp.setModel(new SpinnerNumberModel(mbp, 1, 365, 1));

        //Init combo metric
        comboMetric.addItem(HistoricMetricType.DAY);
        comboMetric.addItem(HistoricMetricType.WEEK);
        comboMetric.addItem(HistoricMetricType.MONTH);
        comboMetric.addItem(HistoricMetricType.YEAR);

        // The unit's ordinal is used as the combo index. This holds only while HistoricMetricType
        // declares DAY, WEEK, MONTH and YEAR as its first four constants, in that order.
        comboMetric.setSelectedIndex(tmd.getMetric().ordinal());

        // Escape goes through the same handler as the Close button, so it also leaves ok false and
        // result null.
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new SimpleAction(Keys.Cerrar, "close", "ESCAPE") {

            @Override
            public void actionPerformed(ActionEvent e) {
                buttonCloseActionPerformed(e);
            }
        });

        // The controls are enabled only when an input was given. checkActiveActionPerformed keeps
        // them in step when the box is toggled later.
        if (input == null) {
            checkActive.setSelected(false);
            spinnerMbp.setEnabled(false);
            comboMetric.setEnabled(false);
        } else {
            checkActive.setSelected(true);
            spinnerMbp.setEnabled(true);
            comboMetric.setEnabled(true);
        }
    }

    /**
     * With application modality, setVisible(true) blocks until one of the handlers calls
     * dispose(). Returning this lets the caller chain isOk() right after.
     */
    public RmesCellEditorTimeMetricData showMe() {
        setSize(400, 150);
        setLocationRelativeTo(null);
        setVisible(true);
        return this;
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Only meaningful when isOk() is true. After Close it is null.
     */
    public TimeMetricData getTimeMetricData() {
        return result;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelContent = new JPanel();
        checkActive = new JCheckBox();
        labelMetricsPerPeriod = new JLabel();
        labelTwoPoint3 = new JLabel();
        spinnerMbp = new JSpinner();
        comboMetric = new JComboBox<>();
        panelButtons = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        checkActive.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkActiveActionPerformed(evt);
            }
        });
        panelContent.add(checkActive);

        labelMetricsPerPeriod.setText("<Metricas por Periodo>");
        panelContent.add(labelMetricsPerPeriod);

        labelTwoPoint3.setText(" : ");
        panelContent.add(labelTwoPoint3);
        panelContent.add(spinnerMbp);

        comboMetric.setMaximumSize(new Dimension(100, 20));
        comboMetric.setMinimumSize(new Dimension(23, 20));
        panelContent.add(comboMetric);

        getContentPane().add(panelContent, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        // The spinner's model was built with int arguments, so getValue() returns an Integer and
        // the cast holds.
        if (checkActive.isSelected()) {
            result = new TimeMetricData(
                    (Integer) spinnerMbp.getValue(),
                    (HistoricMetricType) comboMetric.getSelectedItem());
        } else {
            result = null;
        }
        ok = true;
        dispose();
    }//GEN-LAST:event_buttonOkActionPerformed

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Clears any earlier result so a cancelled dialog never hands back a value.
        ok = false;
        result = null;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * The spinner and combo are enabled exactly when the metric is marked active.
     */
    private void checkActiveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkActiveActionPerformed
        spinnerMbp.setEnabled(checkActive.isSelected());
        comboMetric.setEnabled(checkActive.isSelected());
    }//GEN-LAST:event_checkActiveActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClose;
    private JButton buttonOk;
    private JCheckBox checkActive;
    private JComboBox comboMetric;
    private JLabel labelMetricsPerPeriod;
    private JLabel labelTwoPoint3;
    private JPanel panelButtons;
    private JPanel panelContent;
    private JSpinner spinnerMbp;
    // End of variables declaration//GEN-END:variables
}
